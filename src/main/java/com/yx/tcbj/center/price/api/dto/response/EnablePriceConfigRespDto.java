/*
 * One enable-price config as answered by the shop queries: its id and the shop it enables.
 */
package com.yx.tcbj.center.price.api.dto.response;

public class EnablePriceConfigRespDto {

    private Long id;

    private Long shopId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }
}
