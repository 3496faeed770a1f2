// Stand-in for the item center's brand answer.
package com.dtyunxi.yundt.cube.center.item.api.base.dto.response;

public class BrandRespDto {

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
