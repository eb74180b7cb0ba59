/*
 * Routes a click on one of the mini player's controls to an action chosen by the integer actionId
 * fixed at construction. Every branch reads the listener from the MiniPlayer2026View at click time
 * and does nothing when it is null. Branches 2 and up cast that listener to
 * com.airbnb.lottie.network.b and take its delegate as a MiniPlayer2026Controller. From it they
 * use the media controller held in castPlayer.streamUrl, the current Radio in stationLiveData and
 * the activity used for dialogs. The actions are opening the sliding player, play/pause, toggling
 * a favorite, offering premium, and an equalizer preset picker.
 */
package com.tordato.countryradios.common.miniplayer;

import android.content.Context;
import android.media.Rating;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.i;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.appcompat.app.g;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.garlano.coreprovider.ads.databinding.AdsLayoutBinding;
import com.garlano.coreprovider.ads.notgdpr.NotGdprDialogListener;
import com.garlano.ituner.media.player.cast.CastManager;
import com.garlano.ituner.media.service2.session.mapping.MediaId;
import com.garlano.ituner.repositories.SessionMappingUtils;
import com.garlano.ituner.repositories.UserDataSorter;
import com.garlano.ituner.usecases.usercontent.UserContentUseCase;
import com.garlano.mytuner.dataprovider.db.objects.MediaItem;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries;
import com.tordato.countryradios.screens.buypremium.BuyPremiumDialogFragment;
import com.tordato.radios.egypt.R;
import com.facebook.appevents.codeless.k;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;
import com.inmobi.media.iq;

import io.bidmachine.a1;

import kotlin.Pair;

public final class MiniPlayerClickListener implements View.OnClickListener {
   // Selects which mini player control this listener handles.
   public final int actionId;
   public final MiniPlayer2026View playerView;

   /**
    * The listener is not captured here; onClick reads playerView.listener on every click, so one
    * set on the view after this constructor runs is still used.
    */
   public MiniPlayerClickListener(MiniPlayer2026View playerView, int actionId) {
      this.actionId = actionId;
      this.playerView = playerView;
   }

