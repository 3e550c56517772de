// Stand-in for the host platform: the one in-memory store behind the ORM helpers, entity -> rows.
package kd.bos.orm;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.id.ID;
import kd.bos.orm.query.QFilter;

public class DataStore {
    private static final Map<String, List<DynamicObject>> ROWS = new HashMap<>();

    public static synchronized List<DynamicObject> query(String entity, QFilter[] filters) {
        List<DynamicObject> found = new ArrayList<>();
        for (DynamicObject row : ROWS.getOrDefault(entity, new ArrayList<>())) {
            boolean matches = true;
            for (QFilter filter : filters == null ? new QFilter[0] : filters) {
                matches = matches && (filter == null || filter.test(row));
            }
            if (matches) {
                found.add(row);
            }
        }
        return found;
    }

    /** Gives the row and its entry rows ids where they lack one, and stores it in place of the row with its id. */
    public static synchronized void save(DynamicObject row) {
        assignIds(row);
        List<DynamicObject> rows = ROWS.computeIfAbsent(row.getEntityName(), name -> new ArrayList<>());
        rows.removeIf(old -> old != row && old.getLong("id") == row.getLong("id"));
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    private static void assignIds(DynamicObject row) {
        if (row.getLong("id") == 0L) {
            row.set("id", ID.genLongId());
        }
        for (Object value : row.getValues().values()) {
            if (value instanceof DynamicObjectCollection) {
                ((DynamicObjectCollection) value).forEach(DataStore::assignIds);
            }
        }
    }

    public static synchronized int delete(String entity, QFilter[] filters) {
        List<DynamicObject> gone = query(entity, filters);
        ROWS.getOrDefault(entity, new ArrayList<>()).removeAll(gone);
        return gone.size();
    }

    /**
     * Replaces the store with the data of a JSON object {"context": {"orgId", "userId"}, "entity": [rows]}.
     * Nested arrays become entry rows; "yyyy-MM-dd[ HH:mm:ss]" strings and "now-<n>d" (n days ago) become dates.
     */
    public static synchronized void load(String json) {
        ROWS.clear();
        JSONObject data = JSONObject.parseObject(json);
        JSONObject context = data.getJSONObject("context");
        if (context != null) {
            RequestContext.get().setOrgId(context.getLongValue("orgId"));
            RequestContext.get().setUserId(context.getLongValue("userId"));
        }
        for (String entity : data.keySet()) {
            if (!"context".equals(entity)) {
                for (Object row : data.getJSONArray(entity)) {
                    save(toRow(entity, (JSONObject) row, null));
                }
            }
        }
    }

    private static DynamicObject toRow(String entity, JSONObject source, DynamicObjectCollection into) {
        DynamicObject row = into == null ? new DynamicObject(entity) : into.addNew();
        for (Map.Entry<String, Object> field : source.entrySet()) {
            Object value = field.getValue();
            if (value instanceof JSONArray) {
                DynamicObjectCollection entries = row.getDynamicObjectCollection(field.getKey());
                for (Object entry : (JSONArray) value) {
                    toRow(field.getKey(), (JSONObject) entry, entries);
                }
            } else {
                row.set(field.getKey(), toValue(value));
            }
        }
        return row;
    }

    private static Object toValue(Object value) {
        if (value instanceof Integer) {
            return ((Integer) value).longValue();
        }
        if (!(value instanceof String)) {
            return value;
        }
        String text = (String) value;
        try {
            if (text.matches("now-\\d+d")) {
                return new Date(System.currentTimeMillis() - Long.parseLong(text.substring(4, text.length() - 1)) * 86400000L);
            }
            if (text.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
            }
            if (text.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return new SimpleDateFormat("yyyy-MM-dd").parse(text);
            }
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        return text;
    }
}
