/*
 * Main screen that ties a bottom navigation bar to a swipeable pager of tab fragments and wires up
 * media playback, ads, remote config, consent and app-wide broadcast events. A first launch with
 * no saved state only sets orientation and night mode, then recreates itself; a flag makes every
 * later lifecycle callback of that throwaway instance return early. On the recreated instance, the
 * menu of the bottom bar is the single source of tabs: the pager adapter builds pages from menu
 * positions, and selection is kept in sync both ways by menu index. The media browser connection
 * and the broadcast receiver are opened in onStart and closed in onStop. Clicks from the tab
 * fragments arrive through the listener interface and either open a podcast detail screen or send
 * a play command to the media service.
 */
package com.tordato.countryradios.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlano.ituner.MyApplication;
import com.garlano.ituner.ad.AdConsentUtils;
import com.garlano.ituner.ad.AdManager;
import com.garlano.ituner.analytics.AnalyticsManager;
import com.garlano.ituner.application.AppSettingsManager;
import com.garlano.ituner.application.fragments.navigation.PreferencesFragment;
import com.garlano.ituner.cast.GoogleCastVolumeHelper;
import com.garlano.ituner.location.LocationHelper;
import com.garlano.ituner.media.service2.MediaService2;
import com.garlano.ituner.media.service2.connection.MyMediaBrowserConnection;
import com.garlano.ituner.media.service2.session.mapping.MapActivityToService;
import com.garlano.ituner.utils.EngagementMessages;
import com.garlano.ituner.utils.UIUtils;
import com.garlano.mytuner.dataprovider.db.objects.NavigationEntityItem;
import com.garlano.mytuner.dataprovider.db.objects.Playable;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.helpers.EventsHelper;
import com.tordato.countryradios.fragments.HomeFragment;
import com.tordato.countryradios.fragments.PodcastsFragment;
import com.tordato.countryradios.fragments.StationsFragment;
import com.tordato.countryradios.fragments.common.FragmentMenuItemClickListener;
import com.tordato.countryradios.ui.StableViewPager;
import com.tordato.radios.egypt.R;
import com.crashlytics.android.Crashlytics;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.bravotra.BravotraLifecycleObserver;

