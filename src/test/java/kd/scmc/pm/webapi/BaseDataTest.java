/*
 * Checks the base-data lookup routes against the demo data: materials, orgs, users, org relations,
 * inventory settings and quantities, buy recommendations and permission checks. Each query goes
 * through the list helper, which posts alternating keys and values through Http.data and expects
 * an array back. The assertions compare comma-joined column values, so they also fix the order in
 * which the rows return.
 */
package kd.scmc.pm.webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** The base-data routes, over HTTP on the demo data. */
public class BaseDataTest {

    @Before
    public void load() throws Exception {
        Http.loadDemoData();
    }

    /**
     * The reply's data must be an array. Any other type fails the cast at the return.
     */
    private static JSONArray list(String route, Object... keysAndValues) throws Exception {
        return Http.data(route, Http.map(keysAndValues));
    }

    @Test
    public void findsBaseDataByNameNumberOrId() throws Exception {
        // A name fragment matches both materials whose names contain it, and they come back in
        // number order M-001, M-002.
        JSONArray materials = list("queryMaterial", "materialName", "螺栓");
        assertEquals("M-001,M-002", Http.values(materials, "materialNumber"));
        assertEquals("个", materials.getJSONObject(0).getString("baseUnitName"));
        assertEquals("A4打印纸", Http.values(list("queryMaterial", "materialNumber", "M-003"), "materialName"));
        // materialId is sent as a number here, while the number lookup above uses a string.
        assertEquals("M-002", Http.values(list("queryMaterial", "materialId", 5002), "materialNumber"));

        // The org-name fragment matches three orgs, which come back in id order.
        assertEquals("100000,100002,100003", Http.values(list("queryOrg", "orgName", "华东"), "orgId"));
        assertEquals("华南采购中心", Http.values(list("queryOrg", "orgNumber", "100001"), "orgName"));

        // A user-name fragment also matches several users, so the result is two rows.
        assertEquals("zhangsan,zhangwei", Http.values(list("getUserInfo", "userName", "张"), "userNumber"));
        assertEquals("李四", Http.values(list("getUserInfo", "userId", 2003), "userName"));
    }

    @Test
    public void listsTheOrgsAnOrgEntrusts() throws Exception {
        // From org 100000 with view types 02 to 05 the relation yields 100002 and 100003. Swapping
        // the view types yields no rows, and values then returns the empty string.
        JSONArray orgs = list("getOrgRelation", "orgId", 100000, "fromViewType", "02", "toViewType", "05");
        assertEquals("100002,100003", Http.values(orgs, "orgId"));
        assertEquals("华东中心仓", orgs.getJSONObject(0).getString("orgName"));
        assertEquals("", Http.values(list("getOrgRelation", "orgId", 100000, "fromViewType", "05", "toViewType", "02"), "orgId"));
    }

    @Test
    public void givesTheInventorySettingsWithNames() throws Exception {
        // The settings of material 5001 in org 100002 come back with the material, org and unit
        // names filled in, not only their ids.
        JSONObject info = list("queryMaterialInvInfo", "materialId", 5001, "createOrgId", 100002).getJSONObject(0);
        assertEquals("不锈钢螺栓M8", info.getString("materialName"));
        assertEquals("华东中心仓", info.getString("createOrgName"));
        assertEquals("个", info.getString("inventoryUnitName"));
        assertEquals(200, info.getIntValue("minInvQty"));
        assertEquals(Boolean.TRUE, info.getBoolean("minInvAlert"));
    }

    @Test
    public void sumsBalancesAndSubtractsTheLockedQuantity() throws Exception {
        // The balances sum to 150. Subtracting the 30 locked gives 150 - 30 = 120 usable, both in
        // the unit and in the base unit.
        JSONObject qty = list("queryMaterialInventoryQty", "materialId", 5001, "createOrgId", 100002).getJSONObject(0);
        assertEquals(150, qty.getIntValue("totalQty"));
        assertEquals(30, qty.getIntValue("totalLockBaseQty"));
        assertEquals(120, qty.getIntValue("totalCanUseQty"));
        assertEquals(120, qty.getIntValue("totalCanUseBaseQty"));

        // Org 100003 holds no balance of 5001, yet one row still comes back with zero totals.
        // signum is used so the scale of the zero does not matter.
        JSONObject none = list("queryMaterialInventoryQty", "materialId", 5001, "createOrgId", 100003).getJSONObject(0);
        assertEquals(0, none.getBigDecimal("totalQty").signum());
        assertEquals(0, none.getBigDecimal("totalCanUseQty").signum());
    }

    @Test
    public void recommendsBuyingOnlyBelowAnEnabledLevel() throws Exception {
        JSONArray results = list("getMaterialInvInfoAndInvQty", "materialIdList", Arrays.asList(5001, 5002, 5003), "createOrgId", 100002);
        // 5001: usable 120 below the enabled minimum 200; 5002: usable 500 above the enabled safety stock 100;
        // 5003: no level enabled.
        assertEquals(Boolean.TRUE, results.getJSONObject(0).getBoolean("recommended"));
        assertEquals(Boolean.FALSE, results.getJSONObject(1).getBoolean("recommended"));
        // Where no level is enabled the key is absent, not false.
        assertNull(results.getJSONObject(2).get("recommended"));
        assertEquals(120, results.getJSONObject(0).getJSONObject("inventoryQtyResult").getIntValue("totalCanUseQty"));
        assertEquals("A4打印纸", results.getJSONObject(2).getJSONObject("inventoryResult").getString("materialName"));
    }

    @Test
    public void checksPermissionOnAnOrgOrTheOrgOfABill() throws Exception {
        // The answer is "1" or "0". Org 100000 is granted to user 2001 and org 100001 is not. For
        // a bill, the bill's org decides, and an unknown bill number gives "0" rather than a
        // failed reply.
        assertEquals("1", Http.values(list("checkHasPermission", "userId", 2001, "orgId", 100000, "checkType", "org"), "hasPermission"));
        assertEquals("0", Http.values(list("checkHasPermission", "userId", 2001, "orgId", 100001, "checkType", "org"), "hasPermission"));
        assertEquals("1", Http.values(list("checkHasPermission", "userId", 2001, "billNo", "PO-0001", "checkType", "bill"), "hasPermission"));
        assertEquals("0", Http.values(list("checkHasPermission", "userId", 2001, "billNo", "PO-0007", "checkType", "bill"), "hasPermission"));
        assertEquals("0", Http.values(list("checkHasPermission", "userId", 2001, "billNo", "PO-9999", "checkType", "bill"), "hasPermission"));
    }
}
