/*
 * An interscroller video ad built on VastAd. The constructor reads the placement's maximum
 * acceleration and creates a viewability measurer. preload parses the media file, then either
 * downloads it through FileLoader or has the player prepare the URL directly. render then lays out
 * the player's ViewGroup: it reads the placement's showHeader and showTapToLearnMore flags, shifts
 * the video down when a header is shown, starts viewability tracking, adds an optional tap strip
 * and the header, and begins playback. Placement lookups that throw DioSdkException fall back to
 * defaults instead of failing.
 */
package com.calsavex.ads.ads;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordato.radios.egypt.R;
import com.calsavex.ads.Controller;
import com.calsavex.ads.InterscrollerPlacement;
import com.calsavex.ads.ads.components.CustomVideoView;
import com.calsavex.ads.ads.components.ViewabilityMeasurer;
import com.calsavex.ads.ads.supers.InterscrollerAdInterface;
import com.calsavex.ads.ads.supers.VastAd;
import com.calsavex.ads.ads.supers.VastAd$VideoFileLoadListener;
import com.calsavex.ads.ads.tools.FileLoader;
import com.calsavex.ads.exceptions.DioSdkException;
import com.tappx.a.h4;
import com.tappx.a.u0$b;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class Interscroller$InterscrollerVideoAd extends VastAd implements InterscrollerAdInterface {

    public RelativeLayout headerLayout;
    public RelativeLayout tapToLearnMoreLayout;
    /**
     * Created with the value 5 and shared: render registers a listener on it and tracks the
     * player's view group, and getViewablityMeasurer returns this same instance.
     */
    public final ViewabilityMeasurer viewabilityMeasurer;
    public final int maxAcceleration;

    public Interscroller$InterscrollerVideoAd(String str, JSONObject jSONObject, JSONObject jSONObject2) {
        super(str, jSONObject, jSONObject2);
        this.viewabilityMeasurer = new ViewabilityMeasurer(5L);
        // A missing "maxAcceleration" key gives 0.
        this.maxAcceleration = jSONObject.optInt("maxAcceleration", 0);
    }

    @Override
    public final void adjustLayoutSize(int containerHeight) {
    }

    @Override
    public final void close() {
        super.close();
    }

    @Override
    public final RelativeLayout getHeaderLayout() {
        return this.headerLayout;
    }

    @Override
    public final int getMaxAcceleration() {
        return this.maxAcceleration;
    }

    @Override
    public final ViewabilityMeasurer getViewablityMeasurer() {
        return this.viewabilityMeasurer;
    }

    @Override
    public final boolean isReadyToPlay(Context context) {
        return true;
    }

    @Override
    public final boolean isReveal() {
        try {
            // If the placement lookup throws DioSdkException, the ad is treated as not a reveal
            // ad.
            return ((InterscrollerPlacement) Controller.getInstance().getPlacement(this.placementId)).reveal;
        } catch (DioSdkException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void preload() {
        // A media file that cannot be parsed ends the preload with an error broadcast, so nothing
        // is loaded and no load metric is sent.
        if (!parseMediaFile()) {
            broadcastPreloadError();
            return;
        }
        // Held weakly so that the ad does not keep the controller's context alive.
        this.context = new WeakReference<>(Controller.getInstance().context);
        renderAdComponents();
        // With caching on, the file is downloaded first and the listener created here handles the
        // result; otherwise the player prepares the remote URL at once.
        if (this.preloadAndCacheVideo) {
            FileLoader fileLoader = new FileLoader(this.url);
            fileLoader.loadListener = new VastAd$VideoFileLoadListener(this, fileLoader, 2);
            fileLoader.exec();
        } else {
            this.player.prepareVideo(Uri.parse(this.url), this.onVideoPlayerPreparedListener);
        }
        // Sent right after loading starts in either branch, not when loading finishes.
        callMetricAdLoad();
    }

    @Override
    public final void render(Context context) {
        this.context = new WeakReference<>(context);
        // Defaults to true, so a failed lookup still shows the header.
        boolean showHeader = true;
        try {
            showHeader = ((InterscrollerPlacement) Controller.getInstance().getPlacement(this.placementId)).showHeader;
        } catch (DioSdkException e) {
            e.printStackTrace();
        }
        if (showHeader) {
            // With a header, the video view gets a top margin of getPxToDp(28) and is also
            // translated down by half that amount.
            View videoView = (CustomVideoView) this.player.d.findViewById(R.string.dioVideoView);
            ((RelativeLayout.LayoutParams) videoView.getLayoutParams()).topMargin = AdUnit.getPxToDp(28);
            videoView.setTranslationY(AdUnit.getPxToDp(28) / 2);
        }
        this.beenRendered = true;
        // The listener is given this ad, and viewability changes reach it while the player's view
        // group is tracked.
        Infeed$InfeedVast$ViewabilityListener infeedVastViewabilityListener = new Infeed$InfeedVast$ViewabilityListener(this, 5);
        ViewabilityMeasurer viewabilityMeasurer = this.viewabilityMeasurer;
        viewabilityMeasurer.addOnViewabilityChangeListener(infeedVastViewabilityListener);
        viewabilityMeasurer.track(this.player.d);
        boolean showTapToLearnMore = true;
        try {
            showTapToLearnMore = ((InterscrollerPlacement) Controller.getInstance().getPlacement(this.placementId)).showTapToLearnMore;
        } catch (DioSdkException e2) {
            e2.printStackTrace();
        }
        // The strip is a transparent full-width RelativeLayout aligned to the parent bottom. It
        // holds a gradient LinearLayout, found again later by its id, whose half-transparent inner
        // row shows the tap icon and white bold "Tap to Learn More".
        if (showTapToLearnMore) {
            Context applicationContext = Controller.getInstance().context.getApplicationContext();
            RelativeLayout relativeLayout = new RelativeLayout(applicationContext);
            relativeLayout.setBackgroundColor(0);
            relativeLayout.setGravity(80);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the strip spans the full width and
            // is only as tall as its content.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            layoutParams.addRule(12);
            relativeLayout.setLayoutParams(layoutParams);
            LinearLayout linearLayout = new LinearLayout(applicationContext);
            linearLayout.setId(R.string.tapToLearnMoreLayout);
            linearLayout.setOrientation(0);
            linearLayout.setGravity(1);
            linearLayout.setBackground(Controller.getInstance().context.getResources().getDrawable(R.drawable.gray_gradient));
            linearLayout.setPadding(5, h4.a(60), 5, 0);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, h4.a(125));
            layoutParams2.addRule(14);
            linearLayout.setLayoutParams(layoutParams2);
            ImageView imageView = new ImageView(applicationContext);
            imageView.setImageResource(R.drawable.ic_tap);
            imageView.setBackgroundColor(0);
            TextView textView = new TextView(applicationContext);
            textView.setText("Tap to Learn More");
            textView.setTextSize(15.0f);
            textView.setTypeface(null, 1);
            textView.setPadding(h4.a(5), h4.a(5), h4.a(5), h4.a(5));
            textView.setGravity(8388611);
            textView.setTextColor(-1);
            textView.setBackgroundColor(0);
            LinearLayout linearLayout2 = new LinearLayout(applicationContext);
            linearLayout2.setAlpha(0.5f);
            linearLayout2.addView(imageView);
            linearLayout2.addView(textView);
            linearLayout.addView(linearLayout2);
            relativeLayout.addView(linearLayout);
            this.tapToLearnMoreLayout = relativeLayout;
            ViewGroup viewGroup = this.player.d;
            // The strip is added after the video, raised by translationZ, and moved down by the
            // header height when the header is shown so that it stays aligned.
            viewGroup.addView(relativeLayout, viewGroup.getChildCount());
            this.tapToLearnMoreLayout.setTranslationY(showHeader ? AdUnit.getPxToDp(28) : 0);
            this.tapToLearnMoreLayout.setTranslationZ(10.0f);
            // The lookup uses the id set above, so the click listener is attached to the gradient
            // layout rather than the outer container.
            LinearLayout linearLayout3 = (LinearLayout) this.tapToLearnMoreLayout.findViewById(R.string.tapToLearnMoreLayout);
            if (linearLayout3 != null) {
                linearLayout3.setOnClickListener(new u0$b(this, 6));
            }
        }
        // The header is appended after every other child of the player's view group.
        RelativeLayout header = h4.a(this.placementId);
        this.headerLayout = header;
        ViewGroup viewGroup2 = this.player.d;
        viewGroup2.addView(header, viewGroup2.getChildCount());
        // -16777216 is opaque black (0xFF000000), filling the area around the video.
        this.player.d.setBackgroundColor(-16777216);
        // Playback starts only after all overlays have been attached.
        playFromFile();
    }

    @Override
    public final void setVideoFeatures() {
        try {
            Controller.getInstance().getPlacement(this.placementId);
        } catch (DioSdkException e) {
            e.printStackTrace();
        }
        // "soundControl" is set with a primitive true, which is autoboxed like the Boolean values
        // on the following lines.
        this.player.setFeature(true, "soundControl");
        this.player.setFeature(Boolean.TRUE, "interscrollerStyle");
        this.player.setFeature(Boolean.FALSE, "showTimer");
        this.player.setFeature(Boolean.TRUE, "continuous");
        this.player.setFeature(Boolean.TRUE, "viewabilityChange");
    }
}
