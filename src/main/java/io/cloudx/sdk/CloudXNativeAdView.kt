package io.cloudx.sdk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * A native ad's view: it inflates the [binder]'s layout into itself and exposes the views that
 * take the ad's assets (null where the binder names none).
 */
class CloudXNativeAdView(context: Context, val binder: CloudXNativeAdViewBinder) : FrameLayout(context) {

    init {
        LayoutInflater.from(context).inflate(binder.layoutId, this, true)
    }

    val titleView: TextView? = find(binder.titleTextViewId)
    val bodyView: TextView? = find(binder.bodyTextViewId)
    val advertiserView: TextView? = find(binder.advertiserTextViewId)
    val callToActionView: View? = find(binder.callToActionButtonId)
    val iconView: ImageView? = find(binder.iconImageViewId)
    val mediaContentViewGroup: ViewGroup? = find(binder.mediaContentViewGroupId)
    val optionsContentViewGroup: ViewGroup? = find(binder.optionsContentViewGroupId)
    val starRatingContentViewGroup: ViewGroup? = find(binder.starRatingContentViewGroupId)

    private fun <T : View> find(id: Int): T? = if (id == 0) null else findViewById(id)
}
