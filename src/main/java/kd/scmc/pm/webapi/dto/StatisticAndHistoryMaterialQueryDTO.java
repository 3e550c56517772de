/*
 * Minimal request item pairing a material ID with an optional price to check.
 */
package kd.scmc.pm.webapi.dto;

import java.math.BigDecimal;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class StatisticAndHistoryMaterialQueryDTO {

    @ApiParam(value = "物料id", example = "不是分析能直接通过单号查询的物料明细数据时，必传")
    private Long materialId;

    /**
     * A null price means only statistics are wanted; a set price is documented as enabling the
     * price-exception check for this material.
     */
    @ApiParam(value = "物料价格(只有传了价格才会做价格异常诊断)")
    private BigDecimal price;

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
