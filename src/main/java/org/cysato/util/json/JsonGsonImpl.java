/*
 * Gson-backed JsonDefine whose Gson writes null fields explicitly (serializeNulls). getInstance
 * returns one eagerly created default, but the public constructor also allows separate instances.
 */
package org.cysato.util.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * google gson 实现
 */
class JsonGsonImpl implements JsonDefine {

    private static final JsonGsonImpl DEFAULT = new JsonGsonImpl();

    // 实例
    private final Gson gson;

    public JsonGsonImpl(){
        GsonBuilder builder = new GsonBuilder();
        gson = builder.serializeNulls().create();
    }

    /**
     * 序列化
     * @param object 对象
     * @return 对象对应的 json串
     */
    @Override
    public String toJSONString(Object object) {
        return gson.toJson(object);
    }

    @Override
    public <T> T parseObject(String text, Class<T> clazz){
        return  gson.fromJson(text, clazz);
    }

    @Override
    public <T> T parseObject(String text, TypeReference<T> type){
        // Passing the reference's Type, not a Class, lets Gson use the full generic type
        // information while parsing.
        return gson.fromJson(text, type.getType());
    }

    public static JsonGsonImpl getInstance(){
        return JsonGsonImpl.DEFAULT;
    }
}
