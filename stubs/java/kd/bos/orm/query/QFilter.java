// Stand-in for the host platform: a condition on a row's top-level properties.
package kd.bos.orm.query;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
    private final String property;
    private final String cp;
    private final Object value;
    private final List<QFilter> ands = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp.trim().toLowerCase();
        this.value = value;
    }

    public QFilter and(QFilter filter) {
        ands.add(filter);
        return this;
    }

    public boolean test(DynamicObject row) {
        for (QFilter filter : ands) {
            if (!filter.test(row)) {
                return false;
            }
        }
        Object actual = row.get(property);
        switch (cp) {
            case "=":
                return compare(actual, value) == 0;
            case ">=":
                return actual != null && compare(actual, value) >= 0;
            case "<=":
                return actual != null && compare(actual, value) <= 0;
            case "in":
                Collection<?> values = value instanceof Collection ? (Collection<?>) value : toList(value);
                for (Object candidate : values) {
                    if (compare(actual, candidate) == 0) {
                        return true;
                    }
                }
                return false;
            case "like":
                // Only "%" acts as a wildcard here, while SQL LIKE also treats "_" as one
                // character.
                String regex = ("\\Q" + value + "\\E").replace("%", "\\E.*\\Q");
                return actual != null && Pattern.compile(regex, Pattern.DOTALL).matcher(actual.toString()).matches();
            // Compare types other than =, >=, <=, in and like throw in this stub; the platform's
            // QFilter also accepts others, such as !=, > and <.
            default:
                throw new IllegalArgumentException("unsupported compare type: " + cp);
        }
    }

    private static List<Object> toList(Object array) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < Array.getLength(array); i++) {
            list.add(Array.get(array, i));
        }
        return list;
    }

    private static int compare(Object left, Object right) {
        if (left == null || right == null) {
            return left == right ? 0 : -1;
        }
        if (left instanceof Number && right instanceof Number) {
            return new BigDecimal(left.toString()).compareTo(new BigDecimal(right.toString()));
        }
        if (left instanceof Date && right instanceof Date) {
            return ((Date) left).compareTo((Date) right);
        }
        return left.toString().compareTo(right.toString());
    }
}
