/*
 * Request body for enabling price configuration for one shop, given by shopId.
 */
package com.yx.tcbj.center.price.api.dto.request;

public class EnablePriceConfigReqDto {

    private Long shopId;

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }
}
