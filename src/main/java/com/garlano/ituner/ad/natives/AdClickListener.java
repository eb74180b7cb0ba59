/*
 * Routes clicks from many unrelated views through one View.OnClickListener. The constructor fixes
 * an integer kind and two untyped arguments, and onClick picks a branch by kind and casts both
 * arguments to the types that branch expects. The branches open a creative's URL with a VIEW
 * intent, run the premium purchase for the selected plan, forward item clicks from list view
 * holders, drop favorites from a reorder list, run a snackbar action, hand a video ad to a
 * full-screen player, or pass the click on to ad and tooltip library helpers. The arguments are
 * read at click time, so their state at that moment decides the outcome.
 */
package com.garlano.ituner.ad.natives;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.RadioButton;

import androidx.compose.runtime.h2;
import androidx.compose.runtime.k2;
import androidx.fragment.app.FragmentActivity;

import com.garlano.android.AppEventTask;
import com.garlano.coreprovider.billing.BillingListenerRegistry;
import com.garlano.coreprovider.billing.BillingManager;
import com.garlano.coreprovider.billing.LaunchPurchaseFlow;
import com.garlano.coreprovider.billing.model.AppSubscriptionOffer;
import com.garlano.mytuner.dataprovider.db.objects.Identifiable;
import com.garlano.mytuner.dataprovider.db.objects.MediaItem;
import com.mibefen.sdk.configuration.dashboard.ui.DashboardActivity;
import com.tordato.countryradios.base.ui.ActionClickListener;
import com.tordato.countryradios.screens.buypremium.BuyPremiumDialogFragment;
import com.tordato.countryradios.screens.buypremium.PremiumPlanPriceData;
import com.tordato.countryradios.screens.marketing.TileUi;
import com.tordato.countryradios.screens.marketing.TileViewHolder;
import com.tordato.countryradios.screens.podcasts.TranscriptAdapter;
import com.tordato.countryradios.screens.podcasts.TranscriptItem;
import com.tordato.countryradios.screens.reorderfavorites.JobFactory;
import com.tordato.countryradios.screens.reorderfavorites.ReorderFavoritesAdapter;
import com.tordato.countryradios.screens.reorderfavorites.ReorderFavoritesFragment;
import com.tordato.countryradios.screens.reorderfavorites.ReorderFavoritesViewHolder;
import com.tordato.countryradios.screens.world.WorldCategory;
import com.tordato.countryradios.screens.world.WorldCategoryAdapter;
import com.tordato.countryradios.screens.world.WorldCategoryViewHolder;
import com.google.android.material.snackbar.j;
import com.inmobi.media.Vj;
import com.inmobi.media.ads.network.inmobiJson.model.Image;
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonClickListener;
import com.skydoves.balloon.OnBalloonOverlayClickListener;
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView;

import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.ktor.util.pipeline.k;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.s;

import kotlinx.coroutines.e0;
import kotlinx.coroutines.p0;

import p.haeg.ads.o9;
import p.haeg.ads.r9;
import p.haeg.ads.t9;

