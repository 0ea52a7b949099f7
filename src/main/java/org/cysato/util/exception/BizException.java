/*
 * Unchecked exception that carries an int error code alongside the usual message and cause. Each
 * constructor mirrors one of RuntimeException's and adds the code, except the message-only one;
 * getCode returns whatever was stored.
 */
package org.cysato.util.exception;

/**
 * @Package org.cysato.util.exception
 * @Title: BizException
 * @Description: 带错误码的业务异常
 */
public class BizException extends RuntimeException {

    /**
     * Stays 0 when the message-only constructor is used, since that constructor never assigns it.
     */
    private int code;

    public BizException(String message) {
        super(message);
    }

    public BizException(String message, int code) {
        super(message);
        this.code = code;
    }

    public BizException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }

    public BizException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public BizException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace, int code) {
        super(message, cause, enableSuppression, writableStackTrace);
        this.code = code;
    }

    /**
     * 错误码
     * @return 错误码
     */
    public int getCode() {
        return code;
    }
}
