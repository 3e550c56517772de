/*
 * Carries one material's identity, its inventory organization and unit, and its stock-warning
 * settings back to an external API caller as a plain serializable bean. Every field is filled
 * through a setter and read back through the matching getter. Nothing is validated or derived, so
 * whatever the producing code sets is returned unchanged. Each warning level is a Boolean switch
 * paired with a BigDecimal threshold, and the reorder point also carries a batch quantity. The
 * @ApiModel and @ApiParam annotations supply the labels that the open API layer publishes for the
 * type and its fields.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 外部接口 - 物料信息+库存信息返回结果DTO
 */
@ApiModel
public class MaterialInventoryResultDTO implements Serializable {

    /**
     * Id, name and number are set independently, and nothing here checks that they refer to the
     * same material.
     */
    @ApiParam("物料id")
    private Long materialId;

    @ApiParam("物料名称")
    private String materialName;

    @ApiParam("物料编码")
    private String materialNumber;

    /**
     * Holds the organization id that goes with createOrgName below; the two are set separately and
     * not checked against each other.
     */
    @ApiParam("库存组织id")
    private Long createOrgId;

    @ApiParam("库存创建组织名称")
    private String createOrgName;

    @ApiParam("库存单位id")
    private Long inventoryUnitId;

    @ApiParam("库存单位")
    private String inventoryUnitName;

    /**
     * The switch is a boxed Boolean, so one that was never set stays null rather than false, and
     * readers must handle null as its own case.
     */
    @ApiParam("启用最小库存预警")
    private Boolean isMinInvAlert;

    /**
     * BigDecimal keeps the threshold exact. A null value means no quantity was supplied, whether
     * or not the matching alert switch is true.
     */
    @ApiParam("最小库存")
    private BigDecimal minInvQty;

    @ApiParam("启用最大库存预警")
    private Boolean isMaxInvAlert;

    @ApiParam("最大库存")
    private BigDecimal maxInvQty;

    @ApiParam("启用安全库存预警")
    private Boolean isSafteyInvAlert;

    @ApiParam("安全库存")
    private BigDecimal safteyInvQty;

    @ApiParam("启用再订货点预警")
    private Boolean isReorderPointAlert;

    @ApiParam("再订货点")
    private BigDecimal reorderPointQty;

    @ApiParam("再订货批量")
    private BigDecimal reorderBatchQty;

    /**
     * Holds the material's per-day consumption as a BigDecimal, in the same form as the thresholds
     * above.
     */
    @ApiParam("物料消耗量(天)")
    private BigDecimal consumption;

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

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

    public Long getCreateOrgId() {
        return createOrgId;
    }

    public void setCreateOrgId(Long createOrgId) {
        this.createOrgId = createOrgId;
    }

    public String getCreateOrgName() {
        return createOrgName;
    }

    public void setCreateOrgName(String createOrgName) {
        this.createOrgName = createOrgName;
    }

    public Long getInventoryUnitId() {
        return inventoryUnitId;
    }

    public void setInventoryUnitId(Long inventoryUnitId) {
        this.inventoryUnitId = inventoryUnitId;
    }

    public String getInventoryUnitName() {
        return inventoryUnitName;
    }

    public void setInventoryUnitName(String inventoryUnitName) {
        this.inventoryUnitName = inventoryUnitName;
    }

    /**
     * These accessors drop the "is" prefix, so getter-based bean tools see a property named
     * minInvAlert, not isMinInvAlert. The max, safety and reorder-point switches follow the same
     * pattern.
     */
    public Boolean getMinInvAlert() {
        return isMinInvAlert;
    }

    public void setMinInvAlert(Boolean minInvAlert) {
        isMinInvAlert = minInvAlert;
    }

    public BigDecimal getMinInvQty() {
        return minInvQty;
    }

    public void setMinInvQty(BigDecimal minInvQty) {
        this.minInvQty = minInvQty;
    }

    public Boolean getMaxInvAlert() {
        return isMaxInvAlert;
    }

    public void setMaxInvAlert(Boolean maxInvAlert) {
        isMaxInvAlert = maxInvAlert;
    }

    public BigDecimal getMaxInvQty() {
        return maxInvQty;
    }

    public void setMaxInvQty(BigDecimal maxInvQty) {
        this.maxInvQty = maxInvQty;
    }

    public Boolean getSafteyInvAlert() {
        return isSafteyInvAlert;
    }

    public void setSafteyInvAlert(Boolean safteyInvAlert) {
        isSafteyInvAlert = safteyInvAlert;
    }

    public BigDecimal getSafteyInvQty() {
        return safteyInvQty;
    }

    public void setSafteyInvQty(BigDecimal safteyInvQty) {
        this.safteyInvQty = safteyInvQty;
    }

    public Boolean getReorderPointAlert() {
        return isReorderPointAlert;
    }

    public void setReorderPointAlert(Boolean reorderPointAlert) {
        isReorderPointAlert = reorderPointAlert;
    }

    public BigDecimal getReorderPointQty() {
        return reorderPointQty;
    }

    public void setReorderPointQty(BigDecimal reorderPointQty) {
        this.reorderPointQty = reorderPointQty;
    }

    public BigDecimal getReorderBatchQty() {
        return reorderBatchQty;
    }

    public void setReorderBatchQty(BigDecimal reorderBatchQty) {
        this.reorderBatchQty = reorderBatchQty;
    }

    public BigDecimal getConsumption() {
        return consumption;
    }

    public void setConsumption(BigDecimal consumption) {
        this.consumption = consumption;
    }

}
