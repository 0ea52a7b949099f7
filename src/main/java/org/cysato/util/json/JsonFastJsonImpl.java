/*
 * Adapts the JsonDefine operations to fastjson's static JSON methods. It keeps no state, and
 * getInstance hands out one shared instance.
 */
package org.cysato.util.json;

import com.alibaba.fastjson.JSON;

/**
 * alibaba fastjson 实现
 */
class JsonFastJsonImpl implements JsonDefine {

    private static final JsonFastJsonImpl DEFAULT = new JsonFastJsonImpl();

    /**
     * 序列化
     * @param object 对象
     * @return 对象对应的 json串
     */
    @Override
    public String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }

    @Override
    public <T> T parseObject(String text, Class<T> clazz){
        return JSON.parseObject(text, clazz);
    }

    @Override
    public <T> T parseObject(String text, TypeReference<T> type){
        // Passes the captured generic Type rather than a Class, so a target such as List<User>
        // keeps its element type.
        return JSON.parseObject(text, type.getType());
    }

    public static JsonFastJsonImpl getInstance(){
        return JsonFastJsonImpl.DEFAULT;
    }
}
