/*
 * One-argument callback that carries a target object and picks its work by lambdaId. Case 0
 * applies a loading, success or failure state to a WorldPlayablesByGenreFragment's views and list
 * adapter. Cases 1 to 23 pass the target and the argument, each cast to a fixed type, to a static
 * method and return its result. The later cases configure objects, draw a tiled image or read an
 * elapsed time. The caller must pair each id with a target and an argument of the types that case
 * casts to, or a ClassCastException follows.
 */
package com.tordato.countryradios.screens.world.bygenre;

import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.runtime.w;
import androidx.compose.ui.geometry.k;
import androidx.compose.ui.graphics.h;
import androidx.compose.ui.graphics.p0;

import com.tordato.countryradios.base.viewmodel.Failure;
import com.tordato.countryradios.base.viewmodel.LoadingState;
import com.tordato.countryradios.base.viewmodel.Success;
import com.tordato.countryradios.base.viewmodel.ViewModelMarker;
import com.tordato.countryradios.screens.common.adapters.simple.StationCountAdapter;
import com.tordato.countryradios.screens.home.tabitem.CoroutineTask;
import com.facebook.appevents.ml.i;
import com.inmobi.media.Ek;
import com.inmobi.media.Ha;
import com.inmobi.media.He;
import com.inmobi.media.Kc;
import com.inmobi.media.N2;
import com.inmobi.media.Sh;
import com.inmobi.media.Tf;
import com.inmobi.media.W;
import com.inmobi.media.Xa;
import com.inmobi.media.Y5;
import com.inmobi.media.Z;
import com.inmobi.media.bf;
import com.inmobi.media.c6;
import com.inmobi.media.d6;
import com.inmobi.media.e2;
import com.inmobi.media.i6;
import com.inmobi.media.qe;
import com.inmobi.media.tf;
import com.inmobi.media.u4;
import com.inmobi.media.ub;
import com.inmobi.media.va;
import com.inmobi.media.vb;
import com.inmobi.media.xi;
import com.inmobi.media.z5;
import com.inmobi.media.z7;
import com.ironsource.adqualitysdk.sdk.resolver.ob;
import com.cyleren.e1;
import com.pelmelix.m2sdk.database.daos.LocationDao_Impl;
import com.pelmelix.m2sdk.database.daos.MNSIDao_Impl;
import com.pelmelix.m2sdk.database.daos.NDTDao_Impl;
import com.pelmelix.m2sdk.database.daos.NoSignalMNSIDao_Impl;
import com.ixnedor.sdk.internal.f9;
import com.moloco.sdk.acm.db.g;
import com.moloco.sdk.internal.publisher.w0;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.m;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.j;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.o;

import io.ktor.client.plugins.i0;
import io.ktor.client.plugins.k0;

import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.e0;

import org.json.JSONObject;

public final class WorldPlayablesGenreDispatcher implements Function1 {
    public final int lambdaId;
    public final Object target;

