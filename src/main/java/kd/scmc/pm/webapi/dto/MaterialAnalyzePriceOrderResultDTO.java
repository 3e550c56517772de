/*
 * Extends the history-price row with a query-type tag, so one result type carries a max, min or
 * latest order row together with which of those three it is.
 */
package kd.scmc.pm.webapi.dto;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 物料最高价/最低价/最近采购订单信息
 */
@ApiModel
public class MaterialAnalyzePriceOrderResultDTO extends MaterialHistoryPriceResultDTO {

    @ApiParam("查询类型（max，min,latest)")
    private String queryType;

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
