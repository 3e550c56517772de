/*
 * Exposes purchase-order price analysis endpoints under the "pm" API controller. Most of them
 * convert the validated request DTO to a map with fastjson, pass it to the same-named method of
 * the "PurOrderServiceForAIService" business service (app "scmc", module "pm"), and return its
 * list as a success result. The save endpoint works differently: it rebuilds the request under the
 * field keys of the purchase apply bill, posts it to an internal OpenAPI save path, and answers
 * with the new bill id and number. Every endpoint answers failed with one localized "input empty"
 * message when its body is null.
 */
package kd.scmc.pm.webapi.controller;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.openapi.api.result.ApiSaveItemData;
import kd.bos.openapi.api.result.ApiSaveResult;
import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiParam;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.custom.annotation.ApiResponseBody;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.bos.openapi.common.result.OpenApiResult;
import kd.bos.openapi.common.util.OpenApiSdkUtil;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.coderule.CodeRuleServiceHelper;
import kd.scmc.pm.webapi.dto.MaterialAnalyzePriceOrderQuery;
import kd.scmc.pm.webapi.dto.MaterialAnalyzePriceOrderResultDTO;
import kd.scmc.pm.webapi.dto.MaterialHistoryPriceQueryDTO;
import kd.scmc.pm.webapi.dto.MaterialHistoryPriceResultDTO;
import kd.scmc.pm.webapi.dto.MaterialMonthAvgPriceDTO;
import kd.scmc.pm.webapi.dto.MaterialStatInfo;
import kd.scmc.pm.webapi.dto.PriceAndInventoryInfoDTO;
import kd.scmc.pm.webapi.dto.PriceOrderGroupBySupplierQueryDTO;
import kd.scmc.pm.webapi.dto.PurApplySaveDTO;
import kd.scmc.pm.webapi.dto.PurOrderEntryAnalyzeResultDTO;
import kd.scmc.pm.webapi.dto.PurOrderMaterialAnalyzeQueryDTO;
import kd.scmc.pm.webapi.dto.StatisticAndHistoryDataResultDTO;
import kd.scmc.pm.webapi.dto.StatisticAndHistoryQueryDTO;

@ApiController(value="pm", desc="采购订单AI相关API")
public class PurOrderAIController
{
  /**
   * Used only by the save endpoint, to log a failed lookup of the saved bill's id.
   */
  private static final Log logger = LogFactory.getLog(PurOrderAIController.class);
  
  /**
   * The internal OpenAPI path that savePurApplyBillForAI calls through OpenApiSdkUtil, with the
   * payload from changeRequestData wrapped under the key "data".
   */
  private static final String SAVE_URL = "/v2/pm/pm_purapplybill/purApplySaveForAI";
  
  @ApiPostMapping(value="analyzePurOrderMaterialEntriesPrice", desc="通过采购订单分析物料价格")
  public CustomApiResult<@ApiResponseBody("data") List<PurOrderEntryAnalyzeResultDTO>> analyzePurOrderMaterialEntriesPrice(@ApiParam(value="", required=true) @Valid PurOrderMaterialAnalyzeQueryDTO data)
  {
    if (data != null)
    {
      // fastjson turns a bean into a JSONObject, which implements Map, so this raw cast holds; the
      // service receives the DTO's property names as keys.
      Map<String, Object> param = (Map)JSON.toJSON(data);
      
      // The service and method names are plain strings and must match the remote service. The cast
      // to a generic list is unchecked, so a wrong element type only fails later, when the
      // elements are read.
      List<PurOrderEntryAnalyzeResultDTO> result = (List<PurOrderEntryAnalyzeResultDTO>)DispatchServiceHelper.invokeBizService("scmc", "pm", "PurOrderServiceForAIService", "analyzePurOrderMaterialEntriesPrice", new Object[] { param });
      return CustomApiResult.success(result);
    }
    // Fails with an empty code and the message keyed "PurOrderController_0", which every endpoint
    // in both controllers shares.
    return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
  }
  
  @ApiPostMapping(value="getMaterialPriceStatisticAndHistoryData", desc="查询采购订单统计的最高、最低、平均、采购价格以及历史价格数据集合")
  public CustomApiResult<@ApiResponseBody("data") List<StatisticAndHistoryDataResultDTO>> getMaterialPriceStatisticAndHistoryData(@ApiParam(value="", required=true) @Valid StatisticAndHistoryQueryDTO data)
  {
    if (data != null)
    {
      Map<String, Object> param = (Map)JSON.toJSON(data);
      
      List<StatisticAndHistoryDataResultDTO> result = (List<StatisticAndHistoryDataResultDTO>)DispatchServiceHelper.invokeBizService("scmc", "pm", "PurOrderServiceForAIService", "getMaterialPriceStatisticAndHistoryData", new Object[] { param });
      return CustomApiResult.success(result);
    }
    return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
  }
  
