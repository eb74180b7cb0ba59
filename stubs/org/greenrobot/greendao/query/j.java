// Minified name of a GreenDAO where condition as the app's queries hold it; it hands on to the
// served condition it wraps.
package org.greenrobot.greendao.query;

import java.util.List;

public final class j implements WhereCondition {
    private final WhereCondition condition;

    public j(WhereCondition condition) {
        this.condition = condition;
    }

    @Override
    public void appendTo(StringBuilder builder, String tableAlias) {
        condition.appendTo(builder, tableAlias);
    }

    @Override
    public void appendValuesTo(List<Object> values) {
        condition.appendValuesTo(values);
    }
}
