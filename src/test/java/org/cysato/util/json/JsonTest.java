/*
 * Tests the Json facade against every implementation in JsonImplEnum, and tests the Gson enum
 * adapter. The first test switches the shared static implementation in a loop and restores Jackson
 * in finally, so later tests see the default. The second builds a Gson instance with
 * EnumTypeAdapterFactory and checks that enums travel as their codes.
 */
package org.cysato.util.json;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.cysato.util.json.gson.EnumTypeAdapterFactory;
import org.junit.jupiter.api.Test;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

class JsonTest {

    public static class User {
        private String name;
        private int age;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getAge() { return age; }
        public void setAge(int age) { this.age = age; }
    }

    enum Color implements BaseEnum {
        RED("1", "红"), BLUE("2", "蓝");

        private final String code;
        private final String name;

        Color(String code, String name) {
            this.code = code;
            this.name = name;
        }

        @Override
        public String getCode() { return code; }

        @Override
        public String getName() { return name; }
    }

    @Test
    void everyImplRoundTrips() throws Exception {
        // Reads the private static jsonDefine field by reflection to confirm that Jackson is the
        // starting implementation.
        Field field = Json.class.getDeclaredField("jsonDefine");
        field.setAccessible(true);
        assertSame(JsonJacksonImpl.getInstance(), field.get(null));
        try {
            for (JsonImplEnum impl : JsonImplEnum.values()) {
                Json.setJsonImpl(impl);
                User user = new User();
                user.setName("汤姆");
                user.setAge(7);
                String text = Json.toJSONString(user);
                assertEquals(7, Json.parseObject(text, User.class).getAge(), impl.name());
                // Joins two serialized users into an array and parses it with an anonymous
                // TypeReference, so the element type User is kept.
                List<User> users = Json.parseObject("[" + text + "," + text + "]", new TypeReference<List<User>>(){});
                assertEquals(2, users.size(), impl.name());
                assertEquals("汤姆", users.get(1).getName(), impl.name());
                // Also covers parsing straight from a UTF-8 byte stream.
                User read = Json.parseObject(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), User.class);
                assertEquals("汤姆", read.getName(), impl.name());
            }
            assertThrows(NullPointerException.class, () -> Json.setJsonImpl(null));
        } finally {
            Json.setJsonImpl(JsonImplEnum.JACKSON);
        }
    }

    @Test
    void gsonEnumAdapterUsesCode() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new EnumTypeAdapterFactory()).create();
        assertEquals("\"2\"", gson.toJson(Color.BLUE));
        assertEquals(Color.BLUE, gson.fromJson("\"2\"", Color.class));
        // An unknown code deserializes to null rather than failing.
        assertNull(gson.fromJson("\"9\"", Color.class));
        // Null array elements stay null in both directions.
        assertEquals("[null,\"1\"]", gson.toJson(new Color[] {null, Color.RED}));
        assertArrayEquals(new Color[] {null, Color.RED}, gson.fromJson("[null,\"1\"]", Color[].class));
    }
}