  @ApiPostMapping(value="listMaterialHistoryPrice", desc="查询采购订单物料历史价格")
  public CustomApiResult<@ApiResponseBody("data") List<List<MaterialHistoryPriceResultDTO>>> listMaterialHistoryPrice(@ApiParam(value="", required=true) @Valid MaterialHistoryPriceQueryDTO data)
  {
    if (data != null)
    {
      Map<String, Object> param = (Map)JSON.toJSON(data);
      
      // The result is a list of lists, and the business service decides how the prices are grouped
      // into the inner lists.
      List<List<MaterialHistoryPriceResultDTO>> result = (List<List<MaterialHistoryPriceResultDTO>>)DispatchServiceHelper.invokeBizService("scmc", "pm", "PurOrderServiceForAIService", "listMaterialHistoryPrice", new Object[] { param });
      return CustomApiResult.success(result);
    }
    return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
  }
  
  @ApiPostMapping(value="getMaterialAvgPriceEveryMonth", desc="查询物料各月平均价")
  public CustomApiResult<@ApiResponseBody("data") List<List<MaterialMonthAvgPriceDTO>>> getMaterialAvgPriceEveryMonth(@ApiParam(value="", required=true) @Valid MaterialHistoryPriceQueryDTO data)
  {
    if (data != null)
    {
      Map<String, Object> param = (Map)JSON.toJSON(data);
      
      List<List<MaterialMonthAvgPriceDTO>> result = (List<List<MaterialMonthAvgPriceDTO>>)DispatchServiceHelper.invokeBizService("scmc", "pm", "PurOrderServiceForAIService", "getMaterialAvgPriceEveryMonth", new Object[] { param });
      return CustomApiResult.success(result);
    }
    return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
  }
  
  @ApiPostMapping(value="getPriceOrderByCompareType", desc="查询物料最高价/最低价/最近采购订单信息")
  public CustomApiResult<@ApiResponseBody("data") List<MaterialAnalyzePriceOrderResultDTO>> getPriceOrderByCompareType(@ApiParam(value="", required=true) @Valid MaterialAnalyzePriceOrderQuery data)
  {
    if (data != null)
    {
      Map<String, Object> param = (Map)JSON.toJSON(data);
      
      List<MaterialAnalyzePriceOrderResultDTO> result = (List<MaterialAnalyzePriceOrderResultDTO>)DispatchServiceHelper.invokeBizService("scmc", "pm", "PurOrderServiceForAIService", "getPriceOrderByCompareType", new Object[] { param });
      return CustomApiResult.success(result);
    }
    return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
  }
  
  @ApiPostMapping(value="getLatestPriceOrderGroupBySupplier", desc="查询物料各供应商最近采购订单信息")
  public CustomApiResult<@ApiResponseBody("data") List<MaterialHistoryPriceResultDTO>> getLatestPriceOrderGroupBySupplier(@ApiParam(value="", required=true) @Valid PriceOrderGroupBySupplierQueryDTO data)
  {
    if (data != null)
    {
      Map<String, Object> param = (Map)JSON.toJSON(data);
      
      List<MaterialHistoryPriceResultDTO> result = (List<MaterialHistoryPriceResultDTO>)DispatchServiceHelper.invokeBizService("scmc", "pm", "PurOrderServiceForAIService", "getLatestPriceOrderGroupBySupplier", new Object[] { param });
      return CustomApiResult.success(result);
    }
    return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
  }
  
  @ApiPostMapping(value="getPriceAndInvAllInfo", desc="查询物料价格以及物料库存所有信息")
  public CustomApiResult<@ApiResponseBody("data") List<PriceAndInventoryInfoDTO>> getPriceAndInvAllInfo(@ApiParam(value="", required=true) @Valid StatisticAndHistoryQueryDTO data)
  {
    if (data != null)
    {
      Map<String, Object> param = (Map)JSON.toJSON(data);
      
      List<PriceAndInventoryInfoDTO> result = (List<PriceAndInventoryInfoDTO>)DispatchServiceHelper.invokeBizService("scmc", "pm", "PurOrderServiceForAIService", "getPriceAndInvAllInfo", new Object[] { param });
      return CustomApiResult.success(result);
    }
    return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
  }
  
