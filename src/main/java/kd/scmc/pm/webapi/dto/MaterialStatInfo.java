/*
 * Per-material purchase statistics over the last month, per the class label: material id, code and
 * name, the purchase count, and the total quantity bought.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 最近一月物料采购频次统计
 */
@ApiModel
public class MaterialStatInfo implements Serializable {

    @ApiParam("物料id")
    private Long materialId;

    @ApiParam("物料编码")
    private String materialNumber;

    @ApiParam("物料名称")
    private String materialName;

    /**
     * Counts order entries, not orders: two entries for the same material on one order count as
     * two.
     */
    @ApiParam("采购次数（订单分录数）")
    private Integer purCount;

    /**
     * BigDecimal total of the quantities, kept exact; both this field and the boxed purCount are
     * null until set, not zero.
     */
    @ApiParam("采购总数量")
    private BigDecimal totalQty;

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

    public Integer getPurCount() {
        return purCount;
    }

    public void setPurCount(Integer purCount) {
        this.purCount = purCount;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }
}
