/*
 * Fixed header texts of the base discount import sheet, one for the customer code column and one
 * for the standard discount column.
 */
package com.yx.tcbj.center.price.api.constant;

/**
 * 基础扣率导入的固定列
 */
public enum BaseDiscountImportEnum {

    CUSTOMER_CODE("客户编号"),
    STANDARD_DISCOUNT("标准扣率");

    private final String name;

    BaseDiscountImportEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Exact, case-sensitive match on the header text; a null or unknown header yields null rather
     * than an exception.
     */
    public static BaseDiscountImportEnum fromName(String name) {
        for (BaseDiscountImportEnum value : values()) {
            if (value.name.equals(name)) {
                return value;
            }
        }
        return null;
    }
}
