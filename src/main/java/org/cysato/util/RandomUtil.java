package org.cysato.util;

import java.util.Random;

/**
 * 随机数工具
 */
public class RandomUtil {

    /**
     * 返回随机数,范围是 [0, bound)
     *
     * @param bound 上限
     * @return [0, bound)
     */
    public static int randomInt(int bound){
        Random r = new Random();
        return r.nextInt(bound);
    }

    /**
     * 返回随机数,范围是 [start, end)
     *
     * @param start 下限
     * @param end 上限
     * @return [start, end)
     */
    public static int randomInt(int start, int end){
        Random r = new Random();
        int i = r.nextInt(end - start);
        return i + start;
    }

    /**
     * 返回随机字符串，只包括 [a-z]
     *
     * @param len 字符串长度
     * @return [a-z]
     */
    public static String randomString(int len){
        StringBuilder sb = new StringBuilder();
        int pos;
        char c;
        for (int i = 0; i < len; i++) {
            pos = randomInt(26);
            c = (char) ('a' + pos);
            sb.append(c);
        }
        return sb.toString();
    }

}
