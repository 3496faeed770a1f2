// Stand-in for the platform's base das on MyBatis-Plus and PageHelper: conditions are the eo's
// non-null columns, its sql filters and its order; logically deleted rows are never seen.
package com.dtyunxi.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.dtyunxi.eo.BaseEo;
import com.dtyunxi.eo.SqlFilter;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class BaseDas<E extends BaseEo> {

    @Autowired
    private BaseMapper<E> mapper;

    public BaseMapper<E> getMapper() {
        return mapper;
    }

    public int insert(E eo) {
        return mapper.insert(eo);
    }

    public int updateSelective(E eo) {
        return mapper.updateById(eo);
    }

    public int logicDeleteById(Long id) {
        return mapper.deleteById(id);
    }

    public E selectByPrimaryKey(Long id) {
        return mapper.selectById(id);
    }

    public List<E> select(E eo) {
        QueryWrapper<E> wrapper = new QueryWrapper<>(eo);
        if (eo.getSqlFilters() != null) {
            for (SqlFilter filter : eo.getSqlFilters()) {
                switch (filter.getOperator()) {
                    case "like":
                        wrapper.like(filter.getColumn(), filter.getValue());
                        break;
                    case "ge":
                        wrapper.ge(filter.getColumn(), filter.getValue());
                        break;
                    case "le":
                        wrapper.le(filter.getColumn(), filter.getValue());
                        break;
                    default:
                        wrapper.in(filter.getColumn(), (Collection<?>) filter.getValue());
                }
            }
        }
        wrapper.orderByAsc(eo.getOrderBy() != null, eo.getOrderBy());
        wrapper.orderByDesc(eo.getOrderByDesc() != null, eo.getOrderByDesc());
        return mapper.selectList(wrapper);
    }

    public List<E> selectList(E eo) {
        return select(eo);
    }

    public E selectOne(E eo) {
        return mapper.selectOne(new QueryWrapper<>(eo));
    }

    public PageInfo<E> selectPage(E eo, Integer pageNum, Integer pageSize) {
        PageHelper.startPage(pageNum, pageSize);
        return new PageInfo<>(select(eo));
    }
}
