/*
 * Inflates one of two mini player layouts inside this frame and exposes their shared child views
 * through a single set of fields, so callers need not know which layout is live. The layout is
 * chosen once, in the constructor, by getImplementation from a remote UI config flag, or is always
 * the newer one in the layout editor. The constructor sets exactly one of the two binding fields,
 * then takes each shared view from the older binding when it exists and from the newer one
 * otherwise. Only the loading animation depends on the older layout.
 */
package com.tordato.countryradios.common.miniplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.work.WorkInfo$Companion;

import com.garlano.android.AndroidExtensionsKt;
import com.tordato.countryradios.CountryRadiosApplication;
import com.tordato.countryradios.databinding.CrFragmentMiniplayerBinding;
import com.tordato.countryradios.databinding.CrFragmentMiniplayerV2Binding;
import com.tordato.radios.egypt.R;

import kotlin.NoWhenBranchMatchedException;

public final class MiniPlayerABtestView extends FrameLayout {
    public static final int $r8$clinit;
    /**
     * After construction exactly one of this and march2024Binding is non-null, since the inflated
     * binding is always one of the two types.
     */
    public final CrFragmentMiniplayerBinding oldBinding;
    public final CrFragmentMiniplayerV2Binding march2024Binding;
    public final ConstraintLayout root;
    public final Group hasPlayableGroup;
    public final ImageView playableIcon;
    public final ImageButton ibIconMore;
    public final ImageButton ibIconPlay;
    public final ImageButton ibIconFav;
    public final ImageButton ibIconPro;
    public final TextView tvTitle;
    public final TextView tvSubtitle;

    static {
        $r8$clinit = 0;
    }

    public MiniPlayerABtestView(Context context) {
        super(context, null, 0, 0);
        Object binding;
        LayoutInflater inflater = AndroidExtensionsKt.getInflater(getContext());
        // The layout is inflated and attached to this view before its children are bound
        switch (getImplementation().ordinal()) {
            // Ordinal 0 inflates the older layout and ordinal 1 the newer one; any other ordinal
            // throws instead of leaving the view empty.
            case 0:
                binding = CrFragmentMiniplayerBinding.inflate(inflater, this, true);
                break;
            case 1:
                binding = CrFragmentMiniplayerV2Binding.inflate(inflater, this, true);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (binding instanceof CrFragmentMiniplayerBinding) {
            this.oldBinding = (CrFragmentMiniplayerBinding) binding;
            this.march2024Binding = null;
        } else if (binding instanceof CrFragmentMiniplayerV2Binding) {
            this.oldBinding = null;
            this.march2024Binding = (CrFragmentMiniplayerV2Binding) binding;
        } else {
            this.oldBinding = null;
            this.march2024Binding = null;
        }
        // Each shared view below is read from the older binding first; a null result means the
        // older layout was not inflated, so the newer binding, non-null in that case, supplies it.
        CrFragmentMiniplayerBinding oldBinding = this.oldBinding;
        ConstraintLayout rootView = oldBinding != null ? oldBinding.rootView : null;
        if (rootView == null) {
            rootView = this.march2024Binding.rootView;
        }
        this.root = rootView;
        Group group = oldBinding != null ? oldBinding.hasPlayableGroup : null;
        this.hasPlayableGroup = group == null ? this.march2024Binding.hasPlayableGroup : group;
        // The two layouts name this view differently (fakePlayableIcon versus ivPlayableIcon), but
        // both are exposed as playableIcon.
        ImageView fakePlayableIcon = oldBinding != null ? oldBinding.fakePlayableIcon : null;
        this.playableIcon = fakePlayableIcon == null ? this.march2024Binding.ivPlayableIcon : fakePlayableIcon;
        ImageButton moreButton = oldBinding != null ? oldBinding.ibIconMore : null;
        this.ibIconMore = moreButton == null ? this.march2024Binding.ibIconMore : moreButton;
        ImageButton playButton = oldBinding != null ? oldBinding.ibIconPlay : null;
        this.ibIconPlay = playButton == null ? this.march2024Binding.ibIconPlay : playButton;
        ImageButton favButton = oldBinding != null ? oldBinding.ibIconFav : null;
        this.ibIconFav = favButton == null ? this.march2024Binding.ibIconFav : favButton;
        ImageButton proButton = oldBinding != null ? oldBinding.ibIconPro : null;
        this.ibIconPro = proButton == null ? this.march2024Binding.ibIconPro : proButton;
        TextView titleView = oldBinding != null ? oldBinding.tvTitle : null;
        this.tvTitle = titleView == null ? this.march2024Binding.tvTitle : titleView;
        TextView subtitleView = oldBinding != null ? oldBinding.tvSubtitle : null;
        this.tvSubtitle = subtitleView == null ? this.march2024Binding.tvSubtitle : subtitleView;
    }

    /**
     * The result is read on every call, so calling it after construction can disagree with the
     * layout actually inflated if the remote config has changed.
     */
    private final MiniPlayerABtestView$Implementation getImplementation() {
        // In the layout editor the newer layout is always used, and the application config is not
        // read.
        if (isInEditMode()) {
            return MiniPlayerABtestView$Implementation.March2024Player;
        }
        CountryRadiosApplication instance = CountryRadiosApplication.instance;
        if (WorkInfo$Companion.getInstance().getUiRemoteConfig().showNewMiniPlayer) {
            return MiniPlayerABtestView$Implementation.March2024Player;
        }
        return MiniPlayerABtestView$Implementation.OldPlayer;
    }

    /**
     * Returns the root of whichever layout was inflated, typed as a plain ViewGroup.
     */
    public final ViewGroup getRoot() {
        return root;
    }

    public final ImageView getPlayableIcon() {
        return playableIcon;
    }

    public final Group getHasPlayableGroup() {
        return hasPlayableGroup;
    }

    public final ImageButton getIbIconFav() {
        return ibIconFav;
    }

    public final ImageButton getIbIconMore() {
        return ibIconMore;
    }

    public final ImageButton getIbIconPlay() {
        return ibIconPlay;
    }

    public final ImageButton getIbIconPro() {
        return ibIconPro;
    }

    public final TextView getTvTitle() {
        return tvTitle;
    }

    public final TextView getTvSubtitle() {
        return tvSubtitle;
    }

    /**
     * Has an effect only with the older layout; with the newer one both true and false do nothing.
     */
    public final void setIsLoadingAnimation(boolean isLoading) {
        CrFragmentMiniplayerBinding oldBinding = this.oldBinding;
        if (oldBinding != null) {
            ImageView ibIconLoading = oldBinding.ibIconLoading;
            if (isLoading) {
                // A fresh rotation animation is loaded on each call with true and replaces any
                // animation already running on the loading icon.
                ibIconLoading.startAnimation(AnimationUtils.loadAnimation(oldBinding.rootView.getContext(), R.anim.infinite_rotation));
            } else {
                // Clearing stops the rotation but leaves the icon visible; visibility is not
                // changed here.
                ibIconLoading.clearAnimation();
            }
        }
    }
}
