// Stand-in for the customer center's customer search request.
package com.dtyunxi.yundt.cube.center.customer.api.customer.dto.request;

import java.util.List;

public class CustomerSearchReqDto {

    private List<Long> merchantIds;
    private String name;
    private List<String> codeInList;

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getCodeInList() {
        return codeInList;
    }

    public void setCodeInList(List<String> codeInList) {
        this.codeInList = codeInList;
    }
}
