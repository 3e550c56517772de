/*
 * Publishes base-data queries as POST endpoints of the open-API group "pm" and hands all lookup
 * work to a business service. Every endpoint follows one path: reject a null request with a
 * localized failure result, convert the request DTO to a key-value map with fastjson, call the
 * method of the same name on "BaseDataForAIService" in app "pm" of cloud "scmc" through
 * DispatchServiceHelper, and wrap the returned list in a success result. The class has no fields,
 * so the endpoints share no state and can be called in any order.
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
import kd.scmc.pm.webapi.dto.MaterialInvInfoAndInvQtyResultDTO;
import kd.scmc.pm.webapi.dto.MaterialInvInfoAndQtyQueryDTO;
import kd.scmc.pm.webapi.dto.MaterialInventoryQtyDTO;
import kd.scmc.pm.webapi.dto.MaterialInventoryQueryDTO;
import kd.scmc.pm.webapi.dto.MaterialInventoryResultDTO;
import kd.scmc.pm.webapi.dto.MaterialQueryDTO;
import kd.scmc.pm.webapi.dto.MaterialQueryResultDTO;
import kd.scmc.pm.webapi.dto.OrgQueryDTO;
import kd.scmc.pm.webapi.dto.OrgQueryResultDTO;
import kd.scmc.pm.webapi.dto.OrgRelationQueryDTO;
import kd.scmc.pm.webapi.dto.OrgRelationResultDTO;
import kd.scmc.pm.webapi.dto.PermissionCheckDTO;
import kd.scmc.pm.webapi.dto.PermissionResultDTO;
import kd.scmc.pm.webapi.dto.UserQueryDTO;
import kd.scmc.pm.webapi.dto.UserResultDTO;

/**
 * BOS OPEN API
 * 基础资料
 */
@ApiController(value = "pm", desc = "基础资料查询API")
public class BaseDataAIController {

    /**
     * The mapping value and the dispatched method name are the same string; renaming one without
     * the other still compiles, because the service method is found by name only at run time.
     */
    @ApiPostMapping(value = "queryMaterial", desc = "查询物料信息")
    public CustomApiResult<List<MaterialQueryResultDTO>> queryMaterial(@Valid @ApiParam(value = "", required = true) MaterialQueryDTO data) {
        // Only null is checked here; any field-level constraints on the DTO are left to @Valid.
        if(data != null) {
            Map<String, Object> param = (Map<String,Object>) JSON.toJSON(data);
            // The map is the service's sole argument, passed in an Object array. The cast to
            // List<MaterialQueryResultDTO> is unchecked: a non-List result fails at this line, but
            // a list holding maps or other objects passes and only throws ClassCastException when
            // a caller reads an element as the DTO type.
            List<MaterialQueryResultDTO> result = (List<MaterialQueryResultDTO>)DispatchServiceHelper.invokeBizService("scmc", "pm", "BaseDataForAIService", "queryMaterial", new Object[] {param});
            // A null or empty list from the service is still wrapped as success; only a null
            // request produces a failure result.
            return CustomApiResult.success(result);
        }else {
            // The error code is empty, and the message is loaded by resource key from the
            // scmc-pm-webapi project, with the Chinese literal as the default text and no format
            // arguments.
            return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
        }
    }

    @ApiPostMapping(value = "queryOrg", desc = "查询组织信息")
    public CustomApiResult<List<OrgQueryResultDTO>> queryOrg(@Valid @ApiParam(value = "", required = true) OrgQueryDTO data) {
        if(data != null) {
            Map<String, Object> param = (Map<String,Object>) JSON.toJSON(data);
            List<OrgQueryResultDTO> result = (List<OrgQueryResultDTO>)DispatchServiceHelper.invokeBizService("scmc", "pm", "BaseDataForAIService", "queryOrg", new Object[] {param});
            return CustomApiResult.success(result);
        }else {
            return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
        }
    }
   
    @ApiPostMapping(value = "getOrgRelation", desc = "查询委托组织")
    public CustomApiResult<List<OrgRelationResultDTO>> getOrgRelation(@Valid @ApiParam(value = "", required = true) OrgRelationQueryDTO data) {
        if(data != null) {
            Map<String, Object> param = (Map<String,Object>) JSON.toJSON(data);
            List<OrgRelationResultDTO> result = (List<OrgRelationResultDTO>)DispatchServiceHelper.invokeBizService("scmc", "pm", "BaseDataForAIService", "getOrgRelation", new Object[] {param});
            return CustomApiResult.success(result);
        }else {
            return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
        }
    }
       
