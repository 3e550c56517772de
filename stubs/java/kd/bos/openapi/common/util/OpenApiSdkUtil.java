// Stand-in for the host platform: calls a save OpenAPI /v2/<app>/<entity>/<api> in process, over the in-memory store.
package kd.bos.openapi.common.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.openapi.api.result.ApiSaveItemData;
import kd.bos.openapi.api.result.ApiSaveResult;
import kd.bos.openapi.common.result.OpenApiResult;
import kd.bos.orm.DataStore;
import kd.bos.orm.query.QFilter;

public class OpenApiSdkUtil {
    private static final Map<String, String> BASE_DATA = new HashMap<>();

    static {
        BASE_DATA.put("org", "bos_org");
        BASE_DATA.put("currency", "bd_currency");
        BASE_DATA.put("unit", "bd_measureunits");
        BASE_DATA.put("supplier", "bd_supplier");
        BASE_DATA.put("material_masterid", "bd_material");
    }

    /**
     * Saves params "data" as a new row of the url's entity: "<field>_id" becomes "<field>" = that id,
     * "<field>_name" and "<field>_number" become "<field>" = the id of the base-data row with that name
     * or number. A name or number that no row has saves nothing and gives an empty result list.
     */
    public static OpenApiResult invoke(String url, Map<String, Object> params) {
        String[] parts = url.split("/");
        DynamicObject row = new DynamicObject(parts[3]);
        boolean resolved = fill(row, (Map<String, Object>) params.get("data"));
        if (!resolved) {
            return new OpenApiResult(new ApiSaveResult(Collections.emptyList()));
        }
        DataStore.save(row);
        List<ApiSaveItemData> saved = new ArrayList<>();
        saved.add(new ApiSaveItemData(row.getString("id"), row.getString("billno")));
        return new OpenApiResult(new ApiSaveResult(saved));
    }

    private static boolean fill(DynamicObject row, Map<String, Object> data) {
        boolean resolved = true;
        for (Map.Entry<String, Object> field : data.entrySet()) {
            String key = field.getKey();
            Object value = field.getValue();
            String baseField = key.replaceAll("_(id|name|number)$", "");
            if (value instanceof List) {
                DynamicObjectCollection entries = row.getDynamicObjectCollection(key);
                for (Map<String, Object> entry : (List<Map<String, Object>>) value) {
                    resolved &= fill(entries.addNew(), entry);
                }
            } else if (key.endsWith("_id")) {
                row.set(baseField, value);
            } else if (!baseField.equals(key) && BASE_DATA.containsKey(baseField)) {
                String property = key.substring(baseField.length() + 1);
                List<DynamicObject> found = DataStore.query(BASE_DATA.get(baseField), new QFilter[]{new QFilter(property, "=", value)});
                resolved &= !found.isEmpty();
                row.set(baseField, found.isEmpty() ? null : found.get(0).getPkValue());
            } else {
                row.set(key, value);
            }
        }
        return resolved;
    }
}
