// Stand-in for the item center's brand query api.
package com.dtyunxi.yundt.cube.center.item.api.base.query;

import com.dtyunxi.rest.RestResponse;
import com.dtyunxi.yundt.cube.center.item.api.base.dto.response.BrandRespDto;
import com.github.pagehelper.PageInfo;

public interface IBrandQueryApi {

    RestResponse<PageInfo<BrandRespDto>> queryByPage(String filter, Integer pageNum, Integer pageSize);
}
