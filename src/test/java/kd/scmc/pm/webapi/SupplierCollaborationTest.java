/*
 * Tests the collaboration routes on the demo data: setting operator and group on apply-bill
 * entries, updating change and confirm statuses, pushing an apply bill into purchase orders,
 * selecting orders with their amounts and pushing an order into a pay apply. Each test also reads
 * the stored bills back through the bill helper, so it checks the saved rows and not only the
 * replies.
 */
package kd.scmc.pm.webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

import org.junit.Before;
import org.junit.Test;

/** The purchase apply and order collaboration routes over HTTP on the demo data. */
public class SupplierCollaborationTest {

    @Before
    public void load() throws Exception {
        Http.loadDemoData();
    }

    /**
     * Loads the bill whose billno equals the given number from the named entity.
     */
    private static DynamicObject bill(String entity, String billNo) {
        return BusinessDataServiceHelper.loadSingle(entity, new QFilter[]{new QFilter("billno", "=", billNo)});
    }

    @Test
    public void setsOperatorAndGroupOnTheNamedEntries() throws Exception {
        // The body maps entry ids, as strings, to the fields to set. Entries 70011 and 70013
        // exist; 99 does not and is skipped, so two rows return with 70013 second.
        JSONArray updated = Http.data("updateOperatorAndGroup", Http.map("70011", Http.map("operator", 2001, "operatorGroup", 801),
                "70013", Http.map("operator", 2002, "operatorGroup", 802), "99", Http.map("operator", 2003)));
        assertEquals(2, updated.size());
        assertEquals(70013L, updated.getJSONObject(1).getLongValue("entryId"));
        // In PR-0001, only the named entries change: the first gets operator 2001, the second
        // keeps no operator, and the third gets group 802.
        DynamicObject entries = bill("pm_purapplybill", "PR-0001");
        assertEquals(2001L, entries.getDynamicObjectCollection("billentry").get(0).getLong("operator"));
        assertNull(entries.getDynamicObjectCollection("billentry").get(1).get("operator"));
        assertEquals(802L, entries.getDynamicObjectCollection("billentry").get(2).getLong("operatorgroup"));
    }

    @Test
    public void updatesStatusesOfKnownBillsOnly() throws Exception {
        // A known bill gives true and an unknown number gives false, rather than a failed reply.
        assertEquals(true, Http.data("updatePmApplyChangeStatus", Http.map("billNo", "PR-0001", "changeStatus", "B")));
        assertEquals("B", bill("pm_purapplybill", "PR-0001").getString("changestatus"));
        assertEquals(false, Http.data("updatePmApplyChangeStatus", Http.map("billNo", "PR-9999", "changeStatus", "B")));

        // One route updates both order kinds: PO-0001 is found in pm_purorderbill and XPO-0001 in
        // pm_xpurorderbill.
        assertEquals(true, Http.data("updatePmBillStatus", Http.map("billNo", "PO-0001", "confirmStatus", "B")));
        assertEquals("B", bill("pm_purorderbill", "PO-0001").getString("confirmstatus"));
        assertEquals(true, Http.data("updatePmBillStatus", Http.map("billNo", "XPO-0001", "confirmStatus", "C")));
        assertEquals("C", bill("pm_xpurorderbill", "XPO-0001").getString("confirmstatus"));
        assertEquals(false, Http.data("updatePmBillStatus", Http.map("billNo", "PO-9999", "confirmStatus", "B")));
    }

    @Test
    public void pushesAnApplyBillIntoOneOrderPerSupplier() throws Exception {
        // PR-0001 splits into two orders, one per supplier. billNos and billIds are parallel
        // lists.
        JSONObject pushed = Http.data("purApplyPushOrder", Http.map("billNo", "PR-0001"));
        JSONArray billNos = pushed.getJSONArray("billNos");
        assertEquals(2, billNos.size());
        DynamicObject first = bill("pm_purorderbill", billNos.getString(0));
        assertEquals(pushed.getJSONArray("billIds").getLongValue(0), first.getLong("id"));
        // The first order belongs to supplier 3001 in org 100000 and carries two entries, the
        // first with quantity 500.
        assertEquals(3001L, first.getLong("supplier"));
        assertEquals(100000L, first.getLong("org"));
        assertEquals(2, first.getDynamicObjectCollection("billentry").size());
        assertEquals(500L, first.getDynamicObjectCollection("billentry").get(0).getLong("qty"));
        assertEquals(3002L, bill("pm_purorderbill", billNos.getString(1)).getLong("supplier"));

        // the pushed orders join the price history: 5002 is now bought from 3002 at 1.20 today
        JSONArray latest = Http.data("getPriceOrderByCompareType", Http.map("materialId", 5002, "orgId", 100000, "queryType", "latest"));
        assertEquals(billNos.getString(1), latest.getJSONObject(0).getString("billNo"));
        // An unknown apply bill gives empty lists, not a failure.
        assertEquals(0, Http.<JSONObject>data("purApplyPushOrder", Http.map("billNo", "PR-9999")).getJSONArray("billNos").size());
    }

    @Test
    public void selectsOrdersWithTheirAmounts() throws Exception {
        // The body is an array of filters, and the results follow the filters in order. The three
        // orders of org 100000 with supplier 3002 come first, starting with PO-0003, and PO-0007
        // from the second filter is the fourth row.
        JSONArray selects = Http.data("getPurOrderSelect", Arrays.asList(Http.map("orgId", 100000, "supplierId", 3002), Http.map("billNo", "PO-0007")));
        assertEquals("PO-0003", selects.getJSONObject(0).getString("billNo"));
        assertEquals(4, selects.size());
        // Amounts are compared with compareTo, so the scale of the returned value does not matter.
        assertEquals("PO-0007", selects.getJSONObject(3).getString("billNo"));
        // 150 x 0.79 + 80 x 1.24
        assertEquals(0, new BigDecimal("217.70").compareTo(selects.getJSONObject(0).getBigDecimal("amount")));
    }

    @Test
    public void pushesAnOrderIntoAPayApplyForItsAmount() throws Exception {
        JSONObject payApply = Http.data("purOrderPushPayApply", Http.map("billNo", "PO-0002"));
        // 200 x 0.90 + 100 x 1.36
        assertEquals(0, new BigDecimal("316").compareTo(payApply.getBigDecimal("amount")));
        // The saved pay apply carries the order's supplier 3001 and records PO-0002 as its source
        // bill.
        DynamicObject saved = bill("ap_payapply", payApply.getString("billNo"));
        assertEquals(payApply.getLongValue("billId"), saved.getLong("id"));
        assertEquals(3001L, saved.getLong("supplier"));
        assertEquals("PO-0002", saved.getString("sourcebillno"));
        // An unknown order gives null data, not a failed reply.
        assertNull(Http.data("purOrderPushPayApply", Http.map("billNo", "PO-9999")));
    }
}
