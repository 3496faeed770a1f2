// Stand-in for the platform's business exception: a code and a message for the caller.
package com.dtyunxi.cube.commons.exceptions;

public class BizException extends RuntimeException {

    private final String errorCode;

    public BizException(String message) {
        this("-1", message);
    }

    public BizException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
