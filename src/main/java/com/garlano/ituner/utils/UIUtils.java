/*
 * Animates a view's height open or closed by writing each animated value into its layout params,
 * and applies the stored night-mode preference. expand picks a target height from a sentinel value
 * and builds the animation through slideAnimator, while collapse slides from the current height to
 * zero and then hides the view. applyNightMode maps the preference string to an AppCompatDelegate
 * mode and reapplies it at once when the context is an AppCompatActivity.
 */
package com.garlano.ituner.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.garlano.itunerlib.R;
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers;

@SuppressWarnings("ConstantConditions")
public class UIUtils {

    /**
     * Sentinels for expand's second argument; WRAP_CONTENT and MATCH_PARENT equal the LayoutParams
     * constants (-2, -1), so they can be written straight into a height, and any value other than
     * these three takes the default branch.
     */
    public static final int MEASURED_HEIGHT = 0;
    public static final int WRAP_CONTENT = -2;
    public static final int MATCH_PARENT = -1;

    public static void expand(final View v, int measuredHeight) {
        // Returning when already visible means a second expand call starts no second animation.
        if (v.getVisibility() == View.VISIBLE) return;

        v.setVisibility(View.VISIBLE);

        ValueAnimator anim = null;

        switch (measuredHeight) {
            case WRAP_CONTENT:
                // Animates to the measured content height, then restores the wrap-content height.
                anim = wrapContentAnimator(v);
                break;

            case MATCH_PARENT:
                // ofInt(0, -1) yields 0 on every frame but the last, which sets -1, so the height
                // becomes match-parent in one step.
                anim = slideAnimator(v, 0, MATCH_PARENT);
                break;

            case MEASURED_HEIGHT:
                // UNSPECIFIED specs let the view report its full desired size, unconstrained by
                // its parent.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                v.measure(widthSpec, heightSpec);
                // Unlike the wrap-content path, the view keeps this fixed pixel height after the
                // animation ends.
                anim = slideAnimator(v, 0, v.getMeasuredHeight());
                break;

            default: // Apply wrap content in case of an unknown height
                anim = wrapContentAnimator(v);
                break;
        }

        if (anim != null) anim.start();
    }

    public static void collapse(final View v) {
        // If view is already gone, do nothing
        if (v.getVisibility() == View.GONE) return;

        // Starts from the current laid-out height and uses the default ValueAnimator duration.
        ValueAnimator anim = slideAnimator(v, v.getHeight(), 0);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Do nothing
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The view is hidden only on a normal end; a cancelled animation leaves it visible
                // at a partial height.
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // Do nothing
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                // Do nothing
            }
        });
        anim.start();
    }

    private static ValueAnimator wrapContentAnimator(final View v) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, heightSpec);
        ValueAnimator anim = slideAnimator(v, 0, v.getMeasuredHeight());
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                ViewGroup.LayoutParams vl = v.getLayoutParams();
                // Restoring wrap-content after the slide lets the view resize later when its
                // content changes.
                vl.height = WRAP_CONTENT;
                v.setLayoutParams(vl);
            }
        });
        return anim;
    }

    private static ValueAnimator slideAnimator(final View v, int start, int end) {
        ValueAnimator anim = ValueAnimator.ofInt(start, end);
        // Each frame reassigns the layout params, which makes the view lay itself out again at the
        // new height.
        anim.addUpdateListener(valueAnimator -> {
            int newValue = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams vl = v.getLayoutParams();
            vl.height = newValue;
            v.setLayoutParams(vl);
        });
        return anim;
    }

    private static final String NIGHT_MODE_YES = "yes";
    private static final String NIGHT_MODE_NO = "no";
    private static final String NIGHT_MODE_AUTO = "auto";

    public static void applyNightMode(Context context) {
        // An unset preference defaults to night mode; an unrecognised value matches no case and
        // leaves the default mode unchanged.
        String pRef = PreferencesHelpers.getStringSetting(context, R.string.pref_key_night_mode, NIGHT_MODE_YES);
        switch (pRef) {
            case NIGHT_MODE_YES:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;

            case NIGHT_MODE_NO:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;

            case NIGHT_MODE_AUTO:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }

        // Force to apply the change over the current activity
        if (context instanceof AppCompatActivity) {
            final AppCompatActivity activity = (AppCompatActivity) context;
            // Reapplies the mode to this activity now instead of waiting until it is next created.
            activity.getDelegate().applyDayNight();
        }
    }
}
