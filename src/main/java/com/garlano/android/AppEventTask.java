/*
 * Runnable that performs one of several actions chosen by kind when run: kind 0 shows a short
 * toast centered on screen, kind 1 shows a plain short toast, kind 2 builds and sends an
 * install-event request through the Facebook SDK, and any other kind sends a one-time
 * on-device-processing install ping. The message string is the toast text in the first two cases,
 * and the key prefix and request path prefix in the last two. Both ping branches share the
 * attribution-tracking preferences file, where a stored timestamp marks that the ping was already
 * recorded.
 */
package com.garlano.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.appevents.internal.f;
import com.facebook.appevents.ondeviceprocessing.d;
import com.facebook.appevents.q;
import com.facebook.appevents.r;
import com.facebook.appevents.t;
import com.facebook.appevents.u;
import com.facebook.f0;
import com.facebook.i0;
import com.facebook.internal.e;
import com.facebook.internal.e0;
import com.facebook.internal.n0;
import com.facebook.z;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppEventTask implements Runnable {

    /**
     * Selects the branch in run; values other than 0, 1 and 2 all fall to the default branch.
     */
    public final int kind;
    public final Context context;
    /**
     * Toast text for kinds 0 and 1; for the other kinds it prefixes the preference key and, for
     * kind 2, the request path.
     */
    public final String message;

    public AppEventTask(Context context, String message, int i) {
        this.kind = i;
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind){
            case 0:
                {
                    Toast t = Toast.makeText(context,message, Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.show();
                }
                break;
            case 1:
                    Toast.makeText(context,message, Toast.LENGTH_SHORT).show();
                    break;
            case 2:
                {
                    Context context = this.context;
                    String message = this.message;
                    z sdkType = z.a_3;
                    // The whole branch is skipped when the crash-shield set already holds this SDK
                    // type.
                    if(!com.facebook.internal.instrument.crashshield.a.a.contains(sdkType)){
                        try{
                            e.Companion.getClass();
                            e attributionIdentity  = com.facebook.internal.a.a(context);
                            SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE);
                            String pingKey = message.concat("ping");
                            // Zero, the default when the key is absent, means no ping has been
                            // recorded for this message yet.
                            long lastPing = preferences.getLong(pingKey, 0);
                            JSONObject publishParams;
                            try{
                                com.facebook.appevents.internal.e installEvent = com.facebook.appevents.internal.e.MOBILE_INSTALL_EVENT;
                                r.Companion.getClass();
                                String anonymousId = q.a(context);
                                n0.U();
                                // limitEventUsage defaults to false when the app-event preferences
                                // hold no value.
                                publishParams = f.a(installEvent, attributionIdentity, anonymousId, context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).getBoolean("limitEventUsage", false), context);
                            }catch(JSONException e){
                                // Like any Exception thrown in this try, this ends in the empty
                                // catch below; only Throwables that are not Exceptions reach the
                                // crash-shield handler.
                                throw new FacebookException("An error occurred while publishing install.", e);
                            }
                            u.Companion.getClass();
                            String installReferrer = t.d();
                            // The referrer key is added only when one is available; otherwise the
                            // params are sent without it.
                            if(installReferrer != null){
                                publishParams.put("install_referrer", installReferrer);
                            }
                            // The path is the message followed by /activities, so message 123
                            // gives 123/activities.
                            String format = String.format("%s/activities",message);
                            z.n.getClass();
                            i0.Companion.getClass();
                            i0 request = f0.h(null, format, publishParams, null);

                            // Because of the short-circuit, c is called on the request only when
                            // no earlier ping time is stored; the timestamp is written only if
                            // that call returns an object whose c field is null.
                            if(lastPing == 0 && request.c().c == null){
                                SharedPreferences.Editor editor = preferences.edit();
                                // Storing the current time makes later runs read a nonzero value,
                                // so they skip writing it again.
                                editor.putLong(pingKey, System.currentTimeMillis());
                                editor.apply();
                                e0.Companion.getClass();
                                synchronized(z.b){

                                }
                            }
                        }catch(Exception ignored){
                        }catch(Throwable th){
                            com.facebook.internal.instrument.crashshield.a.a(sdkType, th);
                        }
                    }
                }
                    break;
            default:
                {
                    Context context = this.context;
                    String message = this.message;
                    // The crash-shield set is consulted twice: once for the processing class and
                    // once for the class d.
                    Set<?> clsSet = com.facebook.internal.instrument.crashshield.a.a;
                    if (!clsSet.contains(com.facebook.appevents.ondeviceprocessing.a.class)) {
                        try {
                            SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE);
                            String pingKey = message.concat("pingForOnDevice");
                            // Runs at most once per message key: a stored nonzero time skips both
                            // the call and the write.
                            if (preferences.getLong(pingKey, 0) == 0) {
                                Class<?> serviceClass = d.class;
                                // When d is in the crash-shield set the call is skipped, yet the
                                // timestamp below is still written.
                                if (!clsSet.contains(serviceClass)) {
                                    try {
                                        d.a_3.b(1, message, kotlin.collections.z.a);
                                    } catch (Throwable th2) {
                                        com.facebook.internal.instrument.crashshield.a.a(serviceClass, th2);
                                    }
                                }
                                SharedPreferences.Editor edit = preferences.edit();
                                edit.putLong(pingKey, System.currentTimeMillis());
                                edit.apply();
                            }
                        } catch (Throwable th) {
                            com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.ondeviceprocessing.a.class, th);
                        }
                    }
                }
            break;
        }
    }
}
