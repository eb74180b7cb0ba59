// Stand-in for the minified name kotlin.coroutines.l: a coroutine context, handing on to the served
// CoroutineContext; l.of(context) hands a served context on under this name.
package kotlin.coroutines;

import kotlin.jvm.functions.Function2;

public interface l extends CoroutineContext {

    static l of(CoroutineContext context) {
        return context instanceof l ? (l) context : new Ref(context);
    }

    /** A served context under the minified name. */
    final class Ref implements l {
        private final CoroutineContext context;

        Ref(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public <E extends Element> E get(Key<E> key) {
            return context.get(key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return context.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext other) {
            return context.plus(other);
        }

        @Override
        public CoroutineContext minusKey(Key<?> key) {
            return context.minusKey(key);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Ref ? context.equals(((Ref) other).context) : context.equals(other);
        }

        @Override
        public int hashCode() {
            return context.hashCode();
        }

        @Override
        public String toString() {
            return context.toString();
        }
    }
}
