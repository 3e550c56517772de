/*
 * Exposes AI chat session operations as OpenAPI POST endpoints under the pm app, each one a thin
 * pass-through. Every endpoint rejects a null body with a localized failure, turns the validated
 * DTO into a map with fastjson, and dispatches that map to the method of the same name on the
 * AIChatSessionService business service in the scmc/pm cloud. The endpoints share no state beyond
 * the service name constant, and none of them enforces a call order; any sequencing of sessions,
 * messages, tasks and child tasks is left to the business service.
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
import kd.bos.openapi.common.result.CustomApiResult;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.scmc.pm.webapi.dto.aichat.ChildTaskSaveDTO;
import kd.scmc.pm.webapi.dto.aichat.ChildTaskStatusDTO;
import kd.scmc.pm.webapi.dto.aichat.MessageSaveDTO;
import kd.scmc.pm.webapi.dto.aichat.SessionCreateDTO;
import kd.scmc.pm.webapi.dto.aichat.SessionListQueryDTO;
import kd.scmc.pm.webapi.dto.aichat.SessionUidDTO;
import kd.scmc.pm.webapi.dto.aichat.TaskSaveDTO;

/**
 * AI聊天会话数据的API
 */
@ApiController(value = "pm", desc = "AI聊天会话API")
public class AIChatSessionController {
	/**
	 * Name of the remote business service that every endpoint dispatches to, always paired with
	 * cloud "scmc" and app "pm", so retargeting all endpoints only needs this constant.
	 */
	private static final String SERVICE_NAME = "AIChatSessionService";

    /**
     * 查询会话列表
     */
	@ApiPostMapping(value = "listAIChatSession", desc = "获取会话列表")
	public CustomApiResult<List<Map<String, Object>>> listAIChatSession(
			@ApiParam(value = "", required = true) @Valid SessionListQueryDTO data) {
	    // A null body returns a fail result with an empty error code and the localized empty-input
	    // text instead of throwing; every endpoint here uses this same guard and the same resource
	    // key.
	    if (data == null){
		    return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
	    }
		// fastjson converts the DTO's bean properties into a JSONObject, which implements Map, so
		// the cast holds for a bean; this map is the single argument the service method receives.
		Map<String, Object> param = (Map<String, Object>) JSON.toJSON(data);
		// The cast checks only that the service returned a List, because element types are erased
		// at runtime, so a mismatch in element type only shows where elements are read.
		List<Map<String, Object>> result  = (List<Map<String, Object>>)DispatchServiceHelper.invokeBizService("scmc", "pm", SERVICE_NAME, "listAIChatSession", new Object[]{param});
		// A null return from the service still produces a success result carrying null data.
		return  CustomApiResult.success(result);
	}

    /**
     * 创建新会话
     */
	@ApiPostMapping(value = "chat/session/create", desc = "创建会话")
	public CustomApiResult<Map<String, Object>> createSession(
			@ApiParam(value = "", required = true) @Valid SessionCreateDTO data){
		if (data == null){
			return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
		}
		Map<String, Object> param = (Map<String, Object>) JSON.toJSON(data);
		// The map the service returns is passed back unchanged as the result data; the controller
		// adds no fields of its own.
		Map<String, Object> result  = (Map<String, Object>)DispatchServiceHelper.invokeBizService("scmc", "pm", SERVICE_NAME, "createSession", new Object[]{param});
		return CustomApiResult.success(result);
	}

    /**
     * 删除会话
     */
    @ApiPostMapping(value = "chat/session/delete", desc = "删除会话")
    public CustomApiResult<Map<String, Object>> deleteSession(
            @ApiParam(value = "", required = true) @Valid SessionUidDTO data){
        // Delete, detail and updateSessionInfo all take the same SessionUidDTO, so the service
        // tells them apart only by the method name in the dispatch call.
        if (data == null) {
            return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
        }
        Map<String, Object> param = (Map<String, Object>) JSON.toJSON(data);
        // This endpoint reports success whenever the dispatch returns without throwing; it does
        // not inspect the returned map.
        Map<String, Object> result = (Map<String, Object>) DispatchServiceHelper.invokeBizService("scmc", "pm", SERVICE_NAME, "deleteSession", new Object[]{param});
        return CustomApiResult.success(result);
    }

