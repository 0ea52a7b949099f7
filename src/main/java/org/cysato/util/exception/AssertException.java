package org.cysato.util.exception;

/**
 * @Package org.cysato.util.exception
 * @Title: AssertException
 * @Description: 断言失败异常
 */
public class AssertException extends RuntimeException {

    public AssertException(String message) {
        super(message);
    }
}
