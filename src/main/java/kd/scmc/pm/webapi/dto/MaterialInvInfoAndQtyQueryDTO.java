/*
 * Request body for querying stock information and quantities of several materials within one
 * inventory organization; the annotations mark both the material id list and the organization id
 * as required.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;
import java.util.List;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 物料库存信息及库存量查询
 */
@ApiModel
public class MaterialInvInfoAndQtyQueryDTO implements Serializable {

    @ApiParam(value = "物料id", required = true)
    private List<Long> materialIdList;

    @ApiParam(value = "库存组织id", required = true, example = "100000")
    private Long createOrgId;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Long> getMaterialIdList() {
        return materialIdList;
    }

    public void setMaterialIdList(List<Long> materialIdList) {
        this.materialIdList = materialIdList;
    }

    public Long getCreateOrgId() {
        return createOrgId;
    }

    public void setCreateOrgId(Long createOrgId) {
        this.createOrgId = createOrgId;
    }
}
