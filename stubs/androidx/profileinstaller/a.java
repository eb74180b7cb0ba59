// Stand-in for the minified name androidx.profileinstaller.a, a class R8 merged from several. As
// the app's catalogue queries use it, it is GreenDAO's query builder over a DAO (handing on to the
// served QueryBuilder): b the where collector, l(order, properties) the sort, h the row limit
// (0: none), d() the built query, i() the rows, n() the one row or null, e() the delete query. c_3 is the receiver of
// the merged result callback (androidx.profileinstaller.b).
package androidx.profileinstaller;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;

public final class a {
    public Object b;
    public Object c_3;
    public int h;
    private final QueryBuilder<Object> builder;

    @SuppressWarnings("unchecked")
    public a(org.greenrobot.greendao.a<?> dao) {
        this.builder = (QueryBuilder<Object>) dao.queryBuilder();
        this.b = new io.bidmachine.rendering.internal.meanbackground.q(builder);
    }

    /** Sorts by the properties, each followed by the order (" ASC" or " DESC"). */
    public void l(String order, Property... properties) {
        if (" DESC".equals(order)) {
            builder.orderDesc(properties);
        } else {
            builder.orderAsc(properties);
        }
    }

    public ArrayList<Object> i() {
        if (h > 0) {
            builder.limit(h);
        }
        return new ArrayList<>(builder.list());
    }

    /** The built query (served Query under its minified name). */
    public org.greenrobot.greendao.query.i d() {
        return new org.greenrobot.greendao.query.i(builder.build());
    }

    public Object n() {
        return builder.unique();
    }

    public Delete e() {
        return new Delete(builder.buildDelete());
    }

    /** A delete query; c() runs it. */
    public static final class Delete {
        private final DeleteQuery<Object> query;

        Delete(DeleteQuery<Object> query) {
            this.query = query;
        }

        public void c() {
            query.executeDeleteWithoutDetachingEntities();
        }
    }
}
