// Written for the build, in place of the minified name
// androidx.media3.exoplayer.trackselection.g that the app's R8 gave to GoogleConsentManager's
// consent form load callback: once the form has loaded, the form's trace stops and the form shows
// on the activity. Its dismissal goes to ConsentFormListener, which hands the consent details to
// the listeners.
package androidx.media3.exoplayer.trackselection;

import android.app.Activity;

import com.garlano.coreprovider.consent.GoogleConsentManager;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.perf.metrics.Trace;

public final class g implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    private final boolean requestAsap;
    private final GoogleConsentManager manager;
    private final Activity activity;
    private final Trace trace;

    public g(boolean requestAsap, GoogleConsentManager manager, Activity activity, Trace trace) {
        this.requestAsap = requestAsap;
        this.manager = manager;
        this.activity = activity;
        this.trace = trace;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        trace.stop();
        form.show(activity, new com.garlano.coreprovider.consent.ConsentFormListener(manager, requestAsap));
    }
}
