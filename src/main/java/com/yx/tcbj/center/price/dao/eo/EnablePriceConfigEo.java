/*
 * Entity of table pr_enable_price_config, adding shopId (column shop_id) to what BaseEo maps.
 */
package com.yx.tcbj.center.price.dao.eo;

import com.baomidou.mybatisplus.annotation.TableName;
import com.dtyunxi.eo.BaseEo;

@TableName("pr_enable_price_config")
public class EnablePriceConfigEo extends BaseEo {

    private Long shopId;

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }
}
