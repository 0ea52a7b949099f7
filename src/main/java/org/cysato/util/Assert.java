package org.cysato.util;

import java.util.Collection;

import org.cysato.util.exception.AssertException;

/**
 * @Package org.cysato.util
 * @Title: Assert
 * @Description: 断言类
 */
public class Assert {

    /**
     * 断言 object 不是 null
     *
     * @param object object实例
     * @param message message
     */
    public static void assertNotNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * 断言 text 不是 null 或 空字符串
     *
     * @param text text实例
     * @param message message
     */
    public static void assertNotEmpty(String text, String message) {
        if (text == null || "".equals(text)) {
            throw new NullPointerException(message);
        }
    }

    /**
     * 断言 text 不是 null 或 空字符串 或 全空格
     *
     * @param text text实例
     * @param message message
     */
    public static void assertNotBlank(String text, String message) {
        if (text == null || "".equals(text.trim())) {
            throw new NullPointerException(message);
        }
    }

    /**
     * 断言 collection 不是 null 或 空集合
     *
     * @param collection collection实例
     * @param message message
     */
    public static void assertNotEmpty(Collection<?> collection, String message) {
        if (collection == null || collection.size() == 0) {
            throw new NullPointerException(message);
        }
    }

    /**
     * 断言字符串相等
     *
     * @param text1 text1实例
     * @param text2 text2实例
     */
    public static void assertEquals(String text1, String text2) {
        assertEquals(text1, text2, "text1 and text2 not equals");
    }

    /**
     * 断言字符串相等
     *
     * @param text1 text1实例
     * @param text2 text2实例
     * @param message message
     */
    public static void assertEquals(String text1, String text2, String message) {
        if (text1 == null && text2 == null) {
            return;
        }
        if (text1 != null && !text1.equals(text2)) {
            throw new AssertException(message);
        }
        if (text2 != null && !text2.equals(text1)) {
            throw new AssertException(message);
        }
    }

    /**
     * 断言字符串是纯数字串
     *
     * @param text text实例
     * @param message message
     */
    public static void assertIsInteger(String text, String message) {
        Assert.assertNotBlank(text, message);
        try {
            Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(message);
        }
    }

}
