/*
 * Holds one material's average price for a single year-month period, returned through the open
 * API. Its fields are plain values written and read through accessors with no checks. yearAndMonth
 * is a free-form String, so its format depends entirely on the code that fills it.
 */
package kd.scmc.pm.webapi.dto;

import java.math.BigDecimal;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class MaterialMonthAvgPriceDTO {

    /**
     * 年-月
     */
    @ApiParam("年-月")
    private String yearAndMonth;
    /**
     * 物料id
     */
    @ApiParam("物料id")
    private Long materialId;
    /**
     * 平均价
     */
    @ApiParam("平均价")
    private BigDecimal avgPrice;
    /**
     * 物料编码
     */
    @ApiParam("物料编码")
    private String materialNumber;
    /**
     * 物料名称
     */
    @ApiParam("物料名称")
    private String materialName;

    public String getYearAndMonth() {
        return yearAndMonth;
    }

    public void setYearAndMonth(String yearAndMonth) {
        this.yearAndMonth = yearAndMonth;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    /**
     * The average arrives already computed. This bean does no arithmetic, so its scale and
     * rounding are whatever the setter's caller used.
     */
    public BigDecimal getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(BigDecimal avgPrice) {
        this.avgPrice = avgPrice;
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
}
