package p.haeg.ads;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The base of a network's ad holder: it holds the loaded ad weakly, the impression events the
 * engine is to ignore for it and the ad's event bus. destroy releases the holder's data first
 * (onRelease), then cleans up (onCleanup); release drops the ad and the lists.
 */
public abstract class AdMediatorBase implements AdHolder {

    @Nullable
    public WeakReference<Object> adReference = new WeakReference<>(null);

    public final List<String> avoidImpressionEvents = new ArrayList<>();

    @Nullable
    public EventBus eventBus;

    public AdMediatorBase(@Nullable List<String> avoidImpressionEvents, @Nullable EventBus eventBus) {
        if (avoidImpressionEvents != null) {
            this.avoidImpressionEvents.addAll(avoidImpressionEvents);
        }
        this.eventBus = eventBus;
    }

    @SuppressWarnings("unchecked")
    public void setAdReference(@Nullable WeakReference<?> reference) {
        adReference = (WeakReference<Object>) reference;
    }

    public void setAd(@Nullable WeakReference<?> reference) {
        setAdReference(reference);
    }

    /** The ad while it is still alive. */
    @Nullable
    public Object getTrackedAd() {
        return adReference != null ? adReference.get() : null;
    }

    @Nullable
    public EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onCleanup() {
        if (adReference != null) {
            adReference.clear();
        }
    }

    @Override
    public void release() {
        onCleanup();
        adReference = null;
        avoidImpressionEvents.clear();
        eventBus = null;
    }

    @Override
    public void destroy() {
        onRelease();
        onCleanup();
    }
}
