/*
 * Posts an empty JSON object, with no "data" key, to one route of each controller. Each reply must
 * have status false and carry that controller's fixed message. The upload route answers with its
 * own message.
 */
package kd.scmc.pm.webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

/** Every controller answers a request without its body with its failure result. */
public class NullBodyTest {

    /**
     * Uses post rather than Http.data, which would throw on the failed reply. The route doubles as
     * the assertion message, so a failure names it.
     */
    private static void assertFails(String route, String message) throws Exception {
        JSONObject reply = Http.post(route, new JSONObject());
        assertFalse(route, reply.getBooleanValue("status"));
        assertEquals(route, message, reply.getString("message"));
    }

    @Test
    public void eachControllerRejectsAMissingBody() throws Exception {
        assertFails("queryMaterial", "入参不能为空。");
        assertFails("analyzePurOrderMaterialEntriesPrice", "入参不能为空。");
        assertFails("getPriceOrderByCompareTypeV1", "入参不能为空。");
        assertFails("chat/session/create", "入参不能为空。");
        assertFails("updateOperatorAndGroup", "入参不能为空。");
        assertFails("purOrderPushPayApply", "入参不能为空。");
        assertFails("priceai/upload", "taskId及文件不能为空。");
    }
}
