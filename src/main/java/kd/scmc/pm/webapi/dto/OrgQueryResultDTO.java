/*
 * One organization in a lookup result, as id, code and name; the delegated-organization result
 * type extends it without adding fields.
 */
package kd.scmc.pm.webapi.dto;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 组织查询结果
 */
@ApiModel
public class OrgQueryResultDTO {

    /**
     * Boxed Long, so a missing id reads as null rather than zero; the code and name are likewise
     * null until set.
     */
    @ApiParam("组织id")
    private Long orgId;

    @ApiParam("组织编码")
    private String orgNumber;

    @ApiParam("组织名称")
    private String orgName;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgNumber() {
        return orgNumber;
    }

    public void setOrgNumber(String orgNumber) {
        this.orgNumber = orgNumber;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
