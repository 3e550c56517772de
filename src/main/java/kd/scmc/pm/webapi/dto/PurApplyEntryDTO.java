/*
 * Describes one material line of a purchase application: material, quantity, unit, prices,
 * suggested supplier and purchase method. It is a plain serializable bean with no logic and
 * appears in the billEntry list of PurApplySaveDTO. According to that class's isTax label, the
 * parent's isTax flag decides whether price or priceAndTax is the value expected.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class PurApplyEntryDTO implements Serializable {

    /**
     * 单价
     */
    @ApiParam("单价")
    private BigDecimal price;

    /**
     * 含税单价
     */
    @ApiParam("含税单价")
    private BigDecimal priceAndTax;

    /**
     * 物料id
     */
    @ApiParam("物料id")
    private Long materialMasterId;

    /**
     * 申请数量
     */
    @ApiParam("申请数量")
    private BigDecimal applyQty;

    /**
     * 建议供应商名称
     */
    @ApiParam("建议供应商名称")
    private String supplierName;

    /**
     * 建议供应商id
     */
    @ApiParam("建议供应商id")
    private Long supplierId;


    /**
     * The unit is carried by name only, unlike the material and supplier, which are also given as
     * ids.
     */
    @ApiParam("计量单位")
    private String unitName;

    /**
     * 采购方式
     */
    @ApiParam("采购方式 order:订单 sourc:寻源，默认order")
    private String purMethod;

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getPriceAndTax() {
        return priceAndTax;
    }

    public void setPriceAndTax(BigDecimal priceAndTax) {
        this.priceAndTax = priceAndTax;
    }

    public Long getMaterialMasterId() {
        return materialMasterId;
    }

    public void setMaterialMasterId(Long materialMasterId) {
        this.materialMasterId = materialMasterId;
    }

    public BigDecimal getApplyQty() {
        return applyQty;
    }

    public void setApplyQty(BigDecimal applyQty) {
        this.applyQty = applyQty;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * supplierId and supplierName are set independently, and nothing here keeps them consistent.
     */
    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * The label lists "order" and "sourc" as values, with "order" as the default. No default is
     * applied in this bean, so an unset purMethod stays null.
     */
    public String getPurMethod() {
        return purMethod;
    }

    public void setPurMethod(String purMethod) {
        this.purMethod = purMethod;
    }
}
