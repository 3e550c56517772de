// Stand-in for the host platform: queries on the in-memory store.
package kd.bos.servicehelper;

import kd.bos.orm.DataStore;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {
    public static boolean exists(String entity, QFilter[] filters) {
        return !DataStore.query(entity, filters).isEmpty();
    }
}
