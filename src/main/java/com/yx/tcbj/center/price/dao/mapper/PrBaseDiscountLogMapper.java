/*
 * MyBatis-Plus mapper for the log table whose batch insert takes PrBaseDiscountEo rows, so
 * discount rows can be logged as they are.
 */
package com.yx.tcbj.center.price.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.yx.tcbj.center.price.dao.eo.PrBaseDiscountEo;
import com.yx.tcbj.center.price.dao.eo.PrBaseDiscountLogEo;

import java.util.List;

public interface PrBaseDiscountLogMapper extends BaseMapper<PrBaseDiscountLogEo> {

    /**
     * 批量记录基础扣率日志
     */
    int insertLogBatch(List<PrBaseDiscountEo> list);
}
