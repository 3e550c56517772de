/*
 * Pairs a material's inventory details with its stock quantities and a purchase-recommendation
 * flag for the price analysis result.
 */
package kd.scmc.pm.webapi.dto;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 物料价格分析物料库存信息以及库存量信息
 */
@ApiModel
public class MaterialInvInfoAndInvQtyResultDTO {

    @ApiParam("物料库存信息")
    private MaterialInventoryResultDTO inventoryResult;

    @ApiParam("库存量信息")
    private MaterialInventoryQtyDTO inventoryQtyResult;

    /**
     * The field is isRecommended, but its accessors are getRecommended and setRecommended.
     * Bean-based JSON mapping therefore uses the property name "recommended".
     */
    @ApiParam("是否推荐采购")
    private Boolean isRecommended;

    public MaterialInventoryResultDTO getInventoryResult() {
        return inventoryResult;
    }

    public void setInventoryResult(MaterialInventoryResultDTO inventoryResult) {
        this.inventoryResult = inventoryResult;
    }

    public MaterialInventoryQtyDTO getInventoryQtyResult() {
        return inventoryQtyResult;
    }

    public void setInventoryQtyResult(MaterialInventoryQtyDTO inventoryQtyResult) {
        this.inventoryQtyResult = inventoryQtyResult;
    }

    public Boolean getRecommended() {
        return isRecommended;
    }

    public void setRecommended(Boolean recommended) {
        isRecommended = recommended;
    }
}
