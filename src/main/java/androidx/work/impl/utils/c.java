/*
 * One class serves many callback interfaces, and the int fixed at construction picks the behaviour
 * wherever a method branches on it. a() reads a named platform setting, and apply() maps a j5
 * value through one of several static helpers. The ad, billing and consent callbacks read values
 * without keeping them, while onComplete changes state by refreshing and reloading ads through
 * AdManager. The static helpers are bare casts and instanceof checks for the platform's exit-info,
 * signing and cell-info types.
 */
package androidx.work.impl.utils;

import android.app.ApplicationExitInfo;
import android.content.ContentResolver;
import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.provider.Settings;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityTdscdma;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;

import coil.f;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.garlano.ituner.ad.AdManager;
import com.garlano.ituner.ad.usecase.AdConfigurator;
import com.mibefen.sdk.engine.listeners.AHListener;
import com.mibefen.sdk.engine.listeners.AdIncidentInfo;
import com.applovin.impl.a3;
import com.applovin.impl.j5;
import com.applovin.impl.m3;
import com.applovin.impl.sdk.m;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class c implements f, AHListener, AcknowledgePurchaseResponseListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, OnCompleteListener, androidx.arch.core.util.Function, m.d
{
    /**
     * Selector read by a(), apply() and onAdBlocked: 28 matters to a(), 15 to 19 and 22 to 24 to
     * apply(), and 2 to onAdBlocked.
     */
    public final int a_3;

    public c(int i)
    {
        this.a_3 = i;
    }

    /**
     * Unchecked casts, which throw ClassCastException on a value of another type. c() reads the
     * field directly, so a null PackageInfo throws NullPointerException.
     */
    public static ApplicationExitInfo b(Object obj) {return (ApplicationExitInfo) obj;}
    public static SigningInfo c(PackageInfo obj) {return obj.signingInfo;}
    public static CellIdentityNr d(Object obj) {return (CellIdentityNr) obj;}
    public static CellIdentityTdscdma e(Object obj) {return (CellIdentityTdscdma) obj;}
    public static CellInfoNr f(Object obj) {return (CellInfoNr) obj;}
    public static CellInfoTdscdma g(Object obj) {return (CellInfoTdscdma) obj;}
    /**
     * The instanceof checks return false for null, so callers can test before casting with e(),
     * f() or d().
     */
    public static boolean h(Object obj) {return obj instanceof CellInfoTdscdma;}
    public static boolean i(Object obj) {return obj instanceof CellInfoNr;}
    public static boolean j(Object obj) {return obj instanceof CellIdentityNr;}

    @Override
    public final String a(ContentResolver contentResolver, String str)
    {
        // Selector 28 reads from the System settings table, and every other value reads from
        // Secure. For example, 15 still goes to Secure. Either table returns null when the name is
        // not set.
        switch (this.a_3)
        {
            case 28:
                return Settings.System.getString(contentResolver, str);
            default:
                return Settings.Secure.getString(contentResolver, str);
        }
    }

    @Override
    public final Object apply(Object obj)
    {
        // The cast comes before the switch, so every selector needs a j5 argument.
        j5 value = (j5) obj;
        switch (this.a_3)
        {
            case 15:
                return a3.w(value);
            case 16:
                return a3.u(value);
            case 17:
                return a3.t(value);
            case 18:
                return a3.v(value);
            case 19:
                return a3.y(value);
            case 22:
                return m3.h(value);
            case 23:
                return com.applovin.impl.sdk.ad.b.t(value);
            case 24:
                return com.applovin.impl.sdk.ad.b.E(value);
            // Selectors with no case of their own, such as 20, 21 or 0, all fall through to b.p.
            default:
                return com.applovin.impl.sdk.ad.b.p(value);
        }
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {}

    @Override
    public final void onAdBlocked(AdIncidentInfo adIncidentInfo)
    {
        // Both branches do the same thing. Each null-checks the incident before reading its unit
        // id and block reasons, discards both values, and only touches the logger, so a null
        // incident is tolerated.
        switch (this.a_3)
        {
            case 2:
            {
                if (adIncidentInfo != null)
                {
                    adIncidentInfo.getUnitId();
                }
                if (adIncidentInfo != null)
                {
                    adIncidentInfo.getBlockReasons();
                }
                timber.log.e.a.getClass();
                return;
            }
            default:
            {
                if (adIncidentInfo != null)
                {
                    adIncidentInfo.getUnitId();
                }
                if (adIncidentInfo != null)
                {
                    adIncidentInfo.getBlockReasons();
                }
                timber.log.e.a.getClass();
                return;
            }
        }
    }

    @Override
    public final void onComplete(Task task)
    {
        timber.log.c logger = timber.log.e.a;
        // The task's success is read but not acted on, so a failed task triggers the same refresh
        // as a successful one.
        task.isSuccessful();
        logger.getClass();
        AdManager adManager = AdManager.INSTANCE;
        AdConfigurator adConfigurator = AdManager.adUseCases;
        // AdManager.adUseCases must already be set when a task completes, because it is
        // dereferenced without a null check.
        if (adConfigurator == null) {
            adConfigurator = null;
        }
        // Ad spaces are refreshed first, then the app-open parameters and the native ad session
        // are loaded, in that order.
        adConfigurator.refreshAdSpaces();
        adManager.loadAppOpenParams();
        adManager.loadNativeAdSession();
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError)
    {
        timber.log.c logger = timber.log.e.a;
        // The error code and message are read and dropped. No retry or fallback follows a failed
        // consent form load.
        formError.getErrorCode();
        formError.getMessage();
        logger.getClass();
    }
}
