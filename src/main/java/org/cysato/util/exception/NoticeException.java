/*
 * BizException subclass whose constructors each pass their arguments straight to the matching
 * super constructor, adding no fields or behavior; only the message-only constructor takes no
 * code.
 */
package org.cysato.util.exception;

/**
 * @Package org.cysato.util.exception
 * @Title: NoticeException
 */
public class NoticeException extends BizException {

    public NoticeException(String message) {
        super(message);
    }

    public NoticeException(String message, int code) {
        super(message, code);
    }

    public NoticeException(String message, Throwable cause, int code) {
        super(message, cause, code);
    }

    public NoticeException(Throwable cause, int code) {
        super(cause, code);
    }

    public NoticeException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace, int code) {
        super(message, cause, enableSuppression, writableStackTrace, code);
    }
}
