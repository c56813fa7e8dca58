/*
 * Models query conditions as plain data. ValueCondition only stores its three parts and leaves
 * building the query text and binding the value to whoever reads it.
 */
package unnamed;

/**
 * A condition of a query on a criterion's column.
 */
public abstract class Condition {

    /** The criterion's column compared with a value; the operator holds a ? placeholder for it. */
    public static class ValueCondition extends Condition {
        public final Criterion criterion;
        public final String operator;
        public final Object value;

        public ValueCondition(Criterion criterion, String operator, Object value) {
            this.criterion = criterion;
            this.operator = operator;
            this.value = value;
        }
    }
}
