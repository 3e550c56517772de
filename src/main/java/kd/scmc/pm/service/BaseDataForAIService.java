/*
 * Looks up materials, organizations, users, delegation relations, inventory settings and real-time
 * stock balances, and packs the results into DTOs. The lookups share the helpers load, byId and
 * name, which the other services in the package also call. getMaterialInvInfoAndInvQty combines,
 * for each material, the first inventory-settings row, the summed balance and the purchase
 * recommendation from isRecommended. checkHasPermission resolves the organization from a purchase
 * order when asked to, then tests for a user-organization grant row.
 */
package kd.scmc.pm.service;

import com.alibaba.fastjson.util.TypeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.scmc.pm.webapi.dto.MaterialInvInfoAndInvQtyResultDTO;
import kd.scmc.pm.webapi.dto.MaterialInventoryQtyDTO;
import kd.scmc.pm.webapi.dto.MaterialInventoryResultDTO;
import kd.scmc.pm.webapi.dto.MaterialQueryResultDTO;
import kd.scmc.pm.webapi.dto.OrgQueryResultDTO;
import kd.scmc.pm.webapi.dto.OrgRelationResultDTO;
import kd.scmc.pm.webapi.dto.PermissionResultDTO;
import kd.scmc.pm.webapi.dto.UserResultDTO;

/**
 * 基础资料及库存查询服务（BaseDataAIController 调用）
 */
public class BaseDataForAIService {

    public List<MaterialQueryResultDTO> queryMaterial(Map<String, Object> param) {
        List<MaterialQueryResultDTO> result = new ArrayList<>();
        // Each criterion passed as materialId, materialNumber or materialName becomes one filter
        // in the array.
        for (DynamicObject material : load("bd_material", byIdNumberOrName(param, "material"))) {
            MaterialQueryResultDTO dto = new MaterialQueryResultDTO();
            dto.setMaterialId(material.getLong("id"));
            dto.setMaterialNumber(material.getString("number"));
            dto.setMaterialName(material.getString("name"));
            dto.setModelNum(material.getString("modelnum"));
            dto.setBaseUnitId(material.getLong("baseunit"));
            // The unit name costs one extra load per material.
            dto.setBaseUnitName(name("bd_measureunits", material.get("baseunit")));
            result.add(dto);
        }
        return result;
    }

    public List<OrgQueryResultDTO> queryOrg(Map<String, Object> param) {
        List<OrgQueryResultDTO> result = new ArrayList<>();
        for (DynamicObject org : load("bos_org", byIdNumberOrName(param, "org"))) {
            OrgQueryResultDTO dto = new OrgQueryResultDTO();
            dto.setOrgId(org.getLong("id"));
            dto.setOrgNumber(org.getString("number"));
            dto.setOrgName(org.getString("name"));
            result.add(dto);
        }
        return result;
    }

    public List<UserResultDTO> getUserInfo(Map<String, Object> param) {
        List<UserResultDTO> result = new ArrayList<>();
        for (DynamicObject user : load("bos_user", byIdNumberOrName(param, "user"))) {
            UserResultDTO dto = new UserResultDTO();
            dto.setUserId(user.getLong("id"));
            dto.setUserNumber(user.getString("number"));
            dto.setUserName(user.getString("name"));
            result.add(dto);
        }
        return result;
    }

    /**
     * 委托组织：orgId 以 fromViewType 委托给 toViewType 的组织
     */
    public List<OrgRelationResultDTO> getOrgRelation(Map<String, Object> param) {
        // The relation is matched on the source org together with both view types.
        QFilter filter = new QFilter("fromorg", "=", param.get("orgId"))
                .and(new QFilter("fromviewtype", "=", param.get("fromViewType")))
                .and(new QFilter("toviewtype", "=", param.get("toViewType")));
        List<OrgRelationResultDTO> result = new ArrayList<>();
        for (DynamicObject relation : load("pm_orgrelation", filter)) {
            // The target org row only supplies number and name; when it is missing, the id is
            // still set and those two stay null.
            DynamicObject org = byId("bos_org", relation.get("toorg"));
            OrgRelationResultDTO dto = new OrgRelationResultDTO();
            dto.setOrgId(relation.getLong("toorg"));
            dto.setOrgNumber(org == null ? null : org.getString("number"));
            dto.setOrgName(org == null ? null : org.getString("name"));
            result.add(dto);
        }
        return result;
    }

