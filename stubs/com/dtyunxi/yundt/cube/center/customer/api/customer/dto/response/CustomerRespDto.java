// Stand-in for the customer center's customer answer.
package com.dtyunxi.yundt.cube.center.customer.api.customer.dto.response;

public class CustomerRespDto {

    private Long id;
    private String code;
    private String name;
    private Long orgInfoId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getOrgInfoId() {
        return orgInfoId;
    }

    public void setOrgInfoId(Long orgInfoId) {
        this.orgInfoId = orgInfoId;
    }
}
