/*
 * Jackson-backed JsonDefine whose ObjectMapper is configured in the private constructor to ignore
 * unknown JSON properties and serves all calls. getInstance exposes the single eagerly created
 * instance. Checked Jackson exceptions are rethrown as RuntimeException, keeping the message and
 * the cause.
 */
package org.cysato.util.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;

/**
 * jackson 实现
 */
public class JsonJacksonImpl implements JsonDefine {

    /**
     * Default factory, used to turn a TypeReference's Type into a JavaType that keeps its generic
     * parameters.
     */
    protected final TypeFactory typeFactory = TypeFactory.defaultInstance();

    private final ObjectMapper objectMapper = new ObjectMapper();

    /**
     * Created once when the class initializes; because the constructor is private, this is the
     * only instance outside the class itself.
     */
    private static final JsonJacksonImpl INSTANCE = new JsonJacksonImpl();

    /**
     * 构造函数
     */
    private JsonJacksonImpl(){
        // 避免json字符串中的属性不在对象中而报错
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    }

    /**
     * 序列化
     * @param object object
     * @return json
     */
    @Override
    public String toJSONString(Object object) {
        try {
            return objectMapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            // Wrapping keeps callers free of checked exceptions while keeping the original cause
            // for diagnosis.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * 反序列化
     * @param text 字符串
     * @param clazz 类型
     * @param <T> 泛型
     * @return T
     */
    @Override
    public <T> T parseObject(String text, Class<T> clazz){
        try {
            return objectMapper.readValue(text, clazz);
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * 反序列化
     * @param text 字符串
     * @param reference 类型
     * @param <T> 泛型
     * @return T
     */
    @Override
    public <T> T parseObject(String text, TypeReference<T> reference){
        // Converting first hands readValue the full generic type; for example, a reference to
        // List<String> yields a collection type with String elements rather than a raw List.
        JavaType javaType = typeFactory.constructType(reference.getType());
        try {
            return objectMapper.readValue(text, javaType);
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static JsonJacksonImpl getInstance(){
        return JsonJacksonImpl.INSTANCE;
    }
}
