package org.cysato.util.json;

/**
 * json 接口
 */
public interface JsonDefine {

    /**
     * 序列化
     * @param object 对象
     * @return json
     */
    String toJSONString(Object object);

    /**
     * 反序列化
     * @param text json
     * @param clazz 类型
     * @param <T> 泛型
     * @return 泛型实例
     */
    <T> T parseObject(String text, Class<T> clazz);

    /**
     * 反序列化
     * @param text json
     * @param type 泛型
     * @param <T> 泛型
     * @return 泛型实例
     */
    <T> T parseObject(String text, TypeReference<T> type);
}
