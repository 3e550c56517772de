/*
 * Stores and reads AI chat sessions, messages, tasks and child tasks as rows of four entities, and
 * turns each row into a map keyed by the property names in the field arrays. Each field spec is
 * either a property whose column is its lowercase form, or "property:column". copy writes only the
 * non-null map values into a row, and toMap reads every listed column back. The save methods look
 * up an existing row by its key and create one only when none matches, so saving again with the
 * same key updates the row. deleteSession removes child tasks first, then tasks, messages and the
 * session.
 */
package kd.scmc.pm.service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * AI聊天会话、消息、任务、子任务的存取（AIChatSessionController 调用）。
 * 字段名为 DTO 属性名的小写（"属性名:字段名" 另行指定），返回的 map 以 DTO 属性名为键；保存时只写入传了值的属性。
 */
public class AIChatSessionService {

    private static final String SESSION = "pm_aichat_session";
    private static final String MESSAGE = "pm_aichat_message";
    private static final String TASK = "pm_aichat_task";
    private static final String CHILD_TASK = "pm_aichat_childtask";

    /**
     * "sessionTitle:title" maps property sessionTitle to column title; every other entry maps to
     * its lowercase form, e.g. sessionUid to sessionuid.
     */
    private static final String[] SESSION_FIELDS = {"sessionUid", "userId", "tenantId", "sessionTitle:title", "createTime", "modifyTime"};
    private static final String[] MESSAGE_FIELDS = {"messageUid", "sessionUid", "questionMsgId", "taskId", "msgType", "userMessage",
            "useReasoning", "reasoningEnd", "finishFlag", "contentJson", "param", "createTime"};
    private static final String[] TASK_FIELDS = {"taskUid", "sessionUid", "messageUid", "userId"};
    private static final String[] CHILD_TASK_FIELDS = {"taskUid", "materialId", "childTaskNumber", "childTaskName", "finishFlag", "dataJson"};

    /**
     * 用户在租户下的会话，最近修改的在前
     */
    public List<Map<String, Object>> listAIChatSession(Map<String, Object> param) {
        List<DynamicObject> sessions = new ArrayList<>();
        Collections.addAll(sessions, BusinessDataServiceHelper.load(SESSION, new QFilter[]{
                new QFilter("userid", "=", param.get("userId")), new QFilter("tenantid", "=", param.get("tenantId"))}));
        // Reversing before a stable List.sort leaves sessions with equal modifytime in reverse
        // load order. The sort reads modifytime from every row; createSession and
        // updateSessionInfo set it.
        Collections.reverse(sessions);
        sessions.sort(Comparator.comparing((DynamicObject session) -> session.getDate("modifytime")).reversed());
        return toMaps(sessions.toArray(new DynamicObject[0]), SESSION_FIELDS);
    }

    /**
     * The sessionUid comes from the caller and is not generated here; createtime and modifytime
     * get the same instant.
     */
    public Map<String, Object> createSession(Map<String, Object> param) {
        DynamicObject session = BusinessDataServiceHelper.newDynamicObject(SESSION);
        copy(param, session, SESSION_FIELDS);
        Date now = new Date();
        session.set("createtime", now);
        session.set("modifytime", now);
        SaveServiceHelper.save(new DynamicObject[]{session});
        return toMap(session, SESSION_FIELDS);
    }

    /**
     * 删除会话及其消息、任务和任务的子任务
     */
    public Map<String, Object> deleteSession(Map<String, Object> param) {
        // One filter serves tasks, messages and the session itself.
        QFilter bySession = new QFilter("sessionuid", "=", param.get("sessionUid"));
        // Child tasks carry only a task UID, not the session UID, so the task UIDs are collected
        // before the tasks are deleted; deleting tasks first would leave no way to find their
        // child tasks.
        List<Object> taskUids = new ArrayList<>();
        for (DynamicObject task : BusinessDataServiceHelper.load(TASK, new QFilter[]{bySession})) {
            taskUids.add(task.get("taskuid"));
        }
        DeleteServiceHelper.delete(CHILD_TASK, new QFilter[]{new QFilter("taskuid", "in", taskUids)});
        DeleteServiceHelper.delete(TASK, new QFilter[]{bySession});
        DeleteServiceHelper.delete(MESSAGE, new QFilter[]{bySession});
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("sessionUid", param.get("sessionUid"));
        // deleted is false when no session row matched; the child-task, task and message deletes
        // have already run by then.
        result.put("deleted", DeleteServiceHelper.delete(SESSION, new QFilter[]{bySession}) > 0);
        return result;
    }

    /**
     * 会话及其消息，及其任务（各带子任务 childTasks）；会话不存在时为空
     */
    public Map<String, Object> getSessionDetail(Map<String, Object> param) {
        QFilter bySession = new QFilter("sessionuid", "=", param.get("sessionUid"));
        DynamicObject session = BusinessDataServiceHelper.loadSingle(SESSION, new QFilter[]{bySession});
        if (session == null) {
            // The controller receives null for an unknown sessionUid.
            return null;
        }
        Map<String, Object> detail = toMap(session, SESSION_FIELDS);
        // Messages come back in load order, with no sorting here.
        detail.put("messages", toMaps(BusinessDataServiceHelper.load(MESSAGE, new QFilter[]{bySession}), MESSAGE_FIELDS));
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (DynamicObject task : BusinessDataServiceHelper.load(TASK, new QFilter[]{bySession})) {
            Map<String, Object> taskMap = toMap(task, TASK_FIELDS);
            // One child-task query is made per task.
            taskMap.put("childTasks", toMaps(BusinessDataServiceHelper.load(CHILD_TASK,
                    new QFilter[]{new QFilter("taskuid", "=", task.get("taskuid"))}), CHILD_TASK_FIELDS));
            tasks.add(taskMap);
        }
        detail.put("tasks", tasks);
        return detail;
    }

