/*
 * Carries one purchase-order entry row for a material's price history: the order's id, number and
 * business date, its organization, supplier, material, unit, auxiliary property and settlement
 * currency, and the row's quantity with its unit price before and including tax. It has plain
 * getters and setters only, with no checks or conversions, so all fields start null. The subclass
 * that adds a query type inherits them unchanged.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 物料历史价格（采购订单分录）
 */
@ApiModel
public class MaterialHistoryPriceResultDTO implements Serializable {

    /**
     * billId and billNo both identify the order header, and nothing here ties them together, so
     * they agree only if the caller sets both from the same order.
     */
    @ApiParam("单据id")
    private Long billId;

    @ApiParam("单据编号")
    private String billNo;

    @ApiParam("业务日期")
    private Date bizTime;

    @ApiParam("组织id")
    private Long orgId;

    @ApiParam("组织名称")
    private String orgName;

    @ApiParam("供应商id")
    private Long supplierId;

    @ApiParam("供应商名称")
    private String supplierName;

    @ApiParam("物料id")
    private Long materialId;

    @ApiParam("物料编码")
    private String materialNumber;

    @ApiParam("物料名称")
    private String materialName;

    @ApiParam("单位id")
    private Long unitId;

    @ApiParam("单位名称")
    private String unitName;

    /**
     * Only the auxiliary property's id is kept; unlike organization, supplier, material and unit,
     * it has no name field beside it.
     */
    @ApiParam("辅助属性")
    private Long auxPtyId;

    /**
     * Holds the currency id alone, and the two price fields carry no currency of their own, so
     * this id is the only currency information the row has.
     */
    @ApiParam("结算币别id")
    private Long settleCurrency;

    /**
     * Quantity and both prices are BigDecimal so amounts keep an exact decimal scale; compare them
     * with compareTo, because equals also checks scale and treats 1.0 and 1.00 as different.
     */
    @ApiParam("数量")
    private BigDecimal qty;

    /**
     * price is the unit price before tax and priceAndTax is the tax-inclusive one; the class
     * derives neither from the other, so each stays null until it is set on its own.
     */
    @ApiParam("单价")
    private BigDecimal price;

    @ApiParam("含税单价")
    private BigDecimal priceAndTax;

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public Date getBizTime() {
        return bizTime;
    }

    public void setBizTime(Date bizTime) {
        this.bizTime = bizTime;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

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

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Long getAuxPtyId() {
        return auxPtyId;
    }

    public void setAuxPtyId(Long auxPtyId) {
        this.auxPtyId = auxPtyId;
    }

    public Long getSettleCurrency() {
        return settleCurrency;
    }

    public void setSettleCurrency(Long settleCurrency) {
        this.settleCurrency = settleCurrency;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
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
}
