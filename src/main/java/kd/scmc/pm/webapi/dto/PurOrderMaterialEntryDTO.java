/*
 * Describes one material line sent in a price-analysis request, and is the element type of the
 * material lists in PurOrderMaterialAnalyzeQueryDTO and StatisticAndHistoryQueryDTO. Most fields
 * are optional descriptive data; the identifier, price and flag fields decide what analysis can be
 * done. It holds no logic beyond storing values.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 采购订单物料信息
 */
@ApiModel
public class PurOrderMaterialEntryDTO implements Serializable {

    /**
     * materialId is a String here, while StatisticAndHistoryMaterialQueryDTO and the result DTO
     * hold it as Long, so code moving a value between them must parse it. It is documented as
     * required whenever lines are not loaded from an existing bill number.
     */
    @ApiParam(value = "物料id（不通过单号查询的物料明细数据时，必传）")
    private String materialId;

    @ApiParam(value = "物料名称(可选）")
    private String materialName;

    @ApiParam(value = "物料编码(可选）")
    private String materialNumber;

    @ApiParam(value = "物料规格型号(可选）")
    private String modelNum;

    @ApiParam(value = "单位(可选）")
    private Long unitId;

    @ApiParam(value = "单位名称(可选）")
    private String unitName;

    /**
     * price is documented as the trigger for price-exception diagnosis: leaving it null asks only
     * for statistics, not for a judgement on this line's price.
     */
    @ApiParam(value = "物料价格(只有传了价格才会做价格异常诊断)")
    private BigDecimal price;

    @ApiParam(value = "含税单价")
    private BigDecimal priceAndTax;

    /**
     * curAmountAndTaxNullFlag is carried as a String rather than a boolean, so its accepted values
     * are set by whatever reads it, not by this type.
     */
    @ApiParam(value = "是否当前行的本位币价税合计为空")
    private String curAmountAndTaxNullFlag;

    /**
     * auxPtyId is a Long ID, matching the auxPtyId field of PurOrderEntryAnalyzeResultDTO.
     */
    @ApiParam(value = "辅助属性")
    private Long  auxPtyId;

    public String getCurAmountAndTaxNullFlag() {
        return curAmountAndTaxNullFlag;
    }

    public void setCurAmountAndTaxNullFlag(String curAmountAndTaxNullFlag) {
        this.curAmountAndTaxNullFlag = curAmountAndTaxNullFlag;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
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
    public String getModelNum() {
        return modelNum;
    }

    public void setModelNum(String modelNum) {
        this.modelNum = modelNum;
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

    public Long getAuxPtyId() {
        return auxPtyId;
    }

    public void setAuxPtyId(Long auxPtyId) {
        this.auxPtyId = auxPtyId;
    }
}