   @Override
   public final void onClick(View view) {
      // Values 0 and 1 open the sliding player, 2 toggles play/pause, 3 toggles the favorite, 4
      // offers premium, and any other value opens the equalizer dialog.
      switch(this.actionId) {
      case 0:
         {
            MiniPlayerController listener = this.playerView.listener;
            if (listener != null) {
               ((com.airbnb.lottie.network.b)listener).openSlidingPlayer();
            }
            return;
         }
      case 1:
         {
            MiniPlayerController listener = this.playerView.listener;
            if (listener != null) {
               ((com.airbnb.lottie.network.b)listener).openSlidingPlayer();
            }
            return;
         }
      case 2:
         {
            MiniPlayerController listener = this.playerView.listener;
            if (listener != null) {
               // The listener must be a com.airbnb.lottie.network.b whose delegate is a
               // MiniPlayer2026Controller, otherwise these casts throw ClassCastException.
               MiniPlayer2026Controller controller = (MiniPlayer2026Controller)((com.airbnb.lottie.network.b)listener).delegate;
               MiniPlayer2026View miniPlayerView = controller.miniPlayerView;
               AdsLayoutBinding binding = miniPlayerView.binding;
               i mediaController = (i)controller.castPlayer.streamUrl;
               boolean playing;
               // Without a media controller nothing is played or animated, and playing stays
               // false.
               if (mediaController != null) {
                  PlaybackStateCompat playbackState = mediaController.o();
                  // States 3, 6 and 8 (playing, buffering, connecting) show the pause icon, so
                  // this click pauses; any other state, or no state at all, starts playback.
                  if (playbackState == null || playbackState.getState() != 3 && playbackState.getState() != 6 && playbackState.getState() != 8) {
                     ((FrameLayout)binding.rootLayout).clearAnimation();
                     com.bumptech.glide.d.n(7, (FrameLayout)binding.rootLayout);
                     LottieAnimationView animationView = (LottieAnimationView)binding.secondaryButton;
                     animationView.playAnimation();
                     miniPlayerView.resetAnimation();
                     // When n() on the controller is non-null, playback is resumed. Otherwise the
                     // current station is started by its media ID, with a bundle carrying
                     // tordato.STATISTICS = MINI_PLAYER.
                     if (mediaController.n() != null) {
                        mediaController.p().a.play();
                        playing = true;
                     } else {
                        Radio radio = (Radio)controller.stationLiveData.getValue();
                        // With no station loaded there is nothing to start, so the click only runs
                        // the animation and playing ends false.
                        if (radio == null) {
                           playing = false;
                        } else {
                           Bundle bundle = k.l(new Pair("tordato.STATISTICS", "MINI_PLAYER"));
                           mediaController.p().a(bundle, radio.getMediaID());
                           playing = true;
                        }
                     }
                  } else {
                     mediaController.p().a.pause();
                     playing = false;
                  }
               } else {
                  playing = false;
               }

               // Each path reaches here with playing set: true after a play or station start,
               // false after a pause or when nothing could start.
               kotlin.jvm.a.s(playing, true, true);
            }
            return;
         }
      case 3:
         {
            MiniPlayerController listener = this.playerView.listener;
            if (listener != null) {
               MiniPlayer2026Controller controller = (MiniPlayer2026Controller)((com.airbnb.lottie.network.b)listener).delegate;
               // Despite its name, this lazy value is read below as a UserContentUseCase.
               kotlin.s userContentLazy = controller.mediaControllerLazy;
               CastManager castPlayer = controller.castPlayer;
               i mediaController = (i)castPlayer.streamUrl;
               Rating rating = null;
               android.support.v4.media.session.l transportControls;
               if (mediaController != null) {
                  transportControls = mediaController.p();
               } else {
                  transportControls = null;
               }

               i metadataController = (i)castPlayer.streamUrl;
               MediaId mediaId = a1.h(metadataController != null ? metadataController.n() : null);
               // With both the controls and a parsed MediaId, the favorite is toggled through the
               // session as a heart rating. Otherwise it falls back to the user content store for
               // the current station.
               if (transportControls != null && mediaId != null) {
                  ((SessionMappingUtils)controller.favoritesLazy.getValue()).getClass();
                  // Example: a mapping that is currently a favorite gives favorite = false, so an
                  // unset heart rating is sent and the icon is switched off.
                  boolean favorite = !SessionMappingUtils.isFavoriteMapping(mediaId);
                  RatingCompat heartRating = RatingCompat.newHeartRating(favorite);
                  transportControls.a.setRating(heartRating != null ? (Rating)heartRating.getRating() : rating);
                  controller.setFavoriteIcon(favorite);
               } else {
                  // This fallback needs a loaded station; with no Radio the click changes nothing.
                  Radio radio = (Radio)controller.stationLiveData.getValue();
                  if (radio != null) {
                     UserContentUseCase userContentUseCase = (UserContentUseCase)userContentLazy.getValue();
                     MediaItem mediaItem = userContentUseCase.resolvePlayable(radio);
                     boolean saved;
                     // A radio that resolves to no MediaItem counts as not saved, so the click
                     // saves it and shows the saved icon.
                     if (mediaItem == null) {
                        saved = false;
                     } else {
                        userContentUseCase.userDataRepository.getClass();
                        saved = UserSelectedEntityQueries.INSTANCE.isFavorite(UserDataSorter.getDaoSession(), mediaItem);
                     }

                     boolean newSaved = !saved;
                     ((UserContentUseCase)userContentLazy.getValue()).setSaved(radio, newSaved);
                     controller.setFavoriteIcon(newSaved);
                  }
               }
            }
            return;
         }
      case 4:
         {
            MiniPlayerController listener = this.playerView.listener;
            if (listener != null) {
               MiniPlayer2026Controller controller = (MiniPlayer2026Controller)((com.airbnb.lottie.network.b)listener).delegate;
               // The purchase dialog is shown only when E() on the state in q.f_3 returns false.
               com.airbnb.lottie.network.c premiumState = q.f_3;
               if (!(premiumState == null ? null : premiumState).E()) {
                  FragmentActivity activity = controller.activity;
                  new BuyPremiumDialogFragment().show(activity.getSupportFragmentManager(), null);
               }
            }
            return;
         }
      default:
         {
            MiniPlayerController listener = this.playerView.listener;
            if (listener != null) {
               MiniPlayer2026Controller controller = (MiniPlayer2026Controller)((com.airbnb.lottie.network.b)listener).delegate;
               com.airbnb.lottie.network.c premiumState = q.f_3;
               // This is the inverse of the check in case 4: the equalizer picker opens only when
               // E() returns true.
               if ((premiumState == null ? null : premiumState).E()) {
                  Context context = controller.activity;
                  androidx.appcompat.app.k builder = new androidx.appcompat.app.k(context);
                  builder.setTitle(context.getString(R.string.TRANS_EQUALIZER));
                  ArrayAdapter adapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_singlechoice);
                  adapter.add(context.getString(R.string.TRANS_EQUALIZER_OFF));
                  // A temporary Equalizer on audio session 0 with priority 1 supplies the preset
                  // names. It is disabled and released once the list is built.
                  Equalizer equalizer = new Equalizer(0, 1);
                  short numberOfPresets = equalizer.getNumberOfPresets();

                  // A device reporting zero presets leaves only the "off" entry in the list.
                  for(int preset = 0; preset < numberOfPresets; ++preset) {
                     adapter.add(equalizer.getPresetName((short)preset));
                  }

                  equalizer.setEnabled(false);
                  equalizer.release();
                  builder.setNegativeButton(android.R.string.ok, new NotGdprDialogListener(1));
                  Context applicationContext = context.getApplicationContext();
                  // The "off" entry sits at index 0, so the stored preset is shifted by one.
                  int checkedItem = Short.parseShort(_COROUTINE.a.p(R.string.pref_key_eq, applicationContext, "-1")) + 1;
                  // The click listener receives both the application context and the dialog's
                  // context.
                  iq clickListener = new iq(2, applicationContext, context);
                  // The adapter, the click listener, the checked index and a flag are written
                  // straight onto the builder's field a before create().
                  g params = builder.a;
                  params.m = adapter;
                  params.n = clickListener;
                  params.s = checkedItem;
                  params.r = true;
                  // Each click builds and shows a new dialog.
                  builder.create().show();
               }
            }
            return;
         }
      }
   }
}
