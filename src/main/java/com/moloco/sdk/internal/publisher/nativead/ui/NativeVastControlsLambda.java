/*
 * Composes the VAST ad screen for a native ad from the view model's adRenderModel, a mute-toggle
 * callback, a modifier and a VastAdState, all captured at construction. It builds a mute toggle
 * from the volume-off and volume-up drawables, a volume overlay from NativeVolumeIcons.volumeIcon
 * and a set of playback callbacks. All of these then go to VastComposables.adScreen. The body may
 * return early, depending on the changed flags.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.o;
import androidx.compose.runtime.p1;
import androidx.compose.runtime.u;
import androidx.compose.runtime.x;
import androidx.compose.ui.graphics.a0;
import androidx.compose.ui.r;

import com.tordato.radios.egypt.R;
import com.moloco.sdk.internal.publisher.ComposeAdUtils;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VastAdState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdRenderModel;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastPlaybackCallbacks;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastVolumeIcon;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastDimens;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NativeVastControlsLambda implements Function2 {
    public final VastAdState adState;
    public final r modifier;
    public final Function0 onToggleMute;
    public final NativeAdViewModel viewModel;

    public NativeVastControlsLambda(NativeAdViewModel viewModel, Function0 onToggleMute, r modifier, VastAdState vastAdState) {
        this.viewModel = viewModel;
        this.onToggleMute = onToggleMute;
        this.modifier = modifier;
        this.adState = vastAdState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        o composer = (o) obj;
        // Only flags whose low two bits equal 2, such as 2 or 6, reach the B() check; any other
        // value always composes.
        if ((((Number) obj2).intValue() & 3) == 2) {
            u activeComposer = (u) composer;
            if (activeComposer.B()) {
                activeComposer.S();
                return Unit.INSTANCE;
            }
        }
        p1 composerKey = x.a_3;
        AdRenderModel adRenderModel = this.viewModel.adRenderModel;
        // a0.b is given to adScreen as its third argument, next to the model and modifier.
        long backgroundColor = a0.b;
        Function0 toggleMute = this.onToggleMute;
        // The same toggleMute callback fills all three VastPlaybackCallbacks slots, so any of
        // those events runs the mute toggle.
        VastPlaybackCallbacks callbacks = new VastPlaybackCallbacks(toggleMute, toggleMute, toggleMute);
        u uVar = (u) composer;
        uVar.Y(-1062465295);
        long iconColor = a0.d;
        // Both painters are loaded each time this body composes and are passed to muteToggle, the
        // volume-off one first, with a0.d as the icon color.
        androidx.compose.runtime.internal.h iconLambda = VastComposables.muteToggle(0L, 0L, 0L, androidx.compose.ui.c.b, null, iconColor, ComposeAdUtils.loadPainter(R.drawable.moloco_twotone_volume_off_24, uVar), ComposeAdUtils.loadPainter(R.drawable.moloco_twotone_volume_up_24, uVar), uVar, 559);
        uVar.r(false);
        androidx.compose.runtime.internal.h volumeIcon = NativeVolumeIcons.volumeIcon;
        int iconSize = VastDimens.iconSize;
        uVar.Y(718660168);
        androidx.compose.runtime.internal.h overlay = androidx.compose.runtime.internal.i.b(uVar, 1901828083, new VastVolumeIcon(volumeIcon));
        uVar.r(false);
        // The model, modifier and adState are the values captured at construction. The nulls,
        // false and the flag constants are passed as given.
        VastComposables.adScreen(adRenderModel, this.modifier, backgroundColor, iconLambda, null, null, null, null, callbacks, null, null, overlay, this.adState, false, composer, 818110848, 9280);
        return Unit.INSTANCE;
    }
}
