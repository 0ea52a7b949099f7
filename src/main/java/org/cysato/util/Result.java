/*
 * Immutable response carrier of a string code, a message and an arbitrary data object, all fixed
 * at construction and read back through getters only.
 */
package org.cysato.util;

/**
 * 接口返回结果: 编码, 信息, 数据
 */
public class Result {

    private final String code;

    private final String msg;

    private final Object data;

    public Result(String code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
