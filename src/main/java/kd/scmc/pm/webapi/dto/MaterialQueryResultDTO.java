/*
 * One row of a material lookup result: id, code, name, specification model, and base unit as both
 * id and name, held in plain fields with getters and setters and no logic.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 物料查询结果
 */
@ApiModel
public class MaterialQueryResultDTO implements Serializable {

    @ApiParam("物料id")
    private Long materialId;

    @ApiParam("物料编码")
    private String materialNumber;

    @ApiParam("物料名称")
    private String materialName;

    /**
     * Specification model text; a material without one leaves this field null unless it is set.
     */
    @ApiParam("规格型号")
    private String modelNum;

    /**
     * The unit is kept as an id and a name side by side, and nothing links them, so they agree
     * only when both are set from the same unit.
     */
    @ApiParam("基本单位id")
    private Long baseUnitId;

    @ApiParam("基本单位名称")
    private String baseUnitName;

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getModelNum() {
        return modelNum;
    }

    public void setModelNum(String modelNum) {
        this.modelNum = modelNum;
    }

    public Long getBaseUnitId() {
        return baseUnitId;
    }

    public void setBaseUnitId(Long baseUnitId) {
        this.baseUnitId = baseUnitId;
    }

    public String getBaseUnitName() {
        return baseUnitName;
    }

    public void setBaseUnitName(String baseUnitName) {
        this.baseUnitName = baseUnitName;
    }
}