    public List<MaterialInventoryResultDTO> queryMaterialInvInfo(Map<String, Object> param) {
        Object materialId = param.get("materialId");
        QFilter filter = new QFilter("material", "=", materialId).and(new QFilter("createorg", "=", param.get("createOrgId")));
        // The material is loaded once outside the loop because every settings row is filtered to
        // the same materialId.
        DynamicObject material = byId("bd_material", materialId);
        List<MaterialInventoryResultDTO> result = new ArrayList<>();
        for (DynamicObject info : load("bd_materialinventoryinfo", filter)) {
            MaterialInventoryResultDTO dto = new MaterialInventoryResultDTO();
            dto.setMaterialId(info.getLong("material"));
            dto.setMaterialNumber(material == null ? null : material.getString("number"));
            dto.setMaterialName(material == null ? null : material.getString("name"));
            dto.setCreateOrgId(info.getLong("createorg"));
            dto.setCreateOrgName(name("bos_org", info.get("createorg")));
            dto.setInventoryUnitId(info.getLong("inventoryunit"));
            dto.setInventoryUnitName(name("bd_measureunits", info.get("inventoryunit")));
            // The alert flags and their levels are copied as stored; isRecommended reads these
            // three pairs.
            dto.setMinInvAlert(info.getBoolean("isminalert"));
            dto.setMinInvQty(info.getBigDecimal("mininvqty"));
            dto.setMaxInvAlert(info.getBoolean("ismaxalert"));
            dto.setMaxInvQty(info.getBigDecimal("maxinvqty"));
            dto.setSafteyInvAlert(info.getBoolean("issafetyalert"));
            dto.setSafteyInvQty(info.getBigDecimal("safetyinvqty"));
            dto.setReorderPointAlert(info.getBoolean("isreorderalert"));
            dto.setReorderPointQty(info.getBigDecimal("reorderpoint"));
            dto.setReorderBatchQty(info.getBigDecimal("reorderbatch"));
            dto.setConsumption(info.getBigDecimal("consumption"));
            result.add(dto);
        }
        return result;
    }

    /**
     * 即时库存汇总：可用量 = 库存量 - 锁定量，无库存记录时为 0
     */
    public List<MaterialInventoryQtyDTO> queryMaterialInventoryQty(Map<String, Object> param) {
        // Balances use column org while inventory settings use createorg; both are filtered by the
        // same createOrgId.
        QFilter filter = new QFilter("material", "=", param.get("materialId")).and(new QFilter("org", "=", param.get("createOrgId")));
        BigDecimal qty = BigDecimal.ZERO;
        BigDecimal baseQty = BigDecimal.ZERO;
        BigDecimal lockQty = BigDecimal.ZERO;
        BigDecimal lockBaseQty = BigDecimal.ZERO;
        // Example: rows with qty 10, lock 3 and qty 5, lock 0 sum to total 15, lock 3, usable 12.
        for (DynamicObject balance : load("im_inv_realbalance", filter)) {
            qty = qty.add(balance.getBigDecimal("qty"));
            baseQty = baseQty.add(balance.getBigDecimal("baseqty"));
            lockQty = lockQty.add(balance.getBigDecimal("lockqty"));
            lockBaseQty = lockBaseQty.add(balance.getBigDecimal("lockbaseqty"));
        }
        MaterialInventoryQtyDTO dto = new MaterialInventoryQtyDTO();
        // castToLong turns a string or number id into a Long for the DTO.
        dto.setMaterialId(TypeUtils.castToLong(param.get("materialId")));
        dto.setOrgId(TypeUtils.castToLong(param.get("createOrgId")));
        dto.setTotalQty(qty);
        dto.setTotalBaseQty(baseQty);
        dto.setTotalLockQty(lockQty);
        dto.setTotalLockBaseQty(lockBaseQty);
        dto.setTotalCanUseQty(qty.subtract(lockQty));
        dto.setTotalCanUseBaseQty(baseQty.subtract(lockBaseQty));
        // Exactly one DTO is returned, even when no balance row matched.
        return Collections.singletonList(dto);
    }

