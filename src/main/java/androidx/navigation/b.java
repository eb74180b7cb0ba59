/*
 * Maps one argument to a result, with the branch fixed by the int given to the constructor. Most
 * branches cast their argument to the type they expect, so an argument of the wrong type throws
 * ClassCastException. The branches unwrap contexts and views, fetch a NavController stored as a
 * view tag, step through SQLite statements and read their rows, post work to the main thread,
 * format a byte as hex, and hand strings or JSON to ad configuration factories. An instance holds
 * nothing but its kind, so repeated calls with the same argument take the same branch.
 */
package androidx.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.b1;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadio;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.tordato.countryradios.base.adapters.utils.AdapterMarker;
import com.tordato.countryradios.base.adapters.utils.NativeAdItem;
import com.tordato.countryradios.localpushes.db.LocalPushScheduledAlarmEntity;
import com.tordato.countryradios.localpushes.spec.PushSpecParser;
import com.mibefen.sdk.configuration.model.adapter.RefAdapterItemConfigDetails;
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails;
import com.tordato.radios.egypt.R;
import com.google.android.gms.appset.AppSetIdInfo;
import com.inmobi.media.E3;
import com.inmobi.media.F1;
import com.inmobi.media.N2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * An instance cannot change after it is built, so which branch invoke takes depends only on the
 * kind.
 */
public final class b implements Function1 {
    // Selects which of the merged function bodies invoke runs.
    public final int a;

