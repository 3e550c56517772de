/*
 * Carries one analysed purchase-order line back to the API caller. It holds identifiers for
 * organisation, material, unit, supplier, operator and bill, plus the line's own quantity and
 * prices. It also holds aggregate statistics: highest, lowest, average and most recent price, the
 * supplier name for each of those except the average, and a price-exception message. It holds no
 * logic: each field is an object type that starts null and changes only through its setter, and
 * getters return the stored reference as is. Instances are listed in
 * StatisticAndHistoryDataResultDTO's analyzeStatisticDataList.
 */
package kd.scmc.pm.webapi.dto;

import java.math.BigDecimal;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 采购订单明细分析结果dto
 */

@ApiModel
public class PurOrderEntryAnalyzeResultDTO {

    @ApiParam(value = "物料名称")
    private String materialName;

    /**
     * Identifiers such as orgId, settleCurrency, materialId, operator, operatorGroup, billId,
     * unitId and auxPtyId are boxed Long values, so an unset ID stays null rather than zero.
     */
    @ApiParam(value = "组织ID")
    private Long orgId;

    @ApiParam(value = "结算货币")
    private Long settleCurrency;

    @ApiParam(value = "型号编号")
    private String modelNum;

    @ApiParam(value = "物料ID")
    private Long materialId;

    @ApiParam(value = "操作员ID")
    private Long operator;

    @ApiParam(value = "物料编号")
    private String materialNumber;

    @ApiParam(value = "操作员组ID")
    private Long operatorGroup;

    /**
     * supplierName and supplierId describe the supplier of this line itself; the suppliers behind
     * the highest, lowest and most recent prices are kept separately below as names only, with no
     * matching ID fields.
     */
    @ApiParam(value = "供应商名称")
    private String supplierName;

    @ApiParam(value = "供应商名称")
    private Long supplierId;

    /**
     * Quantity and every price field use BigDecimal, so scale and precision are kept exactly as
     * set. Comparing two of them with equals also compares scale, so 10.0 and 10.00 differ, while
     * compareTo treats them as equal.
     */
    @ApiParam(value = "数量")
    private BigDecimal qty;

    @ApiParam(value = "最低价格")
    private BigDecimal minPrice;

    @ApiParam(value = "单位名称")
    private String unitName;

    @ApiParam(value = "基本单位")
    private String baseUnitName;

    /**
     * price and priceAndTax are this line's own unit price without and with tax. They sit beside
     * the statistics so the line can be compared against minPrice, maxPrice, avgPrice and
     * lastPrice.
     */
    @ApiParam(value = "价格")
    private BigDecimal price;

    @ApiParam(value = "单据ID")
    private Long billId;

    @ApiParam(value = "单位ID")
    private Long unitId;

    @ApiParam(value = "辅助属性")
    private Long auxPtyId;

    @ApiParam(value = "含税价格")
    private BigDecimal priceAndTax;

    /**
     * lastPrice, maxPrice and minPrice are each paired with a supplier-name field below
     * (lastSupplierName, maxSupplierName, minSupplierName); avgPrice has no such pair.
     */
    @ApiParam(value = "上次价格")
    private BigDecimal lastPrice;

    @ApiParam(value = "平均价格")
    private BigDecimal avgPrice;

    @ApiParam(value = "最高价格")
    private BigDecimal maxPrice;
    @ApiParam(value = "单据编号")
    private String billNo;
    /**
     * currencySign is a display symbol string, kept apart from the numeric settleCurrency ID so
     * prices can be formatted without looking the currency up.
     */
    @ApiParam(value = "本位币种符号")
    private String currencySign;
    @ApiParam(value = "最高价供应商名称")
    private String maxSupplierName;
    @ApiParam(value = "最低价应商名称")
    private String minSupplierName;
    @ApiParam(value = "最近采购价应商名称")
    private String lastSupplierName;
    /**
     * priceExceptionInfo is free text. The request-side price field is documented as triggering
     * the price-exception check only when a price is supplied, so an absent message is a normal
     * case for a client to handle.
     */
    @ApiParam(value = "价格异常信息")
    private String priceExceptionInfo;

    /**
     * The accessors below do no copying, validation or defaulting: a setter stores exactly what it
     * is given, null included.
     */
    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getSettleCurrency() {
        return settleCurrency;
    }

    public void setSettleCurrency(Long settleCurrency) {
        this.settleCurrency = settleCurrency;
    }

    public String getModelNum() {
        return modelNum;
    }

    public void setModelNum(String modelNum) {
        this.modelNum = modelNum;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public Long getOperator() {
        return operator;
    }

    public void setOperator(Long operator) {
        this.operator = operator;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public Long getOperatorGroup() {
        return operatorGroup;
    }

    public void setOperatorGroup(Long operatorGroup) {
        this.operatorGroup = operatorGroup;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getBaseUnitName() {
        return baseUnitName;
    }

    public void setBaseUnitName(String baseUnitName) {
        this.baseUnitName = baseUnitName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getAuxPtyId() {
        return auxPtyId;
    }

    public void setAuxPtyId(Long auxPtyId) {
        this.auxPtyId = auxPtyId;
    }

    public BigDecimal getPriceAndTax() {
        return priceAndTax;
    }

    public void setPriceAndTax(BigDecimal priceAndTax) {
        this.priceAndTax = priceAndTax;
    }

    public BigDecimal getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(BigDecimal lastPrice) {
        this.lastPrice = lastPrice;
    }

    public BigDecimal getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(BigDecimal avgPrice) {
        this.avgPrice = avgPrice;
    }

    public BigDecimal getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(BigDecimal maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    public String getMaxSupplierName() {
        return maxSupplierName;
    }

    public void setMaxSupplierName(String maxSupplierName) {
        this.maxSupplierName = maxSupplierName;
    }

    public String getMinSupplierName() {
        return minSupplierName;
    }

    public void setMinSupplierName(String minSupplierName) {
        this.minSupplierName = minSupplierName;
    }

    public String getLastSupplierName() {
        return lastSupplierName;
    }

    public void setLastSupplierName(String lastSupplierName) {
        this.lastSupplierName = lastSupplierName;
    }

    public String getPriceExceptionInfo() {
        return priceExceptionInfo;
    }

    public void setPriceExceptionInfo(String priceExceptionInfo) {
        this.priceExceptionInfo = priceExceptionInfo;
    }
}
