// Stand-in for the host platform: loads rows from the in-memory store.
package kd.bos.servicehelper;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.DataStore;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {
    /**
     * This stub gives an empty row; the platform builds it from the entity's metadata.
     */
    public static DynamicObject newDynamicObject(String entity) {
        return new DynamicObject(entity);
    }

    public static DynamicObject loadSingle(String entity, QFilter[] filters) {
        List<DynamicObject> rows = DataStore.query(entity, filters);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static DynamicObject[] load(String entity, QFilter[] filters) {
        return DataStore.query(entity, filters).toArray(new DynamicObject[0]);
    }
}
