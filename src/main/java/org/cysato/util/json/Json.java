/*
 * Static facade over one shared JsonDefine chosen when the class loads. The static block picks
 * Jackson, then fastjson, then Gson, taking the first one found on the classpath. Every serialize
 * and parse call delegates to that instance, and setJsonImpl can replace it afterwards for all
 * callers.
 */
package org.cysato.util.json;

import java.io.IOException;
import java.io.InputStream;

import org.cysato.util.clazz.ClassUtils;
import org.cysato.util.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Json {

    private static final Logger logger = LoggerFactory.getLogger(Json.class);

    /**
     * Shared by all threads; each setJsonImpl call replaces it for every later call.
     */
    private static JsonDefine jsonDefine = null;

    static {
        // 默认由jackson实现，其次是fastjson，再次是gson
        selectiveJsonImpl();
    }

    /**
     * 将对象序列化成特定的json串
     * @param object 对象
     * @return json串
     */
    public static String toJSONString(Object object){
        return jsonDefine.toJSONString(object);
    }

    public static <T> T parseObject(String text, Class<T> clazz){
        return jsonDefine.parseObject(text, clazz);
    }

    public static <T> T parseObject(String text, TypeReference<T> type){
        return jsonDefine.parseObject(text, type);
    }

    public static <T> T parseObject(InputStream in, Class<T> clazz) throws IOException {
        // Reads the whole stream into a String first, then parses it the same way as the text
        // overload.
        String text = IOUtils.toString(in);
        return jsonDefine.parseObject(text, clazz);
    }

    private static void selectiveJsonImpl(){
        if (ClassUtils.hasClass("com.fasterxml.jackson.databind.ObjectMapper")){
            setJsonImpl(JsonImplEnum.JACKSON);
        } else if (ClassUtils.hasClass("com.alibaba.fastjson.JSON")){
            setJsonImpl(JsonImplEnum.FASTJSON);
        } else if (ClassUtils.hasClass("com.google.gson.Gson")){
            setJsonImpl(JsonImplEnum.GSON);
        } else {
            // Thrown during static initialization, so loading Json fails and later uses of the
            // class also fail.
            throw new RuntimeException("json tools not found impl , at least be container one [Jackson] , [Fastjson] , [Gson]");
        }
    }

    public static void setJsonImpl(JsonImplEnum jsonImpl){
        if (jsonImpl == null){
            throw new NullPointerException("jsonImpl is null");
        }
        if (JsonImplEnum.JACKSON.equals(jsonImpl)){
            logger.info("json impl select jackson");
            Json.jsonDefine = JsonJacksonImpl.getInstance();
            return ;
        }
        if (JsonImplEnum.FASTJSON.equals(jsonImpl)){
            logger.info("json impl select fastjson");
            Json.jsonDefine = JsonFastJsonImpl.getInstance();
            return ;
        }
        if (JsonImplEnum.GSON.equals(jsonImpl)){
            logger.info("json impl select gson");
            Json.jsonDefine = JsonGsonImpl.getInstance();
            return ;
        }
        // Reached only by a constant without a branch above; each of the three current constants
        // has one.
        throw new IllegalArgumentException("not support " + jsonImpl);
    }
}