  @ApiPostMapping(value="savePurApplyBillForAI", desc="保存采购申请单")
  public CustomApiResult<@ApiResponseBody("data") Map<String, Object>> savePurApplyBillForAI(@ApiParam(value="", required=true) @Valid PurApplySaveDTO data)
  {
    if (data != null)
    {
      Map<String, Object> param = (Map)JSON.toJSON(data);
      // changeRequestData fills this map and may generate the bill number, so the map must be
      // complete before the invoke call and before billNo is read from it.
      Map<String, Object> saveData = new HashMap<>();
      changeRequestData(param, saveData);
      Map<String, Object> requestParam = new HashMap<>();
      requestParam.put("data", saveData);
      OpenApiResult resultApi = OpenApiSdkUtil.invoke(SAVE_URL, requestParam);
      Map<String, Object> result = new HashMap<>();
      // This cast is outside the try, so a data object of another type propagates. A null data
      // object or null result list fails inside the try, is logged, and the save answers failed.
      ApiSaveResult dataObj = (ApiSaveResult)resultApi.getData();
      try
      {
        List<ApiSaveItemData> results = dataObj.getResult();
        // Only the first item's id is read, so a save that returns several items reports just that
        // one.
        if (!results.isEmpty())
        {
          String id = results.get(0).getId();
          result.put("billId", id);
        }
      }
      catch (Exception e)
      {
        logger.error("反射获取保存单据id失败:", e.getMessage());
      }
      if (result.get("billId") == null)
      {
        return CustomApiResult.fail("", ResManager.loadKDString("保存失败。", "PurOrderController_1", "scmc-pm-webapi", new Object[0]));
      }
      // The bill number comes from the payload, either supplied by the caller or generated.
      result.put("billNo", saveData.get("billno"));
      // The whole save result object is returned as well, under "data", next to billId and billNo.
      result.put("data", resultApi.getData());
      return CustomApiResult.success(result);
    }
    return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
  }
  
  // Maps the request fields onto the field keys of the purchase apply bill save API.
  private void changeRequestData(Map<String, Object> param, Map<String, Object> saveData)
  {
    // A billNo supplied by the caller is passed through as it is, and no code-rule number is drawn
    // in that case.
    if (null != param.get("billNo"))
    {
      saveData.put("billno", param.get("billNo"));
    }
    else
    {
      // The number is generated from the "pm_purapplybill" code rule against a blank new object.
      // This happens before the save, so a failed save still uses up this number.
      String schemeNum = CodeRuleServiceHelper.getNumber("pm_purapplybill", BusinessDataServiceHelper.newDynamicObject("pm_purapplybill"), null);
      saveData.put("billno", schemeNum);
    }
    // When no orgId is given, the organization defaults to the org id of the current
    // RequestContext.
    if (param.get("orgId") != null) {
      saveData.put("org_id", param.get("orgId"));
    } else {
      saveData.put("org_id", RequestContext.get().getOrgId());
    }
    // istax is set only when the request gives it; otherwise the key is left out of the payload.
    if (param.get("isTax") != null) {
      saveData.put("istax", param.get("isTax"));
    }
    // The currency is always set by name, using the localized string keyed
    // "PurOrderController_currency_name", whatever the request holds.
    saveData.put("currency_name", ResManager.loadKDString("人民币", "PurOrderController_currency_name", "scmc-pm-webapi", new Object[0]));
    List<Map<String, Object>> billEntry = new ArrayList<>();
    // An absent billEntry returns before "billentry" is put, so the payload has no entry key at
    // all. A present but empty list instead sends "billentry" as an empty list.
    if (param.get("billEntry") == null) {
      return;
    }
    // JSON.toJSON also converted the nested entry DTOs, so each element here is a map keyed by the
    // entry DTO's property names.
    List<Map<String, Object>> entryMapList = (List)param.get("billEntry");
    if (entryMapList != null && 
      entryMapList.size() > 0) {
      for (Map<String, Object> objectMap : entryMapList)
      {
        // entries without a material are skipped
        if (null != objectMap.get("materialMasterId"))
        {
          Map<String, Object> entry = new HashMap<>();
          // applyqty, price and priceandtax are copied even when null, but unit, supplier name and
          // supplier id are added only when present. For example, {materialMasterId: 5, applyQty:
          // 2} becomes {applyqty: 2, price: null, priceandtax: null, material_masterid_id: 5}.
          entry.put("applyqty", objectMap.get("applyQty"));
          entry.put("price", objectMap.get("price"));
          entry.put("priceandtax", objectMap.get("priceAndTax"));
          if (null != objectMap.get("unitName")) {
            entry.put("unit_name", objectMap.get("unitName"));
          }
          entry.put("material_masterid_id", objectMap.get("materialMasterId"));
          if (null != objectMap.get("supplierName")) {
            entry.put("supplier_name", objectMap.get("supplierName"));
          }
          if (null != objectMap.get("supplierId")) {
            entry.put("supplier_id", objectMap.get("supplierId"));
          }
          billEntry.add(entry);
        }
      }
    }
    saveData.put("billentry", billEntry);
  }
  
  @ApiPostMapping(value="getMostPurMaterialRecentMonth", desc="统计最近一月采购订单采购频次信息")
  public CustomApiResult<@ApiResponseBody("data") List<MaterialStatInfo>> getMostPurMaterialRecentMonth(@ApiParam(value="", required=true) @Valid MaterialHistoryPriceQueryDTO data)
  {
    if (data != null)
    {
      Map<String, Object> param = (Map)JSON.toJSON(data);
      // Returns the service's statistics list unchanged; the one-month window comes from the
      // endpoint's description and is not applied here.
      List<MaterialStatInfo> result = (List<MaterialStatInfo>)DispatchServiceHelper.invokeBizService("scmc", "pm", "PurOrderServiceForAIService", "getMostPurMaterialRecentMonth", new Object[] { param });
      return CustomApiResult.success(result);
    }
    return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
  }
}
