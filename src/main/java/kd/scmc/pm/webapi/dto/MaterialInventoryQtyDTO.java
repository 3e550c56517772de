/*
 * Carries stock totals for one material in one inventory organization. Each quantity is given
 * twice, once in the stock unit and once in the base unit.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class MaterialInventoryQtyDTO implements Serializable {

    @ApiParam("物料id")
    private Long materialId;

    @ApiParam("库存组织id")
    private Long orgId;

    /**
     * The stock-unit and base-unit totals describe the same stock. Nothing in this class converts
     * one into the other or keeps them consistent.
     */
    @ApiParam("总库存量（库存单位）")
    private BigDecimal totalQty;

    @ApiParam("总库存量（基本单位）")
    private BigDecimal totalBaseQty;

    @ApiParam("总锁定量（库存单位）")
    private BigDecimal totalLockQty;

    @ApiParam("总锁定量（基本单位）")
    private BigDecimal totalLockBaseQty;

    /**
     * The docs define the usable quantity as total minus locked. For example, a total of 100 with
     * 30 locked gives 70. The setter stores whatever it is given and does not compute or check
     * this value.
     */
    @ApiParam("总可用量（库存单位，等于总库存量-总锁定量）")
    private BigDecimal totalCanUseQty;

    /**
     * The same rule applies in the base unit. Each unit's usable value is derived from that unit's
     * own total and locked amounts.
     */
    @ApiParam("总可用量（基本单位，等于总库存量-总锁定量）")
    private BigDecimal totalCanUseBaseQty;

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }

    public BigDecimal getTotalBaseQty() {
        return totalBaseQty;
    }

    public void setTotalBaseQty(BigDecimal totalBaseQty) {
        this.totalBaseQty = totalBaseQty;
    }

    public BigDecimal getTotalLockQty() {
        return totalLockQty;
    }

    public void setTotalLockQty(BigDecimal totalLockQty) {
        this.totalLockQty = totalLockQty;
    }

    public BigDecimal getTotalLockBaseQty() {
        return totalLockBaseQty;
    }

    public void setTotalLockBaseQty(BigDecimal totalLockBaseQty) {
        this.totalLockBaseQty = totalLockBaseQty;
    }

    public BigDecimal getTotalCanUseQty() {
        return totalCanUseQty;
    }

    public void setTotalCanUseQty(BigDecimal totalCanUseQty) {
        this.totalCanUseQty = totalCanUseQty;
    }

    public BigDecimal getTotalCanUseBaseQty() {
        return totalCanUseBaseQty;
    }

    public void setTotalCanUseBaseQty(BigDecimal totalCanUseBaseQty) {
        this.totalCanUseBaseQty = totalCanUseBaseQty;
    }
}
