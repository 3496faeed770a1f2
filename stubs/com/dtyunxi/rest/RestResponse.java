// Stand-in for the platform's REST answer: a result code, a message and the data.
package com.dtyunxi.rest;

public class RestResponse<T> {

    public static final RestResponse<Void> VOID = new RestResponse<>();

    private String resultCode = "0";
    private String resultMsg = "success";
    private T data;

    public RestResponse() {
    }

    public RestResponse(T data) {
        this.data = data;
    }

    public RestResponse(String resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public T getData() {
        return data;
    }
}
