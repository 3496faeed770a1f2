// Stand-in for the customer center's extended customer query api.
package com.dtyunxi.yundt.cube.center.customer.api.customer.query;

import com.dtyunxi.rest.RestResponse;
import com.dtyunxi.yundt.cube.center.customer.api.customer.dto.response.CustomerRespDto;

import java.util.List;

public interface ICustomerExtQueryApi {

    RestResponse<List<CustomerRespDto>> queryListOnPostByCustomerIds(List<Long> customerIds);
}
