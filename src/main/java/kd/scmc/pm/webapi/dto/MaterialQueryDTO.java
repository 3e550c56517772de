/*
 * Request bean that names a material by name, number or id. The labels say only one of the three
 * should be supplied and that name matching is fuzzy. This class enforces neither rule, so callers
 * may send any combination, including none.
 */
package kd.scmc.pm.webapi.dto;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class MaterialQueryDTO {

    @ApiParam("物料名称（三选一，模糊匹配）")
    private String materialName;

    @ApiParam("物料编码(三选一)")
    private String materialNumber;

    @ApiParam("物料id(三选一)")
    private Long materialId;

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }
}
