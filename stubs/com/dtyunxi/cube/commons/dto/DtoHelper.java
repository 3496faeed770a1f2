// Stand-in for the platform's dto/eo helper: copies the properties of the same name.
package com.dtyunxi.cube.commons.dto;

import com.dtyunxi.cube.utils.bean.CubeBeanUtils;

import java.util.List;

public class DtoHelper {

    public static void dto2Eo(Object dto, Object eo) {
        CubeBeanUtils.copyProperties(eo, dto);
    }

    public static void eo2Dto(Object eo, Object dto) {
        CubeBeanUtils.copyProperties(dto, eo);
    }

    public static <D> void eoList2DtoList(List<?> eos, List<D> dtos, Class<D> dtoClass) {
        CubeBeanUtils.copyCollection(dtos, eos, dtoClass);
    }
}
