// Minified name of GreenDAO's where collector as the app's query builders
// (androidx.profileinstaller.a) hand it out: g(condition, more...) adds conditions joined by AND.
package io.bidmachine.rendering.internal.meanbackground;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class q {
    private final QueryBuilder<?> builder;

    public q(QueryBuilder<?> builder) {
        this.builder = builder;
    }

    public void g(WhereCondition condition, WhereCondition... more) {
        builder.where(condition, more);
    }
}
