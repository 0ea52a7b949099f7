package org.cysato.util.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型类型引用, 以匿名子类使用: new TypeReference&lt;List&lt;User&gt;&gt;(){}
 * @param <T> 泛型
 */
public abstract class TypeReference<T> {

    private final Type type;

    protected TypeReference(){
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * 泛型 T 的类型
     * @return 类型
     */
    public Type getType(){
        return type;
    }
}
