/*
 * Exercises the chat session routes through Http on the demo data: creating sessions with
 * messages, tasks and child tasks, listing a user's sessions, editing a title, saving rows again
 * under the same UIDs and deleting a session. Each test reloads the demo data first and then
 * builds two sessions with the shared helper. The assertions on order depend on s1 being created
 * before s2, and on the two child tasks of each task being saved in that order.
 */
package kd.scmc.pm.webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;

/** The AI chat session routes over HTTP. */
public class AIChatSessionTest {

    /**
     * Runs before every test, so each test starts from the contents of the demo data file.
     */
    @Before
    public void load() throws Exception {
        Http.loadDemoData();
    }

    /**
     * Creates s1 and then s2 for user 2001 in tenant t1. Each gets one message, one task and two
     * child tasks with child task number 1. The two child-task saves differ only in materialId,
     * 5001 against the empty string, and the tests expect them to stay two separate rows.
     */
    private static void createTwoSessionsWithMessagesAndTasks() throws Exception {
        for (String session : new String[]{"s1", "s2"}) {
            Http.data("chat/session/create", Http.map("sessionUid", session, "userId", "2001", "tenantId", "t1", "sessionTitle", "title " + session));
            Http.data("chat/message/save", Http.map("messageUid", session + "-m1", "sessionUid", session, "msgType", "CHAT", "userMessage", 1));
            Http.data("chat/task/save", Http.map("taskUid", session + "-t1", "sessionUid", session, "messageUid", session + "-m1"));
            Http.data("chat/child-task/save", Http.map("taskUid", session + "-t1", "materialId", "5001", "childTaskNumber", "1", "finishFlag", 0));
            Http.data("chat/child-task/save", Http.map("taskUid", session + "-t1", "materialId", "", "childTaskNumber", "1", "finishFlag", 0));
        }
    }

    @Test
    public void listsTheUsersSessionsLastModifiedFirst() throws Exception {
        createTwoSessionsWithMessagesAndTasks();
        Http.data("chat/session/create", Http.map("sessionUid", "other", "userId", "2002", "tenantId", "t1"));
        // s2 comes first because it was touched last. The session "other" belongs to user 2002, so
        // it is left out even though it shares tenant t1.
        assertEquals("s2,s1", Http.values(Http.data("listAIChatSession", Http.map("userId", "2001", "tenantId", "t1")), "sessionUid"));

        // The short pause gives the update of s1 a later time than the creation of s2, so the
        // expected flip to "s1,s2" does not depend on timing.
        Thread.sleep(5);
        JSONObject updated = Http.data("chat/session/updateSessionInfo", Http.map("sessionUid", "s1", "sessionTitle", "螺栓比价"));
        assertEquals("螺栓比价", updated.getString("sessionTitle"));
        JSONArray sessions = Http.data("listAIChatSession", Http.map("userId", "2001", "tenantId", "t1"));
        assertEquals("s1,s2", Http.values(sessions, "sessionUid"));
        // An update with no title leaves the stored title in place, which the following detail
        // call shows.
        Http.data("chat/session/updateSessionInfo", Http.map("sessionUid", "s1"));
        assertEquals("螺栓比价", Http.<JSONObject>data("chat/session/detail", Http.map("sessionUid", "s1")).getString("sessionTitle"));
    }

    @Test
    public void savingTheSameUidsAgainUpdatesTheRows() throws Exception {
        createTwoSessionsWithMessagesAndTasks();
        // Saves s1-m1 again with only finishFlag and contentJson. The detail still reports msgType
        // CHAT, so fields left out of a resave keep their earlier values.
        Http.data("chat/message/save", Http.map("messageUid", "s1-m1", "sessionUid", "s1", "finishFlag", 1, "contentJson", "{}"));
        Http.data("chat/task/save", Http.map("taskUid", "s1-t1", "sessionUid", "s1", "userId", "2001"));
        // Matches the existing child task with the empty material and number 1 and gives it a
        // name, rather than adding a third row.
        Http.data("chat/child-task/save", Http.map("taskUid", "s1-t1", "materialId", "", "childTaskNumber", "1", "childTaskName", "公共"));
        // The status update finds its child task by task UID, material and child task number, and
        // returns the updated row.
        JSONObject status = Http.data("chat/child-task/updateStatus", Http.map("taskUid", "s1-t1", "materialId", "5001", "childTaskNumber", "1", "finishFlag", 1));
        assertEquals(1, status.getIntValue("finishFlag"));

        JSONObject detail = Http.data("chat/session/detail", Http.map("sessionUid", "s1"));
        JSONArray messages = detail.getJSONArray("messages");
        assertEquals("s1-m1", Http.values(messages, "messageUid"));
        assertEquals(1, messages.getJSONObject(0).getIntValue("finishFlag"));
        assertEquals("CHAT", messages.getJSONObject(0).getString("msgType"));
        JSONObject task = detail.getJSONArray("tasks").getJSONObject(0);
        assertEquals(1, detail.getJSONArray("tasks").size());
        assertEquals("2001", task.getString("userId"));
        JSONArray childTasks = task.getJSONArray("childTasks");
        // Http.values joins the empty material id after the comma, which gives "5001,". The finish
        // flags "1,0" show that only the 5001 child task was updated.
        assertEquals("5001,", Http.values(childTasks, "materialId"));
        assertEquals("1,0", Http.values(childTasks, "finishFlag"));
        assertEquals("公共", childTasks.getJSONObject(1).getString("childTaskName"));
    }

    @Test
    public void deletesASessionWithItsMessagesTasksAndChildTasks() throws Exception {
        createTwoSessionsWithMessagesAndTasks();
        // The delete reports its outcome under "deleted".
        assertTrue(Http.<JSONObject>data("chat/session/delete", Http.map("sessionUid", "s1")).getBooleanValue("deleted"));

        // The detail of a deleted session comes back as null data, not as a failed reply.
        assertNull(Http.data("chat/session/detail", Http.map("sessionUid", "s1")));
        assertEquals("s2", Http.values(Http.data("listAIChatSession", Http.map("userId", "2001", "tenantId", "t1")), "sessionUid"));
        // A null answer for the deleted task's child task shows that the delete also removed the
        // child tasks.
        assertNull(Http.data("chat/child-task/updateStatus", Http.map("taskUid", "s1-t1", "materialId", "5001", "childTaskNumber", "1", "finishFlag", 1)));
        // The other session keeps its message, its task and both child tasks.
        JSONObject other = Http.data("chat/session/detail", Http.map("sessionUid", "s2"));
        assertEquals("s2-m1", Http.values(other.getJSONArray("messages"), "messageUid"));
        assertEquals(2, other.getJSONArray("tasks").getJSONObject(0).getJSONArray("childTasks").size());
    }
}
