/*
 * Exposes three supplier-collaboration endpoints for purchase orders, each forwarding its request
 * to the "PmSupColService" business service (app "scmc", module "pm") and wrapping the return in a
 * success result. The status update and push-to-pay-apply endpoints pass their raw map unchanged.
 * The pre-payment selection endpoint first converts its list of DTOs to maps. A null or empty body
 * answers failed with the shared localized "input empty" message.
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
import kd.scmc.pm.webapi.dto.PurOrderSelectParam;

@ApiController(value="pm", desc="采购订单API")
public class PurOrderController
{
  @ApiPostMapping(value="updatePmBillStatus", desc="采购订单及变更单更新确认状态")
  public CustomApiResult<@ApiResponseBody("data") Boolean> updatePmBillStatus(@ApiParam(value="", required=true) @Valid Map<String, Object> data)
  {
    // Both null and an empty map are rejected, so a body of {} answers failed without calling the
    // service.
    if (data != null) { if (data.size() > 0)
      {
        Boolean result = (Boolean)DispatchServiceHelper.invokeBizService("scmc", "pm", "PmSupColService", "updatePmBillStatus", new Object[] { data });
        return CustomApiResult.success(result);
      }
    }
    return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
  }
  
  @ApiPostMapping(value="getPurOrderSelect", desc="采购订单协同预付选单")
  public CustomApiResult<@ApiResponseBody("data") List> getPurOrderSelect(@ApiParam(value="入参", required=true) @Valid List<PurOrderSelectParam> data)
  {
    if ((data != null) && 
      (data.size() > 0))
    {
      // fastjson turns the list into a JSONArray, which implements List, and turns each
      // PurOrderSelectParam into a map of its properties.
      List<Map<String, Object>> lists = (List)JSON.toJSON(data);
      // The service method is "getPurOrderSelects", which is not the same name as the endpoint.
      List<Map<String, Object>> datas = (List)DispatchServiceHelper.invokeBizService("scmc", "pm", "PmSupColService", "getPurOrderSelects", new Object[] { lists });
      return CustomApiResult.success(datas);
    }
    return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
  }
  
  @ApiPostMapping(value="purOrderPushPayApply", desc="采购订单下推付款申请单")
  public CustomApiResult<@ApiResponseBody("data") Map<String, Object>> purOrderPushPayApply(@ApiParam(value="", required=true) @Valid Map<String, Object> data)
  {
    if (data != null) {
      if (data.size() > 0)
      {
        // The map returned by the service is passed back as it is; the result is not checked here.
        Map<String, Object> result = (Map)DispatchServiceHelper.invokeBizService("scmc", "pm", "PmSupColService", "purOrderPushPayApply", new Object[] { data });
        return CustomApiResult.success(result);
      }
    }
    return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
  }
}
