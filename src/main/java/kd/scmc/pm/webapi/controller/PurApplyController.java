/*
 * Exposes purchase-application operations as POST endpoints in open-API group "pm", each
 * forwarding the request body as is to a business service in app "pm" of cloud "scmc" through
 * DispatchServiceHelper. The body is already a map, so no conversion step is needed. Null and
 * empty maps are both rejected with a localized failure; otherwise the service result is cast to
 * the declared type and wrapped as success. The first endpoint goes to PurApplyService, the other
 * two to PmSupColService.
 */
package kd.scmc.pm.webapi.controller;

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

@ApiController(value = "pm", desc = "采购申请单API")
public class PurApplyController {

    @ApiPostMapping(value = "updateOperatorAndGroup", desc = "采购申请单更新分录采购信息")
    public CustomApiResult<@ApiResponseBody("data") List<Map<String, Object>>> updateOperatorAndGroup(@Valid @ApiParam(value = "", required = true) Map<Long, Map<String, Object>> data) {
        // The size check follows the null test, so an empty map also fails instead of reaching the
        // service.
        if(data != null && data.size() > 0) {
            // Each key of the incoming map is a Long; the unchecked cast means element types are
            // only checked when a caller reads them.
            List<Map<String, Object>> result = (List<Map<String, Object>>)DispatchServiceHelper.invokeBizService("scmc", "pm", "PurApplyService", "updateOperatorAndGroup", new Object[] {data});
            return CustomApiResult.success(result);
        }else {
            return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurApplyController_0", "scmc-pm-webapi", new Object[0]));
        }
        
    }
    
    @ApiPostMapping(value = "updatePmApplyChangeStatus", desc = "采购申请单更新变更状态")
    public CustomApiResult<@ApiResponseBody("data") Boolean> updatePmApplyChangeStatus(@Valid @ApiParam(value = "", required = true) Map<String, Object> data) {
        if(data != null && data.size() > 0) {
            // A non-Boolean result throws ClassCastException here; a null return is passed on as
            // success data.
            Boolean result = (Boolean)DispatchServiceHelper.invokeBizService("scmc", "pm", "PmSupColService", "updatePmApplyChangeStatus", new Object[] {data});
            return CustomApiResult.success(result);
        }else {
            return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurApplyController_0", "scmc-pm-webapi", new Object[0]));
        }
        
    }
    
    @ApiPostMapping(value = "purApplyPushOrder", desc = "采购申请单下推采购订单")
    public CustomApiResult<@ApiResponseBody("data") Map<String, Object>> purApplyPushOrder(@Valid @ApiParam(value = "", required = true) Map<String, Object> data) {
        if(data != null && data.size() > 0) {
            Map<String, Object> result = (Map<String, Object>)DispatchServiceHelper.invokeBizService("scmc", "pm", "PmSupColService", "purApplyPushOrder", new Object[] {data});
            return CustomApiResult.success(result);
        }else {
            return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurApplyController_0", "scmc-pm-webapi", new Object[0]));
        }
        
    }    
    
}
