/*
 * Collector singleton that does no work: collect returns CollectorStatus.STARTED and onStop
 * returns Unit at once, so neither call suspends.
 */
package sdk.network;

public final class IdleCollector extends BaseCollector {
    public static final IdleCollector INSTANCE = new IdleCollector();

    @Override
    public Object onStop(kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object collect(kotlin.coroutines.Continuation continuation) {
        return CollectorStatus.STARTED;
    }
}