    @ApiPostMapping(value = "queryMaterialInvInfo", desc = "查询物料库存信息")
    public CustomApiResult<List<MaterialInventoryResultDTO>> queryMaterialInvInfo(@Valid @ApiParam(value = "", required = true) MaterialInventoryQueryDTO data) {
        if(data != null) {
            Map<String, Object> param = (Map<String,Object>) JSON.toJSON(data);
            List<MaterialInventoryResultDTO> result = (List<MaterialInventoryResultDTO>)DispatchServiceHelper.invokeBizService("scmc", "pm", "BaseDataForAIService", "queryMaterialInvInfo", new Object[] {param});
            return CustomApiResult.success(result);
        }else {
            return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
        }
    }        
    
    /**
     * Takes the same query DTO as queryMaterialInvInfo; only the dispatched method name, and so
     * the element type of the result, differs.
     */
    @ApiPostMapping(value = "queryMaterialInventoryQty", desc = "查询物料可用库存数量、总库存数量")
    public CustomApiResult<List<MaterialInventoryQtyDTO>> queryMaterialInventoryQty(@Valid @ApiParam(value = "", required = true) MaterialInventoryQueryDTO data) {
        if(data != null) {
            Map<String, Object> param = (Map<String,Object>) JSON.toJSON(data);
            List<MaterialInventoryQtyDTO> result = (List<MaterialInventoryQtyDTO>)DispatchServiceHelper.invokeBizService("scmc", "pm", "BaseDataForAIService", "queryMaterialInventoryQty", new Object[] {param});
            return CustomApiResult.success(result);
        }else {
            return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
        }
    }     
        
    /**
     * Uses its own query DTO, MaterialInvInfoAndQtyQueryDTO, and dispatches to
     * getMaterialInvInfoAndInvQty for the combined result.
     */
    @ApiPostMapping(value = "getMaterialInvInfoAndInvQty", desc = "查询物料库存信息、物料可用库存数量、总库存数量")
    public CustomApiResult<List<MaterialInvInfoAndInvQtyResultDTO>> getMaterialInvInfoAndInvQty(@Valid @ApiParam(value = "", required = true) MaterialInvInfoAndQtyQueryDTO data) {
        if(data != null) {
            Map<String, Object> param = (Map<String,Object>) JSON.toJSON(data);
            List<MaterialInvInfoAndInvQtyResultDTO> result = (List<MaterialInvInfoAndInvQtyResultDTO>)DispatchServiceHelper.invokeBizService("scmc", "pm", "BaseDataForAIService", "getMaterialInvInfoAndInvQty", new Object[] {param});
            return CustomApiResult.success(result);
        }else {
            return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
        }
    }   
    
    @ApiPostMapping(value = "getUserInfo", desc = "查用户信息")
    public CustomApiResult<List<UserResultDTO>> getUserInfo(@ApiParam(value = "user") UserQueryDTO data) {
        if(data != null) {
            Map<String, Object> param = (Map<String,Object>) JSON.toJSON(data);
            List<UserResultDTO> result = (List<UserResultDTO>)DispatchServiceHelper.invokeBizService("scmc", "pm", "BaseDataForAIService", "getUserInfo", new Object[] {param});
            return CustomApiResult.success(result);
        }else {
            return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
        }
    }
    
    @ApiPostMapping(value = "checkHasPermission", desc = "校验权限")
    public CustomApiResult<List<PermissionResultDTO>> checkHasPermission(@ApiParam(value = "") PermissionCheckDTO data) {
        if(data != null) {
            Map<String, Object> param = (Map<String,Object>) JSON.toJSON(data);
            List<PermissionResultDTO> result = (List<PermissionResultDTO>)DispatchServiceHelper.invokeBizService("scmc", "pm", "BaseDataForAIService", "checkHasPermission", new Object[] {param});
            return CustomApiResult.success(result);
        }else {
            return CustomApiResult.fail("", ResManager.loadKDString("入参不能为空。", "PurOrderController_0", "scmc-pm-webapi", new Object[0]));
        }
    }    
}
