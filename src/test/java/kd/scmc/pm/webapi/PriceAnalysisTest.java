/*
 * Tests the price-analysis routes on the demo data. They cover entry prices against the last year,
 * statistics and history per material, history windows and grouping, monthly averages, max, min
 * and latest order lookups, the latest order per supplier, price joined with inventory, the
 * most-ordered materials and saving an apply bill. Where a route has a V1 twin, the test asserts
 * both give the same result. Because order dates are set relative to now, monthsOfBoltOrders works
 * out at run time how many monthly rows to expect.
 */
package kd.scmc.pm.webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

import org.junit.Before;
import org.junit.Test;

/**
 * The price-analysis routes over HTTP on the demo data. In org 100000, material 5001 was bought from
 * supplier 3001 at 0.50 (400 days ago), 0.80 and 0.75, and from 3002 at 0.70, 0.90 and 0.85 (10 days ago).
 */
public class PriceAnalysisTest {

    @Before
    public void load() throws Exception {
        Http.loadDemoData();
    }

    /**
     * materialId may be a string or a number. A null price means the entry gives no price of its
     * own.
     */
    private static JSONObject entry(Object materialId, Object price) {
        return new JSONObject().fluentPut("materialId", materialId).fluentPut("price", price);
    }

    /** The number of months in which the demo data's orders of 5001 in org 100000 within the last year lie. */
    private static int monthsOfBoltOrders() {
        Set<String> months = new HashSet<>();
        for (int daysAgo : new int[]{300, 200, 90, 20, 10}) {
            months.add(new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L)));
        }
        return months.size();
    }

    @Test
    public void analyzesEntryPricesAgainstTheLastYear() throws Exception {
        // Four entries: 1.5 is above the range, 0.6 below it, 0.8 inside it, and 5002 has no price
        // at all.
        JSONObject query = new JSONObject().fluentPut("purOrder", new JSONObject().fluentPut("orgId", 100000).fluentPut("settleCurrency", 1))
                .fluentPut("materialEntries", Arrays.asList(entry("5001", 1.5), entry("5001", 0.6), entry("5001", 0.8), entry("5002", null)));
        JSONArray result = Http.data("analyzePurOrderMaterialEntriesPrice", query);
        assertEquals(result, Http.data("analyzePurOrderMaterialEntriesPriceV1", query));

        JSONObject above = result.getJSONObject(0);
        // Only the last year counts, so the 0.50 order is excluded. That leaves 0.80, 0.75, 0.70,
        // 0.90 and 0.85: min 0.70, max 0.90 (supplier 3002), and average 4.00 / 5 = 0.8000 at
        // scale four. The latest of these, from 10 days ago, is 0.85.
        assertEquals(new BigDecimal("0.70"), above.getBigDecimal("minPrice"));
        assertEquals(new BigDecimal("0.90"), above.getBigDecimal("maxPrice"));
        assertEquals("苏州精工机械有限公司", above.getString("maxSupplierName"));
        assertEquals(new BigDecimal("0.8000"), above.getBigDecimal("avgPrice"));
        assertEquals(new BigDecimal("0.85"), above.getBigDecimal("lastPrice"));
        assertEquals("¥", above.getString("currencySign"));
        assertEquals("不锈钢螺栓M8", above.getString("materialName"));
        // 1.5 > 0.90 puts the maximum into the exception text, and 0.6 < 0.70 puts in the minimum.
        assertTrue(above.getString("priceExceptionInfo").contains("高于历史最高价0.90"));
        assertTrue(result.getJSONObject(1).getString("priceExceptionInfo").contains("低于历史最低价0.70"));
        // A price inside the range gets no exception info. An entry without a price also gets
        // none, but its statistics are still filled in.
        assertNull(result.getJSONObject(2).get("priceExceptionInfo"));
        assertNull(result.getJSONObject(3).get("priceExceptionInfo"));
        assertEquals("上海五金有限公司", result.getJSONObject(3).getString("maxSupplierName"));
    }

    @Test
    public void analyzesTheEntriesOfAnOrderNumber() throws Exception {
        // With only a bill number, the route takes the entries from order PO-0007 itself, in entry
        // order 5001, 5003.
        JSONArray result = Http.data("analyzePurOrderMaterialEntriesPrice", new JSONObject().fluentPut("purOrder", new JSONObject().fluentPut("billNo", "PO-0007")));
        assertEquals("5001,5003", Http.values(result, "materialId"));
        assertEquals("杭州纸业有限公司", result.getJSONObject(0).getString("supplierName"));
        // the order's org 100001 holds one price of each material
        assertEquals(new BigDecimal("0.95"), result.getJSONObject(0).getBigDecimal("maxPrice"));
    }

    @Test
    public void givesStatisticsHistoryAndMonthlyAveragesPerMaterial() throws Exception {
        JSONObject query = new JSONObject().fluentPut("materialEntries", Arrays.asList(entry("5001", null), entry("5002", null)))
                .fluentPut("groupByField", "supplierid");
        JSONArray result = Http.data("getMaterialPriceStatisticAndHistoryData", query);
        assertEquals(result, Http.data("getMaterialPriceStatisticAndHistoryDataV1", query));
        JSONObject bolt = result.getJSONObject(0);
        // The range is again taken over the last year, so the minimum is 0.70 and not the older
        // 0.50.
        assertEquals(new BigDecimal("0.70"), bolt.getJSONArray("analyzeStatisticDataList").getJSONObject(0).getBigDecimal("minPrice"));
        JSONArray groups = bolt.getJSONArray("historyPriceDataList");
        // Each group is one supplier's orders, newest first: 3002 with three orders, then 3001
        // with two, its 400-day-old PO-0001 left out.
        assertEquals("PO-0006,PO-0004,PO-0003", Http.values(groups.getJSONArray(0), "billNo"));
        assertEquals("PO-0005,PO-0002", Http.values(groups.getJSONArray(1), "billNo"));
        // One average per distinct month of the last-year orders.
        assertEquals(monthsOfBoltOrders(), bolt.getJSONArray("everyMonthAvgList").size());
        assertEquals("5002", result.getJSONObject(1).getJSONArray("analyzeStatisticDataList").getJSONObject(0).getString("materialId"));
    }

    @Test
    public void listsHistoryInTheDefaultOrAGivenWindow() throws Exception {
        // With no dates given, the default one-year window returns five orders newest first and
        // leaves out PO-0001.
        JSONObject query = new JSONObject().fluentPut("materialIdList", Arrays.asList(5001)).fluentPut("billNo", "PO-0007");
        JSONArray lastYear = Http.data("listMaterialHistoryPrice", query);
        assertEquals(lastYear, Http.data("listMaterialHistoryPriceV1", query));
        assertEquals("PO-0006,PO-0005,PO-0004,PO-0003,PO-0002", Http.values(lastYear.getJSONArray(0), "billNo"));

        // A 500-day window reaches back past 400 days, so PO-0001 joins as the sixth order.
        query.fluentPut("startTime", new Date(System.currentTimeMillis() - 500 * 86400000L)).fluentPut("endTime", new Date());
        assertEquals("PO-0006,PO-0005,PO-0004,PO-0003,PO-0002,PO-0001", Http.values(Http.<JSONArray>data("listMaterialHistoryPrice", query).getJSONArray(0), "billNo"));

        // The query object is reused, so endTime is kept while startTime moves to 100 days ago.
        // With supplier 3002 added, only PO-0006 and PO-0004 remain.
        query.fluentPut("startTime", new Date(System.currentTimeMillis() - 100 * 86400000L)).fluentPut("supplierId", 3002);
        assertEquals("PO-0006,PO-0004", Http.values(Http.<JSONArray>data("listMaterialHistoryPrice", query).getJSONArray(0), "billNo"));
    }

    @Test
    public void groupsHistoryBySupplierOrOrgForTheMaterialsOfAnOrder() throws Exception {
        // Without materialIdList, the materials are taken from order PO-0002. The result is one
        // group per material and supplier.
        JSONObject query = new JSONObject().fluentPut("billNo", "PO-0002").fluentPut("groupByField", "supplierid");
        JSONArray bySupplier = Http.data("listMaterialHistoryPrice", query);
        // 5001 from two suppliers, then 5002 from two suppliers
        assertEquals(4, bySupplier.size());
        // The first group holds only supplier 3002's rows.
        assertEquals("3002,3002,3002", Http.values(bySupplier.getJSONArray(0), "supplierId"));
        assertEquals("PO-0005,PO-0002", Http.values(bySupplier.getJSONArray(2), "billNo"));
        // Switching the same query to orgid grouping and narrowing it to 5001 leaves a single
        // group.
        assertEquals(1, Http.<JSONArray>data("listMaterialHistoryPrice", query.fluentPut("groupByField", "orgid").fluentPut("materialIdList", Arrays.asList(5001))).size());
    }

    @Test
    public void averagesPricesPerMonth() throws Exception {
        // One array of monthly rows per material, in the order of the given ids.
        JSONArray months = Http.data("getMaterialAvgPriceEveryMonth", new JSONObject().fluentPut("materialIdList", Arrays.asList(5001, 5002)));
        assertEquals(2, months.size());
        JSONArray bolt = months.getJSONArray(0);
        assertEquals(monthsOfBoltOrders(), bolt.size());
        // The months run oldest first.
        assertTrue(bolt.getJSONObject(0).getString("yearAndMonth").compareTo(bolt.getJSONObject(4).getString("yearAndMonth")) < 0);
        assertEquals("M-002", months.getJSONArray(1).getJSONObject(0).getString("materialNumber"));
    }

    @Test
    public void findsTheMaxMinAndLatestOrder() throws Exception {
        // Over the last year, max is PO-0004 at 0.90 and min is PO-0003 at 0.70. The query is
        // mutated between the calls, so supplierId applies only to the latest lookup.
        JSONObject query = new JSONObject().fluentPut("materialId", 5001).fluentPut("orgId", 100000).fluentPut("queryType", "max");
        assertEquals("PO-0004", Http.values(Http.data("getPriceOrderByCompareType", query), "billNo"));
        assertEquals("PO-0003", Http.values(Http.data("getPriceOrderByCompareTypeV1", query.fluentPut("queryType", "min")), "billNo"));
        JSONArray latest = Http.data("getPriceOrderByCompareType", query.fluentPut("queryType", "latest").fluentPut("supplierId", 3001));
        // 3001's newest order is PO-0005, and each row echoes the queryType it answered.
        assertEquals("PO-0005", Http.values(latest, "billNo"));
        assertEquals("latest", Http.values(latest, "queryType"));
    }

    @Test
    public void findsTheLatestOrderOfEachSupplier() throws Exception {
        JSONArray latest = Http.data("getLatestPriceOrderGroupBySupplier", new JSONObject().fluentPut("materialId", 5001).fluentPut("orgId", 100000));
        // One row per supplier, each holding that supplier's newest order: PO-0006 from 10 days
        // ago before PO-0005.
        assertEquals("PO-0006,PO-0005", Http.values(latest, "billNo"));
        assertEquals("3002,3001", Http.values(latest, "supplierId"));
    }

    @Test
    public void joinsPriceAndInventoryInfo() throws Exception {
        JSONObject query = new JSONObject().fluentPut("billNo", "PO-0002").fluentPut("invOrgId", 100002);
        // Returns one result per material of PO-0002, with inventory read in org 100002.
        JSONArray result = Http.data("getPriceAndInvAllInfo", query);
        assertEquals(result, Http.data("getPriceAndInvAllInfoV1", query));
        assertEquals(2, result.size());
        assertEquals(new BigDecimal("0.90"), result.getJSONObject(0).getJSONObject("priceInfo")
                .getJSONArray("analyzeStatisticDataList").getJSONObject(0).getBigDecimal("maxPrice"));
        // 5001 is recommended and 5002 is not, the same outcome as the inventory levels checked in
        // BaseDataTest.
        assertEquals(Boolean.TRUE, result.getJSONObject(0).getJSONArray("invInfoList").getJSONObject(0).getBoolean("recommended"));
        assertEquals(Boolean.FALSE, result.getJSONObject(1).getJSONArray("invInfoList").getJSONObject(0).getBoolean("recommended"));
    }

    @Test
    public void countsTheMaterialsMostOrderedLastMonth() throws Exception {
        // An empty body counts orders across all orgs. 5001 is ordered three times for a total
        // quantity of 250, which is read back as a string.
        JSONArray all = Http.data("getMostPurMaterialRecentMonth", new JSONObject());
        assertEquals("5001,5002,5003", Http.values(all, "materialId"));
        assertEquals("3,1,1", Http.values(all, "purCount"));
        assertEquals("250", all.getJSONObject(0).getString("totalQty"));
        // Limited to org 100000, the top count drops to 2.
        assertEquals("2", Http.values(Http.data("getMostPurMaterialRecentMonth", new JSONObject().fluentPut("orgId", 100000)), "purCount").split(",")[0]);
    }

    @Test
    public void savesAnApplyBillNumberedByTheCodeRuleOrAsGiven() throws Exception {
        // The first entry names its supplier by id and its unit by name. The second names its
        // supplier only by name, which the route has to resolve.
        JSONObject data = new JSONObject().fluentPut("orgId", 100000).fluentPut("billEntry", Arrays.asList(
                new JSONObject().fluentPut("materialMasterId", 5001).fluentPut("applyQty", 10).fluentPut("unitName", "个").fluentPut("supplierId", 3001),
                new JSONObject().fluentPut("materialMasterId", 5002).fluentPut("applyQty", 5).fluentPut("supplierName", "苏州精工机械有限公司")));
        // With no billNo given, the code rule numbers the bill. The test then reads the stored
        // bill back by that number.
        JSONObject saved = Http.data("savePurApplyBillForAI", data);
        DynamicObject bill = BusinessDataServiceHelper.loadSingle("pm_purapplybill", new QFilter[]{new QFilter("billno", "=", saved.getString("billNo"))});
        assertEquals(saved.getString("billId"), bill.getString("id"));
        assertTrue(bill.getString("billno").startsWith("PURAPPLYBILL-"));
        assertEquals(100000L, bill.getLong("org"));
        // The currency comes out as 1 although the request gives none.
        assertEquals(1L, bill.getLong("currency"));
        // The supplier name resolves to 3002, and the unit name of the first entry to unit 10.
        assertEquals(3002L, bill.getDynamicObjectCollection("billentry").get(1).getLong("supplier"));
        assertEquals(10L, bill.getDynamicObjectCollection("billentry").get(0).getLong("unit"));

        // A billNo in the request is kept as given, and exactly one bill ends up under it.
        assertEquals("PR-0100", Http.<JSONObject>data("savePurApplyBillForAI", data.fluentPut("billNo", "PR-0100")).getString("billNo"));
        assertTrue(BusinessDataServiceHelper.load("pm_purapplybill", new QFilter[]{new QFilter("billno", "=", "PR-0100")}).length == 1);

        // An unknown supplier name makes the save fail with a fixed message. post is used so the
        // failure can be inspected instead of thrown.
        data.getJSONArray("billEntry").getJSONObject(1).put("supplierName", "无此供应商");
        JSONObject failed = Http.post("savePurApplyBillForAI", new JSONObject().fluentPut("data", data.fluentPut("billNo", "PR-0101")));
        assertEquals("保存失败。", failed.getString("message"));
        assertFalse(failed.getBooleanValue("status"));
    }
}
