/*
 * MyBatis-Plus mapper for EnablePriceConfigEo, registered through the application's @MapperScan.
 */
package com.yx.tcbj.center.price.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.yx.tcbj.center.price.dao.eo.EnablePriceConfigEo;

public interface EnablePriceConfigMapper extends BaseMapper<EnablePriceConfigEo> {
}
