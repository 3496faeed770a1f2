package com.yx.tcbj.center.price.dao.eo;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 客户基础扣率日志：与基础扣率同样的字段
 */
@TableName("pr_base_discount_log")
public class PrBaseDiscountLogEo extends PrBaseDiscountEo {
}
