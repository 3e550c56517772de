/*
 * Holds the material and inventory-organization ids that identify a stock query. Both fields are
 * marked required.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class MaterialInventoryQueryDTO implements Serializable {

    @ApiParam(value = "物料id", required = true, example = "1997809422818084864")
    private Long materialId;

    /**
     * The field is documented as the inventory organization id. Its getter name means it is mapped
     * under the key "createOrgId".
     */
    @ApiParam(value = "库存组织id", required = true, example = "100000")
    private Long createOrgId;

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public Long getCreateOrgId() {
        return createOrgId;
    }

    public void setCreateOrgId(Long createOrgId) {
        this.createOrgId = createOrgId;
    }
}
