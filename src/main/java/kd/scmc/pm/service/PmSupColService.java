/*
 * Updates status fields on purchase requisitions and orders, pushes a requisition into one new
 * purchase order per supplier, lists orders for prepayment selection with computed totals, and
 * pushes an order into a payment application. Bills are found by bill number through byBillNo,
 * which the other services in the package also call. New bills get their number from the code rule
 * service under the source bill's org before they are saved.
 */
package kd.scmc.pm.service;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.coderule.CodeRuleServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * 采购协同服务：采购申请单、采购订单的状态更新与下推（PurApplyController、PurOrderController 调用）
 */
public class PmSupColService {

    private static final String APPLY = "pm_purapplybill";
    private static final String ORDER = "pm_purorderbill";

    /**
     * {"billNo", "changeStatus"}：更新采购申请单的变更状态，找到并保存时为 true
     */
    public Boolean updatePmApplyChangeStatus(Map<String, Object> data) {
        // The status value is stored as passed, with no check on its content.
        return updateStatus(byBillNo(APPLY, data.get("billNo")), "changestatus", data.get("changeStatus"));
    }

    /**
     * {"billNo", "confirmStatus"}：更新采购订单或采购订单变更单的确认状态，找到并保存时为 true
     */
    public Boolean updatePmBillStatus(Map<String, Object> data) {
        DynamicObject bill = byBillNo(ORDER, data.get("billNo"));
        // The change-bill entity is searched only when no purchase order has that number.
        return updateStatus(bill != null ? bill : byBillNo("pm_xpurorderbill", data.get("billNo")), "confirmstatus", data.get("confirmStatus"));
    }

    private static Boolean updateStatus(DynamicObject bill, String field, Object status) {
        // An unknown bill returns false without saving anything.
        if (bill == null) {
            return false;
        }
        bill.set(field, status);
        SaveServiceHelper.save(new DynamicObject[]{bill});
        return true;
    }

    /**
     * {"billNo"}：采购申请单按分录的建议供应商各下推一张采购订单，返回其 billNos、billIds
     */
    public Map<String, Object> purApplyPushOrder(Map<String, Object> data) {
        List<Object> billNos = new ArrayList<>();
        List<Object> billIds = new ArrayList<>();
        DynamicObject apply = byBillNo(APPLY, data.get("billNo"));
        Map<Object, DynamicObject> orders = new LinkedHashMap<>();
        // An unknown requisition loops over an empty list, creates no orders and returns empty
        // billNos and billIds.
        for (DynamicObject applyEntry : apply == null ? new ArrayList<DynamicObject>() : apply.getDynamicObjectCollection("billentry")) {
            // Entries with the same supplier share one order. Example: entries for suppliers A, B,
            // A give two orders, A's with two lines. LinkedHashMap keeps first-seen order for the
            // returned lists, and entries without a supplier are grouped under the null key.
            DynamicObject order = orders.computeIfAbsent(applyEntry.get("supplier"), supplier -> {
                DynamicObject newOrder = BusinessDataServiceHelper.newDynamicObject(ORDER);
                newOrder.set("org", apply.get("org"));
                newOrder.set("supplier", supplier);
                newOrder.set("biztime", new Date());
                newOrder.set("settlecurrency", apply.get("currency"));
                return newOrder;
            });
            DynamicObject entry = order.getDynamicObjectCollection("billentry").addNew();
            // The order line takes the material from the requisition entry's material_masterid.
            entry.set("material", applyEntry.get("material_masterid"));
            entry.set("unit", applyEntry.get("unit"));
            entry.set("qty", applyEntry.get("applyqty"));
            entry.set("price", applyEntry.get("price"));
            entry.set("priceandtax", applyEntry.get("priceandtax"));
        }
        for (DynamicObject order : orders.values()) {
            // Numbering happens after all lines are added because the code rule receives the whole
            // order object.
            order.set("billno", CodeRuleServiceHelper.getNumber(ORDER, order, apply.getString("org")));
            // Each order is saved in its own call.
            SaveServiceHelper.save(new DynamicObject[]{order});
            billNos.add(order.get("billno"));
            billIds.add(order.getPkValue());
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("billNos", billNos);
        result.put("billIds", billIds);
        return result;
    }

    /**
     * 预付选单：符合各选单参数（组织、供应商、单号，传了的）的采购订单及其价税合计
     */
    public List<Map<String, Object>> getPurOrderSelects(List<Map<String, Object>> params) {
        // Keyed by primary key, so an order matched by several params appears once, at the
        // position of its first match.
        Map<Object, Map<String, Object>> selects = new LinkedHashMap<>();
        for (Map<String, Object> param : params) {
            List<QFilter> filters = new ArrayList<>();
            if (param.get("orgId") != null) {
                filters.add(new QFilter("org", "=", param.get("orgId")));
            }
            if (param.get("supplierId") != null) {
                filters.add(new QFilter("supplier", "=", param.get("supplierId")));
            }
            if (param.get("billNo") != null) {
                filters.add(new QFilter("billno", "=", param.get("billNo")));
            }
            // Only the criteria passed in each param are applied.
            for (DynamicObject order : BusinessDataServiceHelper.load(ORDER, filters.toArray(new QFilter[0]))) {
                Map<String, Object> select = new LinkedHashMap<>();
                select.put("billId", order.getPkValue());
                select.put("billNo", order.get("billno"));
                select.put("orgId", order.get("org"));
                select.put("supplierId", order.get("supplier"));
                select.put("amount", amount(order));
                selects.put(order.getPkValue(), select);
            }
        }
        return new ArrayList<>(selects.values());
    }

    /**
     * {"billNo"}：采购订单下推付款申请单，金额为订单的价税合计；订单不存在时为空
     */
    public Map<String, Object> purOrderPushPayApply(Map<String, Object> data) {
        DynamicObject order = byBillNo(ORDER, data.get("billNo"));
        if (order == null) {
            return null;
        }
        DynamicObject payApply = BusinessDataServiceHelper.newDynamicObject("ap_payapply");
        payApply.set("org", order.get("org"));
        payApply.set("supplier", order.get("supplier"));
        payApply.set("sourcebillno", order.get("billno"));
        // The amount is recomputed from the order lines rather than read from a field on the
        // order.
        payApply.set("amount", amount(order));
        payApply.set("billno", CodeRuleServiceHelper.getNumber("ap_payapply", payApply, order.getString("org")));
        SaveServiceHelper.save(new DynamicObject[]{payApply});
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("billId", payApply.getPkValue());
        result.put("billNo", payApply.get("billno"));
        result.put("amount", payApply.get("amount"));
        return result;
    }

    /**
     * 价税合计：各分录 数量 x 含税单价 之和
     */
    private static BigDecimal amount(DynamicObject order) {
        BigDecimal amount = BigDecimal.ZERO;
        for (DynamicObject entry : order.getDynamicObjectCollection("billentry")) {
            amount = amount.add(entry.getBigDecimal("qty").multiply(entry.getBigDecimal("priceandtax")));
        }
        return amount;
    }

    /**
     * Package-visible; the other services use it to load purchase orders by number.
     */
    static DynamicObject byBillNo(String entity, Object billNo) {
        return BusinessDataServiceHelper.loadSingle(entity, new QFilter[]{new QFilter("billno", "=", billNo)});
    }
}