import io.vallelin.locs.xdk.initialize.AndroidXDK;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity
		implements ViewPager.OnPageChangeListener,
		FragmentMenuItemClickListener,
		ConsentInfoUpdateListener,
		BottomNavigationView.OnNavigationItemReselectedListener,
		BottomNavigationView.OnNavigationItemSelectedListener {

	private static final String LOG_TAG = MainActivity.class.toString();

	private MyMediaBrowserConnection mediaBrowserConnection;
	/**
	 * Set only on the instance that recreates itself in onCreate; that instance returns before
	 * mediaBrowserConnection and mBottomBar are assigned, so onStart, onStop, onResume, onPause
	 * and onDestroy must skip their work or they would hit null fields.
	 */
	private boolean mRestartingActivity = false;

	/**
	 * Holds the delayed update-service timer started in onResume; clearing it in onPause cancels
	 * the timer if the screen is left within the 5 second delay.
	 */
	private CompositeDisposable rxDisposable = new CompositeDisposable();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v_best_activity_main);

		if (savedInstanceState == null) {
			// The bitwise AND isolates the fullscreen bit, so the comparison is true only when
			// that flag is set on the window.
			final boolean is_active_fullscreen = (getWindow().getAttributes().flags
					& WindowManager.LayoutParams.FLAG_FULLSCREEN) ==
					WindowManager.LayoutParams.FLAG_FULLSCREEN;

			if (is_active_fullscreen) {
				// Tablets and TV may rotate with the sensor, while phones are locked to portrait;
				// orientation is only forced when the window is fullscreen.
				if (MyApplication.getInstance().isTablet() || MyApplication.getInstance().isAndroidTV()) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			}

			// Restart so the night mode takes effect; the recreated instance has a saved state
			UIUtils.applyNightMode(this);
			// The flag must be set before recreate so that the remaining callbacks of this
			// instance take their early return.
			mRestartingActivity = true;
			this.recreate();
			return;
		}

		getLifecycle().addObserver(new BravotraLifecycleObserver(this));

		mBottomBar = (BottomNavigationView) findViewById(R.id.cr_bottombar);

		mBottomBar.setOnNavigationItemSelectedListener(this);

		mBottomBar.setOnNavigationItemReselectedListener(this);
		// The podcasts tab needs both the resource switch and a non-empty default country, because
		// that country is later passed to PodcastsFragment.
		boolean isPodcastsEnabled =
				getResources().getBoolean(R.bool.cr_podcasts_enabled) &&
				!getString(R.string.cr_default_country).isEmpty();
		// The tab is removed before the adapter is set, since page count and page-to-tab mapping
		// are read from this menu.
		if (!isPodcastsEnabled) mBottomBar.getMenu().removeItem(R.id.tab_podcasts);

		mPager = findViewById(R.id.cr_view_pager);
		mPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
		mPager.addOnPageChangeListener(this);

		// Created here but only connected in onStart; until then getMediaController() may return
		// null.
		mediaBrowserConnection = new MyMediaBrowserConnection(MainActivity.this, MediaService2.class);
		mediaBrowserConnection.setConnectionListener(new MainActivityConnectionListener());

		AdManager
				.getInstance()
				.onCreate(this, R.id.banner_container);

		final MainActivity activity = MainActivity.this;
		// The controller is passed as a lambda so it is read when the message needs it, after the
		// connection may have been established.
		EngagementMessages.showMessageForSession(
				MainActivity.this,
				findViewById(R.id.cr_view_pager_wrapper),
				AnalyticsManager.getInstance().getSessionsCount(),
				ContextCompat.getColor(MainActivity.this, R.color.v_best_color_highlight),
				-1,
				-1,
				() -> activity.mediaBrowserConnection.getMediaController());

		mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
				.build();
		mFirebaseRemoteConfig.setConfigSettings(configSettings);

		// In-app defaults used until fetched values are activated
		mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
		// No caching in developer mode, otherwise 3600 seconds (60 minutes)
		long cacheExpiration = mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() ? 0 : 3600;
		// The fetch runs asynchronously; binding the listener to this activity ties it to the
		// activity lifecycle.
		mFirebaseRemoteConfig.fetch(cacheExpiration)
				.addOnCompleteListener(this, new OnCompleteListener<Void>() {
					@Override
					public void onComplete(Task<Void> task) {
						if (task.isSuccessful()) {
							// After config data is successfully fetched, it must be activated before newly fetched
							// values are returned.
							mFirebaseRemoteConfig.activateFetched();
						}
					}
				});

		// The outcome is delivered to onConsentInfoUpdated or onFailedToUpdateConsentInfo; any
		// exception thrown while starting the request is logged and reported instead of aborting
		// onCreate.
		try {
			String[] publisherIds = { AdConsentUtils.getPublisherID(this) };
			ConsentInformation consentInformation = ConsentInformation.getInstance(this);
			consentInformation.requestConsentInfoUpdate(publisherIds, this);
		} catch (Exception e) {
			Log.e(LOG_TAG, "Error while requesting Consent info update", e);
			Crashlytics.logException(e);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mRestartingActivity)
			return;
		// Skipped on the restarting instance, which never called AdManager.onCreate.
		AdManager.getInstance().onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		if(mRestartingActivity)
			return;
		mediaBrowserConnection.connect();
		// Registration here is paired with unregisterReceiver in onStop, so events are only
		// handled while the activity is visible.
		EventsHelper.registerReceiver(this, mEventsReceiver,
				"com.garlano.mytuner.events.IN_APP_SUCCESSFUL",
				"com.garlano.mytuner.events.SHOW_RATER",
				"com.garlano.mytuner.events.SHOW_ENGAGEMENT_MULTIPLE_PLAY",
				"com.garlano.mytuner.events.FINISH_UPDATE_DB",
				"com.garlano.mytuner.events.SHOW_CONSENT_FRAGMENT");
		AppSettingsManager.getInstance().showAppTurboMessage(this);

		AnalyticsManager.getInstance().subscribeToActivity(this, getLifecycle());
		AdManager.getInstance().onStart(this, R.id.banner_container);

		LocationHelper.triggerLocationUpdate(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		if(mRestartingActivity)
			return;
		// Undoes the registration made in onStart, in the same visible-lifetime pairing.
		EventsHelper.unregisterReceiver(this, mEventsReceiver);

		mediaBrowserConnection.disconnect();

		AdManager.getInstance().onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		if(mRestartingActivity)
			return;

		// The timer waits on the computation scheduler and then switches to the main thread, so
		// the update service is started 5 seconds after resume on the UI thread.
		Disposable disposable = Completable
				.timer(5, TimeUnit.SECONDS, Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread())
				.andThen(Completable.fromRunnable(() -> MyApplication.getInstance().startUpdateService()))
				.subscribe();
		rxDisposable.add(disposable);
	}

	@Override
	public void onPause() {
		super.onPause();
		if(mRestartingActivity)
			return;
		rxDisposable.clear();
	}

	@Override
	public void onBackPressed() {
		// Back first pops one fragment pushed inside a tab, then returns to the first tab, and
		// only on the first tab with an empty stack falls through to the default behaviour.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStackImmediate();
		} else if(mPager.getCurrentItem() != 0) {
			mPager.setCurrentItem(0, true);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The cast helper gets the key first; when it consumes a volume event the default dispatch
		// is skipped.
		return GoogleCastVolumeHelper.INSTANCE.processVolumeEvents(event)
				|| super.dispatchKeyEvent(event);
	}

	@Override
	public void onConsentInfoUpdated(ConsentStatus consentStatus) {
	}

	@Override
	public void onFailedToUpdateConsentInfo(String errorDescription) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(final int position) {
		if(mBottomBar != null) {
			// Pager positions equal menu indexes because the adapter is built from the same menu;
			// setSelectedItemId calls onNavigationItemSelected, which moves the pager to the page
			// it is already on.
			mBottomBar.post(new Runnable() {

				public final void run() {
					int resourceId = mBottomBar.getMenu().getItem(position).getItemId();
					mBottomBar.setSelectedItemId(resourceId);
				}
			});
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		EngagementMessages.onMessageResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
	                                       @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Every permission result is passed to LocationHelper before the request-specific handling
		// below.
		LocationHelper.onPermissionsResult(this, permissions, grantResults);

		switch (requestCode) {
			// For request code 4196 the SDK is enabled only when the first result is granted; an
			// empty result array, as from a cancelled request, leaves it off.
			case 4196:
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					AndroidXDK.enableAndInitialize(getApplicationContext());
				}
				break;
		}
	}


	/**
	 * Stateful pager adapter whose pages are created on demand from the bottom bar menu, so adding
	 * or removing a menu item changes the pages with no other edit.
	 */
	final class PagerAdapter extends FragmentStatePagerAdapter {

		PagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public final Fragment getItem(int position) {
			Fragment fragment = null;
			// Position is a menu index, for example 0 for the first tab; an item id not matched
			// below yields a null fragment.
			int id = mBottomBar.getMenu().getItem(position).getItemId();
			switch (id) {
				case R.id.tab_stations:
					fragment = StationsFragment.newInstance(id);
					break;
				case R.id.tab_preferences:
					fragment = PreferencesFragment.newInstance(
							R.color.v_best_color_background, R.xml.preferences);
					break;
				case R.id.tab_home:
					fragment = HomeFragment.newInstance(id);
					break;
				case R.id.tab_podcasts:
					fragment = PodcastsFragment.newInstance(
							getString(R.string.cr_default_country),
							id
					);
					break;
			}
			return fragment;
		}

		@Override
		public final int getCount() {
			// One page per menu item, so with the podcasts tab removed from a four-item menu the
			// pager has three pages.
			return mBottomBar.getMenu().size();
		}
	}

	@Override
	public final void onNavigationItemReselected(@NonNull MenuItem menuItem) {
		// Tapping the current tab again resets its back stack and broadcasts the tab id so the
		// shown fragment can react.
		clearBackstack();
		EventsHelper.sendEvent(this,
				"com.garlano.mytuner.events.TAB_RESELECTED",
				"com.garlano.mytuner.events.TAB_RESELECTED_TAB_ID", menuItem.getItemId());
	}

	@Override
	public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
		String tag = null;
		// Only the four known tabs get an analytics screen name; any other id reports nothing.
		switch (item.getItemId()) {
			// TODO: Find a way of reporting the name of all items based on the menu of the BottomBar
			case R.id.tab_home:	tag = "Home";	break;
			case R.id.tab_stations: tag = "Stations"; break;
			case R.id.tab_podcasts: tag = "Podcasts"; break;
			case R.id.tab_preferences: tag = "Preferences"; break;
		}
		if(tag != null && !tag.isEmpty()) {
			AnalyticsManager.getInstance().reportScreenView(tag);
		}

		clearBackstack();
		if (mPager != null) {
			Menu menu = mBottomBar.getMenu();
			// Linear search for the index of the tapped item; for example a tab at index 1 moves
			// the pager to page 1.
			for (int i = 0; i < menu.size(); i++) {
				if (item.getItemId() == menu.getItem(i).getItemId()) {
					mPager.setCurrentItem(i);
					return true;
				}
			}
		}
		// Returning true in both paths keeps the tapped item shown as selected.
		return true;
	}

	private final BroadcastReceiver mEventsReceiver = new BroadcastReceiver() {

		@Override
		public final void onReceive(Context context, Intent intent) {

			switch (intent.getAction()) {
				case "com.garlano.mytuner.events.SHOW_CONSENT_FRAGMENT":
					ConsentInformation cI = ConsentInformation.getInstance(MainActivity.this);
					// Users in the EEA or with unknown location get the full consent screen;
					// others only see the privacy policy.
					if (cI.isRequestLocationInEeaOrUnknown()){
						try {
							startActivity(new Intent(getApplicationContext(), ConsentActivity.class));
						} catch (Exception e) {
							Log.e(LOG_TAG, "Error while starting ConsentActivity", e);
							Crashlytics.logException(e);
						}
					} else {
						ConsentActivity.showPrivacyPolicy(MainActivity.this);
					}
					break;
				case "com.garlano.mytuner.events.SHOW_RATER":
					AppSettingsManager.getInstance().showRater(MainActivity.this);
					break;
				case "com.garlano.mytuner.events.SHOW_ENGAGEMENT_MULTIPLE_PLAY":
					// Stays null when the intent carries no extras, and is passed on as null in
					// that case.
					Playable playable = null;
					if (intent.getExtras() != null) {
						playable = (Playable) intent
								.getExtras()
								.getSerializable("com.garlano.mytuner.events.SHOW_ENGAGEMENT_MULTIPLE_PLAY_EXTRA_PLAYABLE");
					}
					EngagementMessages.showMessageForPlay(
							MainActivity.this,
							findViewById(R.id.cr_view_pager_wrapper),
							playable,
							ContextCompat.getColor(MainActivity.this, R.color.v_best_color_highlight),
							-1,
							-1);
					break;
				case "com.garlano.mytuner.events.FINISH_UPDATE_DB":
					Log.d("Finish DB", "finish updating db");
					break;
			}
		}
	};

	private BottomNavigationView mBottomBar;
	private StableViewPager mPager;

	private void clearBackstack() {
		// The count is read once before popping, so every entry on the stack is popped.
		for (int i = getSupportFragmentManager().getBackStackEntryCount(); i > 0; --i) {
			getSupportFragmentManager().popBackStackImmediate();
		}
	}

	// MyMediaBrowserConnection callbacks
	final class MainActivityConnectionListener implements MyMediaBrowserConnection.ConnectionListener {
		@Override
		public final void onConnected(android.support.v4.media.session.MediaControllerCompat controller) {
			Log.d(LOG_TAG, "onConnected()");
		}

		@Override
		public final void onDisconnected() {
			Log.d(LOG_TAG, "onDisconnected()");
		}
	}

	/**
	 * Assigned in onCreate and also used by the fetch completion listener to activate fetched
	 * values.
	 */
	FirebaseRemoteConfig mFirebaseRemoteConfig;

	@Override
	public final void onItemClickedListener(NavigationEntityItem item) {
		// Podcast is tested before Playable, so an item that is a Podcast always opens the detail
		// screen.
		if (item instanceof Podcast) {
			Podcast podcast = (Podcast) item;
			Intent intent = new Intent(this, PodcastDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable(PodcastDetailActivity.EXTRA_PODCAST_KEY, podcast);
			intent.putExtras(bundle);
			startActivity(intent);
		} else if (item instanceof Playable) {
			// When the media service is not yet connected the click is ignored and no interstitial
			// is shown.
			if (mediaBrowserConnection.getMediaController() != null)  {
				Bundle bundle = MapActivityToService.toCommandBundle(
						MainActivity.this,
						(Playable) item,
						"LIST");
				mediaBrowserConnection.getMediaController().sendCommand(
						"COMMAND_PLAY_NEW_ITEM",
						bundle,
						null);
				AdManager.getInstance().showInterstitialForZapping();
			}
		}
	}

	@Override
	public final void onSearchBarClicked(int filterPropertyType) {
		// The filter type chosen by the calling fragment is forwarded so the search screen knows
		// what to search.
		Intent intent = new Intent(this, SearchActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt(SearchActivity.EXTRA_SEARCH_TYPE_KEY, filterPropertyType);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
