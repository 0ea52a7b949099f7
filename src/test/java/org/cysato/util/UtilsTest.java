/*
 * JUnit tests for a set of static helpers: assertion checks, a timing recorder, object
 * serialization, password hashing, random values, basic-type checks, a coded exception and UTF-8
 * file reading. Each test calls the helper directly and pins the exception type, the message or
 * the exact output it must give.
 */
package org.cysato.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.apache.commons.codec.digest.DigestUtils;
import org.cysato.util.clazz.TypeUtils;
import org.cysato.util.exception.AssertException;
import org.cysato.util.exception.NoticeException;
import org.cysato.util.io.Files;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilsTest {

    @Test
    void assertPassesGoodInputAndThrowsWithMessageOnBad() {
        // Passing cases: a single space counts as not empty, and two nulls count as equal.
        Assert.assertNotNull("x", "m");
        Assert.assertNotEmpty(" ", "m");
        Assert.assertNotBlank("a", "m");
        Assert.assertNotEmpty(Collections.singletonList(1), "m");
        Assert.assertEquals("a", "a");
        Assert.assertEquals(null, null);
        Assert.assertIsInteger("12", "m");
        // Null, empty and blank inputs fail with NullPointerException carrying the given message,
        // a mismatch fails with AssertException, and a non-numeric string fails with
        // IllegalArgumentException.
        assertEquals("m1", assertThrows(NullPointerException.class, () -> Assert.assertNotNull(null, "m1")).getMessage());
        assertEquals("m2", assertThrows(NullPointerException.class, () -> Assert.assertNotEmpty("", "m2")).getMessage());
        assertEquals("m3", assertThrows(NullPointerException.class, () -> Assert.assertNotBlank("  ", "m3")).getMessage());
        assertEquals("m4", assertThrows(NullPointerException.class, () -> Assert.assertNotEmpty(new ArrayList<>(), "m4")).getMessage());
        assertEquals("m5", assertThrows(AssertException.class, () -> Assert.assertEquals("a", "b", "m5")).getMessage());
        assertThrows(AssertException.class, () -> Assert.assertEquals(null, "b"));
        assertEquals("m6", assertThrows(IllegalArgumentException.class, () -> Assert.assertIsInteger("12x", "m6")).getMessage());
        // A blank string is reported as missing rather than as a non-integer.
        assertEquals("m7", assertThrows(NullPointerException.class, () -> Assert.assertIsInteger(" ", "m7")).getMessage());
    }

    @Test
    void costTimeMeasuresAndSumsPoints() throws InterruptedException {
        CostTime costTime = CostTime.start();
        Thread.sleep(20);
        // end returns at least the 20 ms slept since start.
        assertTrue(costTime.end() >= 20);
        CostTime.costPoint("a", 5);
        CostTime.costPoint("b", 7);
        // Points accumulate in insertion order, and the log leads with their total, 5 + 7 = 12.
        assertEquals("total cost time : 12  --->  a : 5  ,  b : 7  ,  ", CostTime.getCostPointLog());
        // Reading the log clears the recorded points, so a second read is empty.
        assertEquals("", CostTime.getCostPointLog());
        // 超过 1000 个点时清空
        for (int i = 0; i < 1002; i++) {
            // After 1002 one-unit points the log reads empty, not a total of 1002.
            CostTime.costPoint("p", 1);
        }
        assertEquals("", CostTime.getCostPointLog());
    }

    @Test
    void objectUtilsSerializes() {
        ArrayList<String> list = new ArrayList<>(Arrays.asList("a", "中"));
        // A list round-trips to an equal list, including its non-ASCII element.
        assertEquals(list, ObjectUtils.deSerialize(ObjectUtils.serialize(list)));
        byte[] bytes = {1, 2};
        // A byte array comes back as the same instance instead of being serialized again.
        assertSame(bytes, ObjectUtils.serialize(bytes));
        // A plain Object cannot be serialized, so serialize must fail with a RuntimeException.
        assertThrows(RuntimeException.class, () -> ObjectUtils.serialize(new Object()));
    }

    @Test
    void passwordUtilHashesMd5ThenSha256() throws Exception {
        String md5 = DigestUtils.md5Hex("secret");
        // Expected value: SHA-256 over the user name followed by the hex MD5 of the password,
        // written as uppercase hex.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(("tom" + md5).getBytes(StandardCharsets.UTF_8));
        StringBuilder expected = new StringBuilder();
        for (byte b : digest) {
            expected.append(String.format("%02X", b));
        }
        assertEquals(expected.toString(), PasswordUtil.encryptOriginPassword("tom", "secret"));
        // Hashing the raw password and hashing its MD5 must give the same result.
        assertEquals(expected.toString(), PasswordUtil.encryptMd5Password("tom", md5));
    }

    @Test
    void randomUtilStaysInBounds() {
        for (int i = 0; i < 1000; i++) {
            int a = RandomUtil.randomInt(3);
            // randomInt(5, 8) stays within 5 to 7: the lower bound is inclusive and the upper
            // bound exclusive.
            int b = RandomUtil.randomInt(5, 8);
            assertTrue(a >= 0 && a < 3);
            assertTrue(b >= 5 && b < 8);
        }
        // randomString yields only lowercase ASCII letters, exactly as many as requested.
        assertTrue(RandomUtil.randomString(50).matches("[a-z]{50}"));
    }

    @Test
    void typeUtilsKnowsBasicTypes() {
        for (Class<?> c : Arrays.asList(int.class, Integer.class, short.class, Short.class, long.class, Long.class,
                float.class, Float.class, double.class, Double.class, String.class)) {
            assertTrue(TypeUtils.isBasicType(c), c.getName());
        }
        // Boolean is outside the basic set, and null input throws instead of returning false.
        assertFalse(TypeUtils.isBasicType(Boolean.class));
        assertThrows(NullPointerException.class, () -> TypeUtils.isBasicType(null));
    }

    @Test
    void noticeExceptionKeepsCode() {
        IOException cause = new IOException();
        // Constructor order is message, cause, code.
        NoticeException e = new NoticeException("busy", cause, 42);
        assertEquals("busy", e.getMessage());
        assertSame(cause, e.getCause());
        assertEquals(42, e.getCode());
    }

    @Test
    void filesReadsUtf8(@TempDir Path dir) throws IOException {
        Path file = dir.resolve("a.txt");
        // Chinese text and a newline make the read check both UTF-8 decoding and that line breaks
        // are kept.
        java.nio.file.Files.write(file, "你好, world\n第二行".getBytes(StandardCharsets.UTF_8));
        assertEquals("你好, world\n第二行", Files.readFile(file.toString()));
    }
}
