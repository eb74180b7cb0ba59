/*
 * Shows one podcast's details in a fragment, taking the podcast from the launching intent, with a
 * banner ad whose lifecycle follows this activity's create, start, stop and destroy. Opening
 * slides in from the right, and exits go through finish so they slide back out the other way.
 */
package com.tordato.countryradios.activities;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.garlano.ituner.ad.AdManager;
import com.garlano.ituner.analytics.AnalyticsManager;
import com.garlano.ituner.cast.GoogleCastVolumeHelper;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.tordato.countryradios.fragments.PodcastDetailFragment;
import com.tordato.countryradios.fragments.common.FragmentBackClickListener;
import com.tordato.radios.egypt.R;
import com.bravotra.BravotraLifecycleObserver;

public class PodcastDetailActivity
        extends AppCompatActivity
        implements FragmentBackClickListener {

    /**
     * Key under which callers put the Serializable Podcast; the class-name prefix keeps it
     * distinct from other extras.
     */
    public static final String EXTRA_PODCAST_KEY = PodcastDetailActivity.class.getName() + ".EXTRA_PODCAST";

    private static final String TAG = PodcastDetailActivity.class.toString();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cr_activity_podcast_detail);
        getLifecycle().addObserver(new BravotraLifecycleObserver(this));

        // A missing extra yields null, which is passed on to the fragment as is.
        Podcast podcast = (Podcast) getIntent().getSerializableExtra(EXTRA_PODCAST_KEY);

        // The fragment is replaced on every create, including recreation after a configuration
        // change.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.cr_podcast_detail_container, PodcastDetailFragment.newInstance(podcast))
                .commit();

        AdManager
                .getInstance()
                .onCreate(this, R.id.banner_container);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();

        AnalyticsManager.getInstance()
                .subscribeToActivity(this, getLifecycle());
        AdManager.getInstance()
                .onStart(this, R.id.banner_container);
    }

    @Override
    public void onStop() {
        super.onStop();
        AdManager.getInstance().onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return GoogleCastVolumeHelper.INSTANCE.processVolumeEvents(event)
                || super.dispatchKeyEvent(event);
    }
}
