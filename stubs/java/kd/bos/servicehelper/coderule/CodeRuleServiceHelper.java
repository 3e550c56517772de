// Stand-in for the host platform: bill numbers by code rule.
package kd.bos.servicehelper.coderule;

import java.util.HashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.DataStore;
import kd.bos.orm.query.QFilter;

public class CodeRuleServiceHelper {
    private static final Set<String> ISSUED = new HashSet<>();

    /** The next number "<ENTITY>-000001", "<ENTITY>-000002", ... not handed out before and held by no row of the entity as billno. */
    public static synchronized String getNumber(String entity, DynamicObject row, String orgId) {
        String prefix = entity.substring(entity.indexOf('_') + 1).toUpperCase();
        for (int n = 1; ; n++) {
            String number = String.format("%s-%06d", prefix, n);
            if (ISSUED.add(number) && DataStore.query(entity, new QFilter[]{new QFilter("billno", "=", number)}).isEmpty()) {
                return number;
            }
        }
    }
}