    public WorldPlayablesGenreDispatcher(Object obj, int i) {
        this.lambdaId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        Object target = this.target;
        // Nothing checks the types beforehand: an id paired with the wrong objects fails with
        // ClassCastException instead of being skipped.
        switch (this.lambdaId) {
            case 0: {
                WorldPlayablesByGenreFragment fragment = (WorldPlayablesByGenreFragment) target;
                ViewModelMarker state = (ViewModelMarker) obj;
                KProperty[] properties = WorldPlayablesByGenreFragment.bindingProperties;
                // Each state sets all three views, so no view keeps a setting from the previous
                // state. Loading shows only the indicator, success only the list and failure only
                // the empty text.
                if (state instanceof LoadingState) {
                    fragment.getBinding().loadingIndicator.setVisibility(View.VISIBLE);
                    fragment.getBinding().listView.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the empty text's layout space while
                    // loading.
                    fragment.getBinding().emptyText.setVisibility(View.INVISIBLE);
                } else if (state instanceof Success) {
                    fragment.getBinding().loadingIndicator.setVisibility(View.INVISIBLE);
                    fragment.getBinding().listView.setVisibility(View.VISIBLE);
                    fragment.getBinding().emptyText.setVisibility(View.INVISIBLE);
                    StationCountAdapter adapter = fragment.adapter;
                    // With no adapter attached, success only switches visibility and the delivered
                    // list is not kept.
                    if (adapter != null) {
                        List items = (List) ((Success) state).data;
                        // The old range is removed before the list is swapped because the removal
                        // count must be the old size. Replacing 5 items with 3 removes positions 0
                        // to 4, then inserts 0 to 2.
                        adapter.notifyItemRangeRemoved(0, adapter.items.size());
                        adapter.items = items;
                        adapter.notifyItemRangeInserted(0, items.size());
                    }
                } else {
                    // A state that is not loading, success or failure throws here instead of
                    // leaving the views unchanged.
                    if (!(state instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    fragment.getBinding().loadingIndicator.setVisibility(View.INVISIBLE);
                    fragment.getBinding().listView.setVisibility(View.GONE);
                    fragment.getBinding().emptyText.setVisibility(View.VISIBLE);
                }
                return unit;
            }
            // Cases 1 to 22 each forward to a static method and return its result unchanged.
            case 1:
                return Ek.a((Ek) target, (N2) obj);
            case 2:
                return Ha.a((Ha) target, (bf) obj);
            case 3:
                return Kc.a((int[]) target, (N2) obj);
            case 4:
                return Sh.a((Set) target, (u4) obj);
            case 5:
                return Xa.a((Xa) target, (N2) obj);
            case 6:
                return Y5.a((Y5) target, (JSONObject) obj);
            case 7:
                return Z.a((Z) target, (W) obj);
            case 8:
                return c6.a((c6) target, (String) obj);
            case 9:
                return d6.a((d6) target, (JSONObject) obj);
            case 10:
                return e2.a((e2) target, (i6) obj);
            case 11:
                return qe.a((He) target, (Short) obj);
            case 12:
                return tf.a((tf) target, (Throwable) obj);
            case 13:
                return ub.a((vb) target, (W) obj);
            case 14:
                return va.a((va) target, (i6) obj);
            case 15:
                return xi.a((xi) target, ((Boolean) obj).booleanValue());
            case 16:
                return z5.a((z5) target, (Throwable) obj);
            case 17:
                return z7.a((Tf) target, (xi) obj);
            case 18:
                return LocationDao_Impl.a((LocationDao_Impl) target, (kotlin.coroutines.f) obj);
            case 19:
                return MNSIDao_Impl.a((MNSIDao_Impl) target, (kotlin.coroutines.f) obj);
            case 20:
                return NDTDao_Impl.a((NDTDao_Impl) target, (kotlin.coroutines.f) obj);
            case 21:
                return NoSignalMNSIDao_Impl.a((NoSignalMNSIDao_Impl) target, (kotlin.coroutines.f) obj);
            case 22:
                return f9.a((InputMethodManager) target, (InputMethodInfo) obj);
            case 23: {
                g database = (g) target;
                kotlin.coroutines.f continuation = (kotlin.coroutines.f) obj;
                // getClass() here throws NullPointerException for a null database before the
                // forwarding call runs.
                database.getClass();
                return androidx.media3.common.audio.b.b(database, continuation);
            }
            case 24:
                ((o) target).a((com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d) obj);
                return unit;
            case 25: {
                w0 publisher = (w0) target;
                ((Long) obj).longValue();
                long elapsed = publisher.k.a();
                return new kotlin.time.b(elapsed);
            }
            case 26: {
                p0 image = (p0) target;
                androidx.compose.ui.graphics.drawscope.f drawScope = (androidx.compose.ui.graphics.drawscope.f) obj;
                // The bitmap's pixel width and height set the step between tiles.
                Bitmap bitmap = ((h) image).a;
                float width = bitmap.getWidth();
                float height = bitmap.getHeight();
                float areaWidth = k.d(drawScope.c());
                float areaHeight = k.b(drawScope.c());
                // Tiles the image over the whole drawing area
                for (float x = 0.0f; x < areaWidth; x += width) {
                    // Tiles start at the origin and continue while the start is inside the area. A
                    // 100x100 bitmap over a 250x150 area draws columns at x 0, 100 and 200 and
                    // rows at y 0 and 100, and the last tiles extend past the edge.
                    for (float y = 0.0f; y < areaHeight; y += height) {
                        long offset = i.b(x, y);
                        androidx.compose.ui.graphics.drawscope.f.Companion.getClass();
                        drawScope.n(image, offset, androidx.compose.ui.graphics.drawscope.h.b);
                    }
                }
                return unit;
            }
            case 27: {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c renderer = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c) target;
                String str = (String) obj;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.l mraid = renderer.e;
                com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g environment = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.g.a;
                // The click-through event is launched as a coroutine and not awaited; the string
                // then goes to the inline-install handler, which is skipped when null.
                e0.D(mraid.b, null, null, new CoroutineTask(mraid, m.ClickThrough, null, 21), 3);
                j inlineInstall = mraid.d;
                if (inlineInstall != null) {
                    inlineInstall.a(str);
                }
                return unit;
            }
            case 28: {
                ob owner = (ob) target;
                k0 config = (k0) obj;
                // Cases 28 and the default branch set the same five config fields with the same
                // values, except e. There the owner is wrapped with a second argument of 6 here
                // and 7 there.
                com.inmobi.unification.sdk.model.initialization.b innerCallback = new com.inmobi.unification.sdk.model.initialization.b(5);
                config.c = new w(innerCallback, 16);
                config.b = new i0(true);
                com.moloco.sdk.internal.publisher.nativead.ui.k handler = new com.moloco.sdk.internal.publisher.nativead.ui.k(3);
                config.f = 10;
                config.a = handler;
                config.e = new w(owner, 6);
                return unit;
            }
            // The default branch takes every id from 29 up and any negative id, so those ids must
            // carry an e1 target and a k0 argument.
            default: {
                e1 owner = (e1) target;
                k0 config = (k0) obj;
                com.inmobi.unification.sdk.model.initialization.b innerCallback = new com.inmobi.unification.sdk.model.initialization.b(5);
                config.c = new w(innerCallback, 16);
                config.b = new i0(true);
                com.moloco.sdk.internal.publisher.nativead.ui.k handler = new com.moloco.sdk.internal.publisher.nativead.ui.k(3);
                config.f = 10;
                config.a = handler;
                config.e = new w(owner, 7);
                return unit;
            }
        }
    }
}
