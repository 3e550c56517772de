/*
 * Publishes five POST endpoints in the "pm" API group for purchase-order price analysis. Each one
 * takes a query DTO and returns a localized failure when it is null. Otherwise it converts the DTO
 * into a map with fastjson and hands the map, as the only argument, to the method of the same name
 * on the "PurOrderServiceForAIService" business service in the scmc/pm app. The returned object is
 * cast to the endpoint's declared list type and wrapped in a success result. The endpoints share
 * no state and need no call order.
 */
package kd.scmc.pm.webapi.controller;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiParam;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.custom.annotation.ApiResponseBody;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.scmc.pm.webapi.dto.MaterialAnalyzePriceOrderQuery;
import kd.scmc.pm.webapi.dto.MaterialAnalyzePriceOrderResultDTO;
import kd.scmc.pm.webapi.dto.MaterialHistoryPriceQueryDTO;
import kd.scmc.pm.webapi.dto.MaterialHistoryPriceResultDTO;
import kd.scmc.pm.webapi.dto.PriceAndInventoryInfoDTO;
import kd.scmc.pm.webapi.dto.PurOrderEntryAnalyzeResultDTO;
import kd.scmc.pm.webapi.dto.PurOrderMaterialAnalyzeQueryDTO;
import kd.scmc.pm.webapi.dto.StatisticAndHistoryDataResultDTO;
import kd.scmc.pm.webapi.dto.StatisticAndHistoryQueryDTO;

/**
 * 采购订单智能分析
 */
@ApiController(value = "pm", desc = "采购订单智能分析相关API")
public class PurOrderPriceAnalyzeController {

    /**
     * 采购订单物料价格分析(智能价格分析)
     */
    @ApiPostMapping(value = "analyzePurOrderMaterialEntriesPriceV1", desc = "通过采购订单分析物料价格")
    public CustomApiResult<@ApiResponseBody("data") List<PurOrderEntryAnalyzeResultDTO>> analyzePurOrderMaterialEntriesPrice(@ApiParam(value = "", required = true) @Valid PurOrderMaterialAnalyzeQueryDTO data) {
        // The only check made here is for null. Field rules such as the required flags are left to
        // the @Valid handling of the framework and to the remote service.
        if (data != null) {
            // fastjson turns the bean into a JSONObject, which is a Map, keyed by the names of the
            // bean's getters. Renaming a getter in the DTO changes the key that the service reads.
            Map<String, Object> param = (Map<String, Object>) JSON.toJSON(data);
            // The call is synchronous and its result is cast. At runtime the cast checks only that
            // the object is a List, so the element types are not verified here. A null result
            // passes the cast and is returned as a success with null data.
            List<PurOrderEntryAnalyzeResultDTO> result = (List<PurOrderEntryAnalyzeResultDTO>) DispatchServiceHelper.invokeBizService("scmc", "pm", "PurOrderServiceForAIService", "analyzePurOrderMaterialEntriesPrice", new Object[]{param});
            // The service's list is passed through as the response's "data" field, with no change
            // or filtering here.
            return CustomApiResult.success(result);
        }

        // The same message resource key, "PurOrderController_0" in "scmc-pm-webapi", is used by
        // all five endpoints, so editing that text changes every null-input message at once.
        return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
    }

    /**
     * 查询采购订单统计的最高、最低、平均、采购价格以及历史价格数据集合（智能价格分析）
     */
    @ApiPostMapping(value = "getMaterialPriceStatisticAndHistoryDataV1", desc = "查询采购订单统计的最高、最低、平均、采购价格以及历史价格数据集合(智能价格分析)")
    public CustomApiResult<@ApiResponseBody("data") List<StatisticAndHistoryDataResultDTO>> getMaterialPriceStatisticAndHistoryData(@ApiParam(value = "", required = true) @Valid StatisticAndHistoryQueryDTO data) {
        // The flow is the same as in the other endpoints, so only the service method name and the
        // result type differ.
        if (data != null) {
            Map<String, Object> param = (Map<String, Object>) JSON.toJSON(data);
            // The service returns the statistics (highest, lowest and average purchase price)
            // together with the history data, as described in the endpoint's desc.
            List<StatisticAndHistoryDataResultDTO> result = (List<StatisticAndHistoryDataResultDTO>) DispatchServiceHelper.invokeBizService("scmc", "pm", "PurOrderServiceForAIService", "getMaterialPriceStatisticAndHistoryData", new Object[]{param});
            return CustomApiResult.success(result);
        }

        return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
    }

    /**
     * 查询采购订单物料历史价格(智能价格分析)
     */
    @ApiPostMapping(value = "listMaterialHistoryPriceV1", desc = "查询采购订单物料历史价格(智能价格分析)")
    public CustomApiResult<@ApiResponseBody("data") List<List<MaterialHistoryPriceResultDTO>>> listMaterialHistoryPrice(@ApiParam(value = "", required = true) @Valid MaterialHistoryPriceQueryDTO data) {
        if (data != null) {
            Map<String, Object> param = (Map<String, Object>) JSON.toJSON(data);
            // The result is nested one level deeper than in the other endpoints: it is a list of
            // lists of history-price rows.
            List<List<MaterialHistoryPriceResultDTO>> result = (List<List<MaterialHistoryPriceResultDTO>>) DispatchServiceHelper.invokeBizService("scmc", "pm",
                    "PurOrderServiceForAIService", "listMaterialHistoryPrice", new Object[]{param});
            return CustomApiResult.success(result);
        }
        return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
    }

    /**
     * 查询物料最高价/最低价/最近采购订单信息(智能价格分析)
     */
    @ApiPostMapping(value = "getPriceOrderByCompareTypeV1", desc = "查询物料最高价/最低价/最近采购订单信息(智能价格分析)")
    public CustomApiResult<@ApiResponseBody("data") List<MaterialAnalyzePriceOrderResultDTO>> getPriceOrderByCompareType(@ApiParam(value = "", required = true) @Valid MaterialAnalyzePriceOrderQuery data) {
        if (data != null) {
            Map<String, Object> param = (Map<String, Object>) JSON.toJSON(data);
            // The query's queryType selects which order is looked up: highest price, lowest price
            // or latest.
            List<MaterialAnalyzePriceOrderResultDTO> result = (List<MaterialAnalyzePriceOrderResultDTO>) DispatchServiceHelper.invokeBizService("scmc", "pm",
                    "PurOrderServiceForAIService", "getPriceOrderByCompareType", new Object[]{param});
            return CustomApiResult.success(result);
        }
        return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
    }

    /**
     * 查询物料价格以及物料库存所有信息(智能价格分析)
     */
    @ApiPostMapping(value = "getPriceAndInvAllInfoV1", desc = "查询物料价格以及物料库存所有信息(智能价格分析)")
    public CustomApiResult<@ApiResponseBody("data") List<PriceAndInventoryInfoDTO>> getPriceAndInvAllInfo(@ApiParam(value = "", required = true) @Valid StatisticAndHistoryQueryDTO data) {
        if (data != null) {
            Map<String, Object> param = (Map<String, Object>) JSON.toJSON(data);
            // This endpoint takes the same query type, StatisticAndHistoryQueryDTO, as
            // getMaterialPriceStatisticAndHistoryData, so changing that DTO affects both requests.
            List<PriceAndInventoryInfoDTO> result = (List<PriceAndInventoryInfoDTO>) DispatchServiceHelper.invokeBizService("scmc", "pm",
                    "PurOrderServiceForAIService", "getPriceAndInvAllInfo", new Object[]{param});
            return CustomApiResult.success(result);
        }
        return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
    }

}