    public Map<String, Object> saveMessage(Map<String, Object> param) {
        QFilter[] key = {new QFilter("messageuid", "=", param.get("messageUid"))};
        DynamicObject message = loadOrNew(MESSAGE, key);
        // Only rows with no createtime, such as new ones, are stamped, so re-saving keeps the
        // first time. copy runs afterwards inside save, so a createTime in param still overrides
        // it.
        if (message.get("createtime") == null) {
            message.set("createtime", new Date());
        }
        return save(param, message, MESSAGE_FIELDS);
    }

    public Map<String, Object> saveTask(Map<String, Object> param) {
        // Upsert keyed by taskUid.
        return save(param, loadOrNew(TASK, new QFilter[]{new QFilter("taskuid", "=", param.get("taskUid"))}), TASK_FIELDS);
    }

    /**
     * 子任务以 任务UID + 物料ID + 子任务编码 区分
     */
    public Map<String, Object> saveChildTask(Map<String, Object> param) {
        // When materialId is not passed, the lookup ignores material, so an existing child task
        // with the same task UID and number is updated.
        return save(param, loadOrNew(CHILD_TASK, childTaskKey(param)), CHILD_TASK_FIELDS);
    }

    /**
     * 更新子任务完成状态；物料ID未传时按任务UID和子任务编码查找；子任务不存在时为空
     */
    public Map<String, Object> updateChildTaskStatus(Map<String, Object> param) {
        DynamicObject childTask = BusinessDataServiceHelper.loadSingle(CHILD_TASK, childTaskKey(param));
        if (childTask == null) {
            return null;
        }
        // Unlike copy, this writes finishFlag even when it is null.
        childTask.set("finishflag", param.get("finishFlag"));
        SaveServiceHelper.save(new DynamicObject[]{childTask});
        return toMap(childTask, CHILD_TASK_FIELDS);
    }

    /**
     * 更新会话标题（传了时）和最后修改时间；会话不存在时为空
     */
    public Map<String, Object> updateSessionInfo(Map<String, Object> param) {
        DynamicObject session = BusinessDataServiceHelper.loadSingle(SESSION, new QFilter[]{new QFilter("sessionuid", "=", param.get("sessionUid"))});
        if (session == null) {
            return null;
        }
        if (param.get("sessionTitle") != null) {
            session.set("title", param.get("sessionTitle"));
        }
        // modifytime is bumped even when only the timestamp changes, which moves the session to
        // the top of listAIChatSession.
        session.set("modifytime", new Date());
        SaveServiceHelper.save(new DynamicObject[]{session});
        return toMap(session, SESSION_FIELDS);
    }

    /**
     * Task UID and child-task number are always part of the key; material only when it is
     * non-null.
     */
    private static QFilter[] childTaskKey(Map<String, Object> param) {
        List<QFilter> key = new ArrayList<>();
        key.add(new QFilter("taskuid", "=", param.get("taskUid")));
        key.add(new QFilter("childtasknumber", "=", param.get("childTaskNumber")));
        if (param.get("materialId") != null) {
            key.add(new QFilter("materialid", "=", param.get("materialId")));
        }
        return key.toArray(new QFilter[0]);
    }

    private static DynamicObject loadOrNew(String entity, QFilter[] key) {
        DynamicObject row = BusinessDataServiceHelper.loadSingle(entity, key);
        // A new row is not saved here; its fields stay unset until copy fills them.
        return row != null ? row : BusinessDataServiceHelper.newDynamicObject(entity);
    }

    private static Map<String, Object> save(Map<String, Object> param, DynamicObject row, String[] fields) {
        copy(param, row, fields);
        SaveServiceHelper.save(new DynamicObject[]{row});
        // The returned map is read back from the row after saving, so it also holds stored values
        // of properties that were not passed.
        return toMap(row, fields);
    }

    private static void copy(Map<String, Object> param, DynamicObject row, String[] fields) {
        for (String field : fields) {
            // The part before ':' is the map key; column gives the entity column.
            String key = field.split(":")[0];
            if (param.get(key) != null) {
                row.set(column(field), param.get(key));
            }
        }
    }

    private static String column(String field) {
        int split = field.indexOf(':');
        // "sessionTitle:title" gives "title"; "userMessage" gives "usermessage".
        return split < 0 ? field.toLowerCase() : field.substring(split + 1);
    }

    private static Map<String, Object> toMap(DynamicObject row, String[] fields) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String field : fields) {
            // Every listed field becomes a key, including those whose column value is null.
            map.put(field.split(":")[0], row.get(column(field)));
        }
        return map;
    }

    private static List<Map<String, Object>> toMaps(DynamicObject[] rows, String[] fields) {
        List<Map<String, Object>> maps = new ArrayList<>();
        for (DynamicObject row : rows) {
            maps.add(toMap(row, fields));
        }
        return maps;
    }
}