    /**
     * 根据会话id获取会话详情
     */
    @ApiPostMapping(value = "chat/session/detail", desc = "获取会话详情")
    public CustomApiResult<Map<String, Object>> getSessionDetail(
            @ApiParam(value = "", required = true) @Valid SessionUidDTO data) {
        if (data == null){
            return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
        }
        Map<String, Object> param = (Map<String, Object>) JSON.toJSON(data);
        // The service finds the session from the fields of SessionUidDTO; the controller does not
        // check whether the session exists.
        Map<String, Object> result  = (Map<String, Object>)DispatchServiceHelper.invokeBizService("scmc", "pm", SERVICE_NAME, "getSessionDetail", new Object[]{param});
        return CustomApiResult.success(result);
    }

    /**
     * 保存消息
     */
    @ApiPostMapping(value = "chat/message/save", desc = "保存消息")
    public CustomApiResult<Map<String, Object>> saveMessage(
            @ApiParam(value = "", required = true) @Valid MessageSaveDTO data) {
        if (data == null){
            return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
        }
        Map<String, Object> param = (Map<String, Object>) JSON.toJSON(data);
        // Only the null check yields a fail result here; any error raised inside the service
        // propagates as an exception instead.
        Map<String, Object> result  = (Map<String, Object>)DispatchServiceHelper.invokeBizService("scmc", "pm", SERVICE_NAME, "saveMessage", new Object[]{param});
        return CustomApiResult.success(result);
    }

    /**
     * 保存任务
     */
    @ApiPostMapping(value = "chat/task/save", desc = "保存任务")
    public CustomApiResult<Map<String, Object>> saveTask(
            @ApiParam(value = "", required = true) @Valid TaskSaveDTO data) {
        if (data == null){
            return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
        }
        Map<String, Object> param = (Map<String, Object>) JSON.toJSON(data);
        // Tasks and child tasks use separate DTOs and separate service methods, so changing one
        // payload shape does not affect the other.
        Map<String, Object> result  = (Map<String, Object>)DispatchServiceHelper.invokeBizService("scmc", "pm", SERVICE_NAME, "saveTask", new Object[]{param});
        return CustomApiResult.success(result);
    }

    /**
     * 保存子任务
     */
    @ApiPostMapping(value = "chat/child-task/save", desc = "保存子任务")
    public CustomApiResult<Map<String, Object>> saveChildTask(
            @ApiParam(value = "", required = true) @Valid ChildTaskSaveDTO data) {
        if (data == null){
            return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
        }
        Map<String, Object> param = (Map<String, Object>) JSON.toJSON(data);
        Map<String, Object> result  = (Map<String, Object>)DispatchServiceHelper.invokeBizService("scmc", "pm", SERVICE_NAME, "saveChildTask", new Object[]{param});
        return CustomApiResult.success(result);
    }

    /**
     * 更新子任务状态
     */
    @ApiPostMapping(value = "chat/child-task/updateStatus", desc = "更新子任务状态")
    public CustomApiResult<Map<String, Object>> updateChildTaskStatus(
            @ApiParam(value = "", required = true) @Valid ChildTaskStatusDTO data) {
        if (data == null){
            return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
        }
        Map<String, Object> param = (Map<String, Object>) JSON.toJSON(data);
        // The status payload is forwarded as given; the controller does not validate status values
        // or their transitions.
        Map<String, Object> result  = (Map<String, Object>)DispatchServiceHelper.invokeBizService("scmc", "pm", SERVICE_NAME, "updateChildTaskStatus", new Object[]{param});
        return CustomApiResult.success(result);
    }

    /**
     * 更新会话最后修改时间和标题
     */
    @ApiPostMapping(value = "chat/session/updateSessionInfo", desc = "更新会话最后修改时间和标题")
    public CustomApiResult<Map<String, Object>> updateSessionInfo(
            @ApiParam(value = "", required = true) @Valid SessionUidDTO data) {
        if (data == null){
            return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
        }
        Map<String, Object> param = (Map<String, Object>) JSON.toJSON(data);
        // The controller passes only the SessionUidDTO fields; whatever time and title values the
        // service writes come from the service, not from this endpoint.
        Map<String, Object> result  = (Map<String, Object>)DispatchServiceHelper.invokeBizService("scmc", "pm", SERVICE_NAME, "updateSessionInfo", new Object[]{param});
        return CustomApiResult.success(result);
    }
}
