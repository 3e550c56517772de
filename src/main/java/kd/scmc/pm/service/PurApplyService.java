/*
 * Writes purchaser and purchase group onto requisition entries chosen by entry id. It loads every
 * requisition, matches entries in memory, and saves only the bills that had an entry changed. It
 * returns one map per updated entry with the bill number, entry id and the values now on the
 * entry.
 */
package kd.scmc.pm.service;

import com.alibaba.fastjson.util.TypeUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * 采购申请单服务（PurApplyController 调用）
 */
public class PurApplyService {

    /**
     * {分录id: {"operator", "operatorGroup"}} 写入采购申请单分录的采购员、采购组；每条更新的分录返回一个 map
     */
    public List<Map<String, Object>> updateOperatorAndGroup(Map<Long, Map<String, Object>> data) {
        List<Map<String, Object>> result = new ArrayList<>();
        // No filter is passed, so every requisition is loaded and scanned.
        for (DynamicObject bill : BusinessDataServiceHelper.load("pm_purapplybill", null)) {
            boolean changed = false;
            for (DynamicObject entry : bill.getDynamicObjectCollection("billentry")) {
                Map<String, Object> purchaseInfo = data.get(entry.getLong("id"));
                // Entries whose id is not in data are left untouched; ids in data that match no
                // entry produce no map.
                if (purchaseInfo == null) {
                    continue;
                }
                // A missing operator or operatorGroup casts to null and writes null to the entry.
                entry.set("operator", TypeUtils.castToLong(purchaseInfo.get("operator")));
                entry.set("operatorgroup", TypeUtils.castToLong(purchaseInfo.get("operatorGroup")));
                Map<String, Object> updated = new LinkedHashMap<>();
                updated.put("billNo", bill.getString("billno"));
                updated.put("entryId", entry.getLong("id"));
                updated.put("operator", entry.get("operator"));
                updated.put("operatorGroup", entry.get("operatorgroup"));
                result.add(updated);
                changed = true;
            }
            if (changed) {
                // One save per bill, after all of its entries are updated.
                SaveServiceHelper.save(new DynamicObject[]{bill});
            }
        }
        return result;
    }
}
