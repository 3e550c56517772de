/*
 * Request bean asking for the organization relation from a delegating organization's view type to
 * a delegated view type. All three fields are labelled required, and the examples give "02" for
 * purchase and "05" for inventory as view-type codes. The setters still accept any value,
 * including null.
 */
package kd.scmc.pm.webapi.dto;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class OrgRelationQueryDTO {

    @ApiParam(value = "委托组织id", required = true, example = "100000")
    private Long orgId;

    @ApiParam(value = "委托类型", required = true, example = "02(02:采购 ,05:库存)")
    private String fromViewType;

    @ApiParam(value = "受委托类型", required = true, example = "05(02:采购 ,05:库存）")
    private String toViewType;

    public String getToViewType() {
        return toViewType;
    }

    public void setToViewType(String toViewType) {
        this.toViewType = toViewType;
    }

    public String getFromViewType() {
        return fromViewType;
    }

    public void setFromViewType(String fromViewType) {
        this.fromViewType = fromViewType;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
