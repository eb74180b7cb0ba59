// Written for the build (uses the uploader EventLink), in place of the minified name
// androidx.car.app.notification.a (the app's R8 gave the name to the transport uploader's store
// steps): kind 26 removes a sent batch's events from the store, kind 27 counts the events refused
// as invalid per log source (a map of name to count) among the dropped events. Kind 24 is the
// Facebook model manager's rule-file download callback: the task (uploader) gets the model (value)
// and the downloaded rule file, then its follow-up runs. Kind 16 is GoogleConsentManager's consent info failure callback (the
// manager, the activity).
package androidx.car.app.notification;

import com.garlano.mytunerlib.core.EventLink;
import com.google.android.datatransport.runtime.scheduling.persistence.i;
import java.util.Map;

public final class a implements com.google.android.datatransport.runtime.synchronization.a,
        com.facebook.appevents.internal.l, com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener {
    private final int kind;
    public final Object uploader;
    public final Object value;

    public a(int kind, Object uploader, Object value) {
        this.kind = kind;
        this.uploader = uploader;
        this.value = value;
    }

    @Override
    public void b(java.io.File file) {
        com.facebook.appevents.ml.g task = (com.facebook.appevents.ml.g) uploader;
        task.e = (com.facebook.appevents.ml.d) value;
        task.f = file;
        if (task.g != null) {
            task.g.run();
        }
    }

    /** Kind 16: the consent info request failed; the consent manager ends the request as not allowed. */
    @Override
    public void onConsentInfoUpdateFailure(com.google.android.ump.FormError error) {
        ((com.garlano.coreprovider.consent.GoogleConsentManager) uploader).notifyStatusChanged(false, false);
    }

    @Override
    public Object execute() {
        i store = (i) ((EventLink) uploader).state;
        if (kind == 26) {
            store.recordSuccess((Iterable<?>) value);
        } else {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                store.q((Integer) entry.getValue(),
                        com.google.android.datatransport.runtime.firebase.transport.c.INVALID_PAYLOD,
                        (String) entry.getKey());
            }
        }
        return null;
    }
}
