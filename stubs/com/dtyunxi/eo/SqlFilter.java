// Stand-in for the platform's column filter: a column, an operator and a value, applied by the base das.
package com.dtyunxi.eo;

public class SqlFilter {

    private final String column;
    private final String operator;
    private final Object value;

    private SqlFilter(String column, String operator, Object value) {
        this.column = column;
        this.operator = operator;
        this.value = value;
    }

    public static SqlFilter like(String column, Object value) {
        return new SqlFilter(column, "like", value);
    }

    public static SqlFilter ge(String column, Object value) {
        return new SqlFilter(column, "ge", value);
    }

    public static SqlFilter le(String column, Object value) {
        return new SqlFilter(column, "le", value);
    }

    public static SqlFilter in(String column, Object value) {
        return new SqlFilter(column, "in", value);
    }

    public String getColumn() {
        return column;
    }

    public String getOperator() {
        return operator;
    }

    public Object getValue() {
        return value;
    }
}
