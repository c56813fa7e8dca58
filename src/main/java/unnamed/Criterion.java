/*
 * Describes one filterable column and turns it into Condition objects that pair this criterion
 * with a comparison fragment and a value.
 */
package unnamed;

public class Criterion {
	public final int kind;
	public final Class<?> valueType;
	public final String columnName;
	public final String label;
	public final boolean nullable;
	public Criterion(int kind, Class<?> valueType, String columnName, boolean nullable, String label) {
		this.kind = kind;
		this.valueType = valueType;
		this.columnName = columnName;
		this.nullable = nullable;
		this.label = label;
	}
	public Condition greaterThan(Object value) {
		// The fragment ends in a ? placeholder, and the value is passed alongside it rather than
		// written into the text.
		return new Condition.ValueCondition(this, ">?", value);
	}
	public Condition equalTo(Object value) {
		return new Condition.ValueCondition(this, "=?", value);
	}
}
