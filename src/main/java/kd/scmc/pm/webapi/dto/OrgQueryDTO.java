/*
 * Organization lookup request by id, code or name; the labels say only one of the three is given
 * and that the name is matched fuzzily.
 */
package kd.scmc.pm.webapi.dto;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 组织查询，三选一
 */
@ApiModel
public class OrgQueryDTO {

    /**
     * Nothing in this class checks that only one field is set, so all three may be null, or
     * several may be filled together.
     */
    @ApiParam("组织id(三选一)")
    private Long orgId;

    @ApiParam("组织编码(三选一)")
    private String orgNumber;

    @ApiParam("组织名称（三选一，模糊匹配）")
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
