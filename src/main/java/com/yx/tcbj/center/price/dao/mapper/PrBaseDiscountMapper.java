/*
 * MyBatis-Plus mapper for pr_base_discount with one extra batch statement, updateOrInsert,
 * answering an int.
 */
package com.yx.tcbj.center.price.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.yx.tcbj.center.price.dao.eo.PrBaseDiscountEo;

import java.util.List;

public interface PrBaseDiscountMapper extends BaseMapper<PrBaseDiscountEo> {

    /**
     * 批量新增或修改：带已有id的行被修改，其余新增
     */
    int updateOrInsert(List<PrBaseDiscountEo> list);
}