    public List<MaterialInvInfoAndInvQtyResultDTO> getMaterialInvInfoAndInvQty(Map<String, Object> param) {
        List<MaterialInvInfoAndInvQtyResultDTO> result = new ArrayList<>();
        // A missing materialIdList yields an empty result.
        List<?> materialIds = (List<?>) param.get("materialIdList");
        for (Object materialId : materialIds == null ? Collections.emptyList() : materialIds) {
            Map<String, Object> query = new HashMap<>();
            query.put("materialId", materialId);
            query.put("createOrgId", param.get("createOrgId"));
            List<MaterialInventoryResultDTO> infos = queryMaterialInvInfo(query);
            MaterialInvInfoAndInvQtyResultDTO dto = new MaterialInvInfoAndInvQtyResultDTO();
            // Only the first settings row is used when several match; the result is null when none
            // match.
            dto.setInventoryResult(infos.isEmpty() ? null : infos.get(0));
            // queryMaterialInventoryQty returns a one-element list, so get(0) takes its only DTO.
            dto.setInventoryQtyResult(queryMaterialInventoryQty(query).get(0));
            dto.setRecommended(isRecommended(dto.getInventoryResult(), dto.getInventoryQtyResult().getTotalCanUseQty()));
            result.add(dto);
        }
        return result;
    }

    /**
     * 可用量低于已启用的最小库存、安全库存或再订货点时推荐采购；有启用的预警而未低于时不推荐；都未启用时为空
     */
    static Boolean isRecommended(MaterialInventoryResultDTO info, BigDecimal canUseQty) {
        // With no settings row there is no basis for a recommendation, so the result is null.
        if (info == null) {
            return null;
        }
        Boolean recommended = null;
        BigDecimal[] levels = {info.getMinInvQty(), info.getSafteyInvQty(), info.getReorderPointQty()};
        Boolean[] enabled = {info.getMinInvAlert(), info.getSafteyInvAlert(), info.getReorderPointAlert()};
        for (int i = 0; i < levels.length; i++) {
            // Once true, the result stays true. Example: min enabled at 5, safety disabled,
            // reorder enabled at 10, usable 7. Min gives 7<5 false; reorder gives false||7<10
            // true, so the result is true.
            if (Boolean.TRUE.equals(enabled[i])) {
                recommended = Boolean.TRUE.equals(recommended) || canUseQty.compareTo(levels[i]) < 0;
            }
        }
        return recommended;
    }

    /**
     * checkType "org"：用户是否有该组织权限；"bill"：用户是否有该采购订单所属组织的权限
     */
    public List<PermissionResultDTO> checkHasPermission(Map<String, Object> param) {
        Object orgId = param.get("orgId");
        // For "bill", the passed orgId is replaced by the purchase order's org. An unknown bill
        // number gives a null org, and the answer is 0 without a grant query.
        if ("bill".equals(param.get("checkType"))) {
            DynamicObject order = PmSupColService.byBillNo("pm_purorderbill", param.get("billNo"));
            orgId = order == null ? null : order.get("org");
        }
        PermissionResultDTO dto = new PermissionResultDTO();
        QFilter grant = new QFilter("user", "=", param.get("userId")).and(new QFilter("org", "=", orgId));
        // hasPermission is an integer, 1 or 0, rather than a boolean.
        dto.setHasPermission(orgId != null && QueryServiceHelper.exists("perm_userorg", new QFilter[]{grant}) ? 1 : 0);
        return Collections.singletonList(dto);
    }

    /**
     * 按 id、编码或名称（包含）过滤，键为 prefix + Id/Number/Name
     */
    private static QFilter[] byIdNumberOrName(Map<String, Object> param, String prefix) {
        List<QFilter> filters = new ArrayList<>();
        if (param.get(prefix + "Id") != null) {
            filters.add(new QFilter("id", "=", param.get(prefix + "Id")));
        }
        if (param.get(prefix + "Number") != null) {
            filters.add(new QFilter("number", "=", param.get(prefix + "Number")));
        }
        if (param.get(prefix + "Name") != null) {
            filters.add(new QFilter("name", "like", "%" + param.get(prefix + "Name") + "%"));
        }
        return filters.toArray(new QFilter[0]);
    }

    /**
     * Thin wrapper, package-visible so the other services share it.
     */
    static DynamicObject[] load(String entity, QFilter... filters) {
        return BusinessDataServiceHelper.load(entity, filters);
    }

    /**
     * 基础资料的名称
     */
    static String name(String entity, Object id) {
        DynamicObject row = byId(entity, id);
        return row == null ? null : row.getString("name");
    }

    /**
     * A null id returns null without querying.
     */
    static DynamicObject byId(String entity, Object id) {
        return id == null ? null : BusinessDataServiceHelper.loadSingle(entity, new QFilter[]{new QFilter("id", "=", id)});
    }
}
