/*
 * Repository bean for PrBaseDiscountLogEo rows; all data access is inherited from BaseDas.
 */
package com.yx.tcbj.center.price.dao.das;

import com.dtyunxi.dao.BaseDas;
import com.yx.tcbj.center.price.dao.eo.PrBaseDiscountLogEo;

import org.springframework.stereotype.Repository;

@Repository
public class PrBaseDiscountLogDas extends BaseDas<PrBaseDiscountLogEo> {
}
