// Minified name of GreenDAO's where collector as the app's query builders
// (androidx.profileinstaller.a) hand it out: g(condition, more...) adds conditions joined by AND.
// R8 merged more into it: a builder of a grpc transport's attributes (q(attributes) starts from
// them, B sets one, l builds them), a pair of call counters (b_3 successes, c_3 failures) and
// (kind 14) an HTTP statement of the served ktor client: p sends it and answers the response.
package io.bidmachine.rendering.internal.meanbackground;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class q {
    private final QueryBuilder<?> builder;
    private final java.util.Map<Object, Object> attributes = new java.util.HashMap<>();
    public Object b_3;
    public Object c_3;

    public q(QueryBuilder<?> builder) {
        this.builder = builder;
    }

    public q(io.grpc.b base) {
        this.builder = null;
        this.attributes.putAll(base.a);
    }

    private io.ktor.client.statement.HttpStatement statement;

    public q(int kind, io.ktor.client.request.d request, io.ktor.client.c client) {
        this.builder = null;
        this.statement = new io.ktor.client.statement.HttpStatement(request.getBuilder(), client.client);
    }

    /** Sends the statement (kind 14); its response is an io.ktor.client.statement.c. */
    public Object p(kotlin.coroutines.Continuation<?> continuation) {
        return io.ktor.client.statement.c.p(statement, continuation);
    }

    public q(Object successes, Object failures) {
        this.builder = null;
        this.b_3 = successes;
        this.c_3 = failures;
    }

    public void B(Object key, Object value) {
        attributes.put(key, value);
    }

    public io.grpc.b l() {
        return new io.grpc.b(attributes);
    }

    public void g(WhereCondition condition, WhereCondition... more) {
        builder.where(condition, more);
    }
}
