/*
 * Answer of the base discount Excel import endpoint: three Integer counts, num, successNum and
 * failNum, and an errorFile string; each stays null until set, since none has a default.
 */
package com.yx.tcbj.center.price.api.dto.response;

public class ExcelRespDto {

    private Integer num;

    private Integer successNum;

    private Integer failNum;

    private String errorFile;

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(Integer successNum) {
        this.successNum = successNum;
    }

    public Integer getFailNum() {
        return failNum;
    }

    public void setFailNum(Integer failNum) {
        this.failNum = failNum;
    }

    public String getErrorFile() {
        return errorFile;
    }

    public void setErrorFile(String errorFile) {
        this.errorFile = errorFile;
    }
}
