/*
 * Combines one price-statistics block with a list of inventory entries into a single API response.
 * The list is stored and returned by reference, so later changes to the list passed to
 * setInvInfoList show through getInvInfoList. Either field stays null if it was never set.
 */
package kd.scmc.pm.webapi.dto;

import java.util.List;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class PriceAndInventoryInfoDTO {

    /**
     * 价格信息
     */
    @ApiParam("价格信息")
    private StatisticAndHistoryDataResultDTO priceInfo;

    /**
     * 库存信息
     */
    @ApiParam("库存信息")
    private List<MaterialInvInfoAndInvQtyResultDTO> invInfoList;

    public StatisticAndHistoryDataResultDTO getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(StatisticAndHistoryDataResultDTO priceInfo) {
        this.priceInfo = priceInfo;
    }

    public List<MaterialInvInfoAndInvQtyResultDTO> getInvInfoList() {
        return invInfoList;
    }

    public void setInvInfoList(List<MaterialInvInfoAndInvQtyResultDTO> invInfoList) {
        this.invInfoList = invInfoList;
    }
}
