// Stand-in for the customer center's customer query api.
package com.dtyunxi.yundt.cube.center.customer.api.customer.query;

import com.dtyunxi.rest.RestResponse;
import com.dtyunxi.yundt.cube.center.customer.api.customer.dto.request.CustomerSearchReqDto;
import com.dtyunxi.yundt.cube.center.customer.api.customer.dto.response.CustomerRespDto;

import java.util.List;

public interface ICustomerQueryApi {

    RestResponse<List<CustomerRespDto>> queryPostByList(CustomerSearchReqDto searchReqDto);
}
