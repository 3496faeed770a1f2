// Stand-in for the platform's helper that takes the data out of a REST answer.
package com.dtyunxi.icommerce.utils;

import com.dtyunxi.rest.RestResponse;

public class RestResponseHelper {

    public static <T> T extractData(RestResponse<T> response) {
        return response == null ? null : response.getData();
    }
}