    /**
     * There is no range check: a kind outside 0 to 28 is accepted and later runs the default
     * branch.
     */
    public b(int kind) {
        a = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0: {
                // Unwraps a single layer only. A ContextWrapper yields its base context, and any
                // Context that is not a wrapper yields null.
                Context context = (Context) obj;
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            case 1: {
                Context context = (Context) obj;
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            case 2:
                return new t();
            case 3: {
                Context context = (Context) obj;
                // Gives the same result as kinds 0 and 1, but reaches it through a nullable cast
                // first.
                ContextWrapper wrapper = context instanceof ContextWrapper ? (ContextWrapper) context : null;
                return wrapper != null ? wrapper.getBaseContext() : null;
            }
            case 4: {
                // Yields the Context itself when it is an Activity, and null otherwise; no wrapper
                // is unwrapped here.
                Context context = (Context) obj;
                return context instanceof Activity ? (Activity) context : null;
            }
            case 5:
                return ((d0) obj).c;
            case 6: {
                d0 entry = (d0) obj;
                // Only an f0 yields a value: its m is called with its own f.a. Any other d0 gives
                // null.
                if (entry instanceof f0) {
                    f0 graph = (f0) entry;
                    return graph.m(graph.f.a);
                }
                return null;
            }
            case 7: {
                // A parent that is not a View, such as the root of a window's hierarchy, yields
                // null.
                ViewParent v = ((View) obj).getParent();
                return v instanceof View ? (View) v : null;
            }
            case 8: {
                View view = (View) obj;
                // The tag may hold the controller directly or through a WeakReference. The weak
                // form yields null once the controller has been collected, and a tag of any other
                // type also yields null.
                Object tag = view.getTag(R.id.nav_controller_view_tag);
                if (tag instanceof WeakReference) {
                    return (NavController) ((WeakReference) tag).get();
                } else if (tag instanceof NavController) {
                    return (NavController) tag;
                }
                return null;
            }
            case 9:
                return new androidx.navigation.fragment.j.a();
            case 10:
                return new androidx.navigation.internal.d(b1.a((androidx.lifecycle.viewmodel.d) obj));
            case 11: {
                d0 matchingRouteEntry = (d0) obj;
                f0 parent = matchingRouteEntry.c;
                // The parent is returned only when its f.a equals the entry's b_3.b_3. Otherwise,
                // or when there is no parent, the result is null.
                return (parent == null || parent.f.a != matchingRouteEntry.b_3.b_3) ? null : parent;
            }
            case 12: {
                // Makes the same parent check as kind 11, under a separate kind.
                d0 matchingRouteEntry = (d0) obj;
                f0 parent = matchingRouteEntry.c;
                return (parent == null || parent.f.a != matchingRouteEntry.b_3.b_3) ? null : parent;
            }
            case 13: {
                d0 matchingRouteEntry = (d0) obj;
                return matchingRouteEntry.b_3.b_3;
            }
            case 14:
                // A raw query's default binding: it binds nothing.
                return Unit.INSTANCE;
            case 15:
                // A statement run for its effect (Room's execSQL).
                ((SQLiteStatement) obj).step();
                return Unit.INSTANCE;
            case 16: {
                // The ids of the invalidated tables, one a row.
                SQLiteStatement statement = (SQLiteStatement) obj;
                // A LinkedHashSet keeps ids in the order the rows arrive and drops repeats, so
                // rows 3, 5, 3 give {3, 5}. Each long is narrowed to int.
                java.util.Set<Integer> tableIds = new java.util.LinkedHashSet<>();
                while (statement.step()) {
                    tableIds.add((int) statement.getLong(0));
                }
                return tableIds;
            }
            case 17: {
                // A stored time, 0 when none is stored (work's last cancel-all time).
                Long value = (Long) obj;
                return value != null ? value : 0L;
            }
            case 18: {
                Runnable block = (Runnable) obj;
                // Posting returns at once, and the block runs later on the main thread. This holds
                // even when invoke is itself called on that thread.
                new Handler(Looper.getMainLooper()).post(block);
                return Unit.INSTANCE;
            }
            case 19: {
                Byte value = (Byte) obj;
                // Gives two lowercase hex digits, and a negative byte is shown unsigned: 10 gives
                // "0a" and -1 gives "ff".
                return String.format("%02x", Arrays.copyOf(new Object[]{value}, 1));
            }
            case 20: {
                long id = (Long) obj;
                ObfuscatedApplicationBase instance = ObfuscatedApplicationBase.instance;
                ObfuscatedApplicationBase objCopy = instance == null ? null : instance;
                // Loads the radio row with this id. A missing row yields null rather than a Radio.
                GDAORadio entity = (GDAORadio) objCopy.getDatabase().radioDao.load(id);
                return entity != null ? new Radio(entity, null) : null;
            }
            case 21: {
                Object refJsonConfigAdAdapterContentPrefDetails = (Object) obj;
                // The argument must be a JSONObject; any other type throws ClassCastException at
                // this cast.
                return new RefAdapterItemConfigDetails((JSONObject) refJsonConfigAdAdapterContentPrefDetails);
            }
            case 22:
                return RefAdapterItemConfigDetails.a((String) obj);
            case 23:
                return RefAdapterItemConfigDetails.b((String) obj);
            case 24:
                return RefJsonConfigAdNetworksDetails.a((String) obj);
            case 25: {
                AdapterMarker item = (AdapterMarker) obj;
                // True only for a NativeAdItem; any other AdapterMarker, or null, gives false.
                return item instanceof NativeAdItem;
            }
            case 26: {
                SQLiteStatement connection = ((SQLiteConnection) obj).prepare("SELECT * FROM scheduled_alarms");
                try {
                    // Column positions are looked up once, before the loop. A missing column
                    // throws before any row is read.
                    int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(connection, "category_key");
                    int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(connection, "days_after_first_open");
                    int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(connection, "offset_minutes");
                    int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(connection, "request_code");
                    ArrayList tmpList = new ArrayList();
                    while (connection.step()) {
                        String categoryKey = connection.getText(columnIndex);
                        // Integer columns are read as long and narrowed to int, so a stored value
                        // beyond the int range wraps.
                        int daysAfterFirstOpen = (int) connection.getLong(columnIndex2);
                        int offsetMinutes = (int) connection.getLong(columnIndex3);
                        int requestCode = (int) connection.getLong(columnIndex4);
                        tmpList.add(new LocalPushScheduledAlarmEntity(categoryKey, daysAfterFirstOpen, offsetMinutes, requestCode));
                    }
                    return tmpList;
                } finally {
                    connection.close();
                }
            }
            case 27: {
                kotlin.text.g loopCheckCycles = (kotlin.text.g) obj;
                // Takes the element at index 1 of the list that a() returns and passes it to
                // PushSpecParser.parse.
                String value1 = (String) ((kotlin.collections.k0) ((kotlin.text.h) loopCheckCycles).a()).get(1);
                PushSpecParser mediaPlayerLiveRadioService = PushSpecParser.INSTANCE;
                return PushSpecParser.parse(value1);
            }
            case 28:
                return E3.a((N2) obj);
            // Any kind not matched above lands here, including negative kinds and kinds above 28.
            default:
                return F1.a((AppSetIdInfo) obj);
        }
    }
}
