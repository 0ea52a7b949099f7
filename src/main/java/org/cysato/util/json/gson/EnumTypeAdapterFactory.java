/*
 * Serializes enums that implement BaseEnum as their code string instead of their constant name.
 * For any other type, create returns null, which tells Gson this factory does not handle it, so
 * other adapters are used. For a matching type it builds a BaseEnumAdapter over the raw class and
 * caches it per TypeToken. The adapter writes getCode() and, on read, searches the enum's
 * constants for the one whose code equals the incoming string.
 */
package org.cysato.util.json.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import org.cysato.util.json.BaseEnum;

public class EnumTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * Adapter cache keyed by TypeToken and shared by every create call on this factory, so a
     * type's adapter is built once and then reused.
     */
    protected final ConcurrentHashMap<TypeToken<?>, TypeAdapter<?>> data = new ConcurrentHashMap<>();

    @Override
    @SuppressWarnings({"unchecked"})
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!BaseEnum.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        TypeAdapter<?> typeAdapter = data.get(type);
        if (typeAdapter == null) {
            // Built from the raw class, so generic details of the token do not affect which
            // constants are searched.
            typeAdapter = new BaseEnumAdapter(type.getRawType());
            data.put(type, typeAdapter);
        }
        return (TypeAdapter<T>) typeAdapter;
    }

    public static class BaseEnumAdapter<T extends Enum<T> & BaseEnum> extends TypeAdapter<T> {

        /**
         * Enum class whose constants read searches.
         */
        private Class<T> clazz;

        public BaseEnumAdapter(Class<T> clazz) {
            this.clazz = clazz;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            // Values are written as their code rather than the enum name, so read must match on
            // the same code. A null enum is written as JSON null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.value(value.getCode());
        }

        @Override
        public T read(JsonReader in) throws IOException {
            // A JSON null gives null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // The code is read as a string; Gson's nextString also accepts a JSON number and
            // returns its text.
            String code = in.nextString();
            T[] constants = clazz.getEnumConstants();
            // getEnumConstants returns null when clazz is not an enum type, and read then yields
            // null.
            if (constants == null || constants.length == 0) {
                return null;
            }
            for (T constant : constants) {
                // Linear scan compared with equals; if two constants share a code, the one
                // declared first wins.
                if (constant.getCode().equals(code)) {
                    return constant;
                }
            }
            // An unknown code yields null rather than an exception.
            return null;
        }
    }

}
