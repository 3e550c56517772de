// Stand-in for the host platform: stores rows in the in-memory store.
package kd.bos.servicehelper.operation;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.orm.DataStore;

public class SaveServiceHelper {
    public static DynamicObject[] save(DynamicObject[] rows) {
        for (DynamicObject row : rows) {
            DataStore.save(row);
        }
        return rows;
    }

    /**
     * Ignores option and always succeeds; the platform's save can fail.
     */
    public static OperationResult saveOperate(String entity, DynamicObject[] rows, OperateOption option) {
        save(rows);
        return new OperationResult(true);
    }
}
