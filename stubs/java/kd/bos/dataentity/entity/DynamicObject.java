// Stand-in for the host platform: a schemaless data row of an entity, property -> value.
package kd.bos.dataentity.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicObject {
    private final String entityName;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public DynamicObject(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public Object get(String property) {
        return values.get(property);
    }

    public void set(String property, Object value) {
        values.put(property, value);
    }

    /**
     * This stub always reads the property "id", whatever the entity; the platform's DynamicObject
     * reads the primary key property that the entity's metadata names.
     */
    public Object getPkValue() {
        return values.get("id");
    }

    public String getString(String property) {
        Object value = values.get(property);
        return value == null ? null : String.valueOf(value);
    }

    public long getLong(String property) {
        Object value = values.get(property);
        if (value == null || "".equals(value)) {
            return 0L;
        }
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
    }

    public BigDecimal getBigDecimal(String property) {
        Object value = values.get(property);
        return value == null ? BigDecimal.ZERO : new BigDecimal(value.toString());
    }

    public boolean getBoolean(String property) {
        Object value = values.get(property);
        return value instanceof Boolean ? (Boolean) value : value != null && "1".equals(value.toString());
    }

    public Date getDate(String property) {
        return (Date) values.get(property);
    }

    public DynamicObject getDynamicObject(String property) {
        Object value = values.get(property);
        return value instanceof DynamicObject ? (DynamicObject) value : null;
    }

    public DynamicObjectCollection getDynamicObjectCollection(String property) {
        return (DynamicObjectCollection) values.computeIfAbsent(property, name -> new DynamicObjectCollection(name));
    }
}