public final class AdClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 14 have their own cases, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * The required types of firstArg and secondArg depend on kind. A pair that does not match the
     * casts for its kind throws ClassCastException only when the view is clicked, not when the
     * listener is built.
     */
    public final Object firstArg;
    public final Object secondArg;

    public AdClickListener(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                final AdCreativeCatalog app = (AdCreativeCatalog) firstArg;
                final NativeAdContainerView nativeAdView2 = (NativeAdContainerView) secondArg;
                try {
                    // Any exception from parsing the URL or starting the activity lands in the
                    // catch below, such as a null url or no activity that handles the link.
                    final Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(app.url));
                    nativeAdView2.getContext().startActivity(intent);
                } catch (final Throwable t) {
                    // A link that cannot be opened is ignored
                }
                return;
            case 1:
                DashboardActivity.a((DashboardActivity) firstArg, (t9) secondArg, view);
                return;
            case 2:
                final k2 openAdBlocker = (k2) firstArg;
                final BuyPremiumDialogFragment fragment = (BuyPremiumDialogFragment) secondArg;
                // The value behind miniPlayerLazy is fetched with getValue and cast to
                // BillingListenerRegistry in both purchase paths, and only once a plan path is
                // reached.
                final s adBlockerAdManagerLazy = fragment.miniPlayerLazy;

                // Runs first, before any check, so it fires even when no price data has loaded and
                // nothing is bought.
                openAdBlocker.invoke();
                final PremiumPlanPriceData priceDataFinal = fragment.priceData;
                if (priceDataFinal == null) {
                    return;
                }

                // Plan index 0 buys the subscription offer. Index 1 goes to LaunchBillingFlow with the billing
                // registry (the one-time product). Any other index throws.
                final int planIndex = fragment.getSelectedPlan().ordinal();
                if (planIndex != 0) {
                    if (planIndex != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    com.garlano.coreprovider.billing.LaunchBillingFlow.launch((BillingListenerRegistry) adBlockerAdManagerLazy.getValue(), fragment.requireActivity());
                    return;
                }

                // For the subscription plan, a missing offer ends the click silently, with no
                // message to the user.
                final AppSubscriptionOffer finalPrice = priceDataFinal.getSubscriptionOffer();
                if (finalPrice != null) {
                    final BillingListenerRegistry billing = (BillingListenerRegistry) adBlockerAdManagerLazy.getValue();
                    final FragmentActivity requireActivity = fragment.requireActivity();
                    // When the registry is connected, it is cast to BillingManager, so any other
                    // connected implementation throws ClassCastException. The LaunchPurchaseFlow
                    // is handed to e0.D only when both billingClient and the scope are non-null;
                    // otherwise the click is dropped without notice.
                    if (billing.isConnected()) {
                        final BillingManager billingManager = (BillingManager) billing;
                        if (billingManager.billingClient != null) {
                            final io.ktor.http.cio.a scope = billingManager.getScope();
                            if (scope != null) {
                                e0.D(scope, p0.a, null, new LaunchPurchaseFlow(billingManager, finalPrice, requireActivity, null), 2);
                            }
                        }
                    } else {
                        // When the registry is not connected, an AppEventTask carrying "Billing
                        // not initialized" and the value 1 is posted to the main looper, so it
                        // runs only after onClick has returned.
                        new Handler(Looper.getMainLooper()).post(new AppEventTask(requireActivity, "Billing not initialized", 1));
                    }
                }
                return;
            case 3:
                TileViewHolder viewHolder = (TileViewHolder) firstArg;
                TileUi data = (TileUi) secondArg;
                // Passes the TileUi that was bound with this listener, not one looked up from the
                // holder's current position.
                viewHolder.onItemClick.invoke(data);
                return;
            case 4:
                TranscriptAdapter adapter = (TranscriptAdapter) firstArg;
                TranscriptItem item = (TranscriptItem) secondArg;
                // Hands the transcript item's start time in milliseconds to the adapter's owner
                // callback.
                adapter.owner.invoke(item.getStartMs());
                return;
            case 5:
                ReorderFavoritesViewHolder holder = (ReorderFavoritesViewHolder) firstArg;
                MediaItem item2 = (MediaItem) secondArg;
                // -1 is RecyclerView.NO_POSITION, which a holder reports while it is unbound or
                // being removed. Skipping that case keeps an invalid index out of the remove call
                // below.
                if (holder.getBindingAdapterPosition() != -1) {
                    JobFactory listener = holder.listener;
                    long objectId = item2.getObjectId();
                    int mOnSwipeRemovedPosition = holder.getBindingAdapterPosition();
                    // The listener's mobj must be the ReorderFavoritesFragment that owns both the
                    // removed-id list and the adapter.
                    ReorderFavoritesFragment fragment2 = (ReorderFavoritesFragment) listener.mobj;
                    List removedIds = fragment2.items;
                    // The id is recorded even when the adapter is null, so the removal is kept
                    // while the visible list stays unchanged.
                    removedIds.add(Long.valueOf(objectId));
                    ReorderFavoritesAdapter adapter2 = fragment2.adapter;
                    if (adapter2 != null) {
                        // The item is removed from the backing list before notifying. Notifying
                        // first would leave the RecyclerView's count out of step with the
                        // adapter's items.
                        adapter2.items.remove(mOnSwipeRemovedPosition);
                        adapter2.notifyItemRemoved(mOnSwipeRemovedPosition);
                    }
                }
                return;
            case 6:
                WorldCategoryViewHolder holder2 = (WorldCategoryViewHolder) firstArg;
                WeakReference adapter3 = (WeakReference) secondArg;
                // Clicks are ignored while the holder has no position or its category is
                // UNDEFINED.
                if (holder2.getBindingAdapterPosition() != -1 && holder2.category != WorldCategory.UNDEFINED) {
                    // The adapter is held only weakly, so once it has been collected, get returns
                    // null and the click is dropped.
                    WorldCategoryAdapter worldAdapter = (WorldCategoryAdapter) adapter3.get();
                    if (worldAdapter != null) {
                        h2 mOnItemClickListener = worldAdapter.host;
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.invoke(holder2.category);
                        }
                    }
                }
                return;
            case 7:
                com.google.android.material.snackbar.h snackbar = (j) firstArg;
                ActionClickListener onAction = (ActionClickListener) secondArg;
                // The user's action runs before snackbar.a(1), so the action sees the snackbar as
                // it was before that call.
                onAction.onClick(view);
                snackbar.a(1);
                return;
            case 8:
                Vj.a((Vj) firstArg, (Image) secondArg, view);
                return;
            case 9:
                FeedBackLinerLayout.b((FeedBackLinerLayout) firstArg, (RadioButton) secondArg, view);
                return;
            case 10:
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.e composeAdView = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.e) firstArg;
                String clickUrl = (String) secondArg;
                // The URL from secondArg goes unchanged to composeAdView.a.a.
                composeAdView.a.a(clickUrl);
                return;
            // The clicked view is passed on to the balloon listener.
            case 11:
                ((OnBalloonClickListener) firstArg).onBalloonClick(view);
                return;
            // The overlay listener takes no arguments, so the clicked view is not used.
            case 12:
                ((OnBalloonOverlayClickListener) firstArg).onBalloonOverlayClick();
                return;
            case 13:
                ImageAdContentView.b((ImageAdContentView) firstArg, (View.OnClickListener) secondArg, view);
                return;
            case 14:
                io.bidmachine.nativead.view.e mediaView = (io.bidmachine.nativead.view.e) firstArg;
                TextureView textureView = (TextureView) secondArg;
                io.bidmachine.nativead.m media = mediaView.b;
                // A missing media object, URI, file path or MediaPlayer ends the click here
                // without starting the player and without changing any state.
                if (media != null) {
                    Uri mediaUri = ((io.bidmachine.nativead.h) media).k;
                    if (mediaUri != null) {
                        String videoFilePath = mediaUri.getPath();
                        if (videoFilePath != null) {
                            MediaPlayer mediaPlayer = mediaView.i_3;
                            if (mediaPlayer != null) {
                                io.bidmachine.core.a.d("Video has been clicked");
                                // The static field C and the flag u are set before f() and the
                                // launch, and they stay set even if the launch fails.
                                io.bidmachine.nativead.view.e.C = mediaView;
                                mediaView.u = true;
                                // Example: when e() is true and the player is playing at 12500 ms,
                                // seekTo is 12500. When it is paused or e() is false, seekTo is 0
                                // and the player starts from the beginning.
                                int seekTo = mediaView.e()
                                        && mediaPlayer.isPlaying() ? mediaPlayer.getCurrentPosition()
                                        : 0;
                                // f() runs only after the playback position has been read, so
                                // seekTo reflects the state before f().
                                mediaView.f();
                                Context context2 = textureView.getContext();
                                Intent intent = new Intent(
                                        context2, VideoPlayerActivity.class);
                                // The extra carries the plain file path taken from the URI, not
                                // the full URI string.
                                intent.putExtra("io.bidmachine.fileUri",
                                        videoFilePath);
                                intent.putExtra("io.bidmachine.seekTo", seekTo);
                                Context context3 = textureView.getContext();
                                try {
                                    // An activity started from a non-Activity context, such as the
                                    // application context, needs FLAG_ACTIVITY_NEW_TASK. An
                                    // Activity context launches into its own task without the
                                    // flag.
                                    if (!(context3 instanceof Activity)) {
                                        intent.addFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK);
                                    }
                                    context3.startActivity(intent);
                                } catch (Throwable throwable) {
                                    // A failed launch is passed to io.bidmachine.core.a.i instead
                                    // of being thrown, and the earlier changes to C, u and f() are
                                    // not undone.
                                    io.bidmachine.core.a.i(throwable);
                                }
                            }
                        }
                    }
                }
                return;
            default:
                // Any kind outside 0 to 14 reaches here and passes both arguments and the clicked
                // view to r9.a.
                r9.a((o9.f) this.firstArg, (kotlin.jvm.functions.a) this.secondArg, view);
        }

    }
}
