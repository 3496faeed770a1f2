/*
 * Business errors of the price center, each pairing a code from 14001 to 14009 with a message.
 */
package com.yx.tcbj.center.price.api.exception;

import com.dtyunxi.cube.commons.exceptions.BizException;

public enum PriceCenterExceptionCode {

    ORG_ID_NOT_EXIST("14001", "商家信息不存在"),
    DISCOUNT_HAS_EXISTS("14002", "该客户的基础扣率已存在"),
    DISCOUNT_DISABLE_NULL("14003", "扣率不能为空"),
    DISCOUNT_DISABLE_SMALL_ZERO("14004", "扣率不能小于0"),
    DISCOUNT_DISABLE_BIGGER_YIWAN("14005", "扣率必须小于10000"),
    DISCOUNT_NOT_EXISTS("14006", "基础扣率不存在"),
    DISCOUNT_BRAND_REPEAT("14007", "同一品牌的扣率不能重复"),
    BRAND_ALL_NOT_EXIST("14008", "品牌信息不存在"),
    ALL_CUSTOMERS_NOT_EXIST("14009", "导入的客户均不存在");

    private final String code;
    private final String msg;

    PriceCenterExceptionCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Never returns normally; the BizException it throws reaches the application's handler, which
     * answers code and message, so tests compare resultMsg with getMsg().
     */
    public void throwException() {
        throw new BizException(code, msg);
    }
}
