// Stand-in for Room's RxJava 2 module's exception (androidx.room:room-rxjava2,
// not served here): what a generated DAO throws when a query that must give a value gives none.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
