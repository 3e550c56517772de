// Stand-in for the host platform: deletes rows from the in-memory store.
package kd.bos.servicehelper.operation;

import kd.bos.orm.DataStore;
import kd.bos.orm.query.QFilter;

public class DeleteServiceHelper {
    public static int delete(String entity, QFilter[] filters) {
        return DataStore.delete(entity, filters);
    }
}
