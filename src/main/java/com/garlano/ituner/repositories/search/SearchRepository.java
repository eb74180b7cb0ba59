package com.garlano.ituner.repositories.search;

import android.content.Context;

import com.garlano.ituner.AppUtils;
import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.mytuner.dataprovider.api.GlobalSearchResult;
import com.garlano.mytuner.dataprovider.api.MyTunerApi;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.facebook.appevents.iap.v;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

import io.bidmachine.media3.common.audio.b;

import java.util.List;
import java.util.regex.Pattern;

public final class SearchRepository {
    public static final SearchRepository instance = new SearchRepository();

    public final GlobalSearchResult searchRemote(String query, String filter) {
        if (kotlin.text.o.g0(query)) {
            return new GlobalSearchResult(null, kotlin.collections.z.a, kotlin.collections.z.a);
        }
        // Every run of whitespace collapses to one space, so "rock \t fm" becomes "rock fm".
        // Leading or trailing whitespace is not removed but becomes a single space.
        String replaceAll = Pattern.compile("\\s+").matcher(query).replaceAll(" ");
        String queryParam = b.A(false);
        String cachedKey = q.b;
        ObfuscatedApplicationBase.Companion appUtils = ObfuscatedApplicationBase.Companion;
        appUtils.getClass();
        ObfuscatedApplicationBase obfuscatedApplicationBase = ObfuscatedApplicationBase.instance;
        String locale = v.q(obfuscatedApplicationBase.getResources().getConfiguration()).b(0).toString();
        // Arguments go in the order normalised query, cachedKey, queryParam, locale, filter.
        // searchLocal passes the first four in the same order after the database.
        GlobalSearchResult search = MyTunerApi.search(replaceAll, cachedKey, queryParam, locale, filter);
        // A null from MyTunerApi.search reaches the caller as null, so callers must handle a null
        // result as well as a normal one.
        if (search == null) {
            return null;
        }
        return search;
    }

    public final List searchLocal(String query) {
        if (kotlin.text.o.g0(query)) {
            return kotlin.collections.z.a;
        }
        String replaceAll = Pattern.compile("\\s+").matcher(query).replaceAll(" ");
        ObfuscatedApplicationBase.Companion appUtils = ObfuscatedApplicationBase.Companion;
        appUtils.getClass();
        ObfuscatedApplicationBase obfuscatedApplicationBase = ObfuscatedApplicationBase.instance;
        // The local search reads from the DaoSession that the application object exposes, instead
        // of calling out over the network.
        DaoSession database = obfuscatedApplicationBase.getDatabase();
        String queryParam = b.A(false);
        String cachedKey = q.b;
        appUtils.getClass();
        Context context = ObfuscatedApplicationBase.instance;
        return MyTunerApi.searchLocalEntities(database, replaceAll, cachedKey, queryParam, v.q(context.getResources().getConfiguration()).b(0).toString());
    }
}
