package com.tordato.countryradios.screens.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlano.android.lifecycle.readOnly
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.repositories.PodcastsRepository
import com.garlano.ituner.repositories.UserContentRepository
import com.garlano.ituner.usecases.usercontent.RecentFavoritesUseCase
import com.garlano.mytuner.dataprovider.db.objects.NavigationEntityItem
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.tordato.countryradios.screens.common.tooltips.parsing.HighlightHomeTab
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivityViewModel : ViewModel() {
	
	val userContentRepository: UserContentRepository by lazy { UserContentRepository() }

	sealed interface UserAction {

		/** The search bar of a screen's header was tapped: the main screen opens search. */
		object ClickedSearchBar : UserAction

		data class ClickedItem(val item: NavigationEntityItem, val statisticsOpenSource: String?) : UserAction

		data class DeeplinkSelectHomeTab(val tabKey: String?) : UserAction

		data class TooltipHighlightHomeTab(val message: String, val type: HighlightHomeTab, val preferenceName: String) : UserAction
	}

	/**
	 * Events are single-shot so configuration changes do not re-trigger navigation or playback.
	 */
	private val mutableUserActions = LiveEvent<UserAction>()

	internal val mutableDeepLinkPlayRadio = LiveEvent<Pair<String?, RadioDeeplinkInfo>>()

	private val mutablePodcastInfo = LiveEvent<PodcastDeeplinkInfo>()

	val userActions: LiveData<UserAction> = mutableUserActions.readOnly
	val deepLinkPlayRadio = mutableDeepLinkPlayRadio.readOnly
	val podcastInfo = mutablePodcastInfo.readOnly

	fun userClickedItem(item: NavigationEntityItem, statisticsOpenSource: String?) {
		// Dispatching to the main thread lets callers on any thread report clicks; LiveEvent delivers
		// each action once, so a re-subscribing observer does not replay it.
		viewModelScope.launch(Dispatchers.Main) { mutableUserActions.setValue(UserAction.ClickedItem(item, statisticsOpenSource)) }
	}

	/** Hands a screen's action to the main screen, which observes userActions. */
	fun sendUserAction(action: UserAction) {
		viewModelScope.launch(Dispatchers.Main) { mutableUserActions.setValue(action) }
	}

	fun addPodcastToFavorites(info: PodcastDeeplinkInfo) {
		// Repository writes run on the IO dispatcher and are cancelled with the view model scope.
		viewModelScope.launch(Dispatchers.IO) {
			val rfuc = RecentFavoritesUseCase(
				userContentRepository,
				PodcastsRepository,
				ObfuscatedApplicationBase.instance.analyticsManager2
			)
			// A deeplink info without a podcast leaves favorites untouched.
			info.podcast?.let {
				rfuc.setIsFavorite(it, true)
			}
		}
	}

	fun addRadioToFavorites(info: RadioDeeplinkInfo) {
		viewModelScope.launch(Dispatchers.IO) {
			val rfuc = RecentFavoritesUseCase(
				userContentRepository,
				PodcastsRepository,
				ObfuscatedApplicationBase.instance.analyticsManager2
			)
			// A deeplink info without a radio leaves favorites untouched.
			info.radio?.let {
				rfuc.setIsFavorite(it, true)
			}
		}
	}

	fun loadPodcastInfo(id: Long) {
		viewModelScope.launch(Dispatchers.IO) {
			// Prefer the locally stored podcast, otherwise fetch its info
			val podcast = PodcastsRepository.getLocalPodcast(id)
				?: PodcastsRepository.getPodcastInfo(id)

			// A podcast found neither locally nor remotely is reported as not favorite, and the
			// event is still posted with a null podcast.
			val isFavorite = podcast != null && userContentRepository.isFavorite(podcast)

			mutablePodcastInfo.postValue(PodcastDeeplinkInfo(id, isFavorite, podcast))
		}
	}

	/** Hands on a radio the caller already holds as a deep link without an open source. */
	fun openRadioDeeplink(info: RadioDeeplinkInfo) {
		mutableDeepLinkPlayRadio.postValue(null to info)
	}

	fun loadRadioDeepLink(radioID: Long?, websiteSlug: String?, statisticsOpenSource: String?) {
		viewModelScope.launch(Dispatchers.IO) {
			val daoSession = ObfuscatedApplicationBase.instance.database
			// Look up by id first, falling back to the website slug
			val radio = when {
				// A non-null id wins even if a slug is also given; a missing id row yields null
				// without trying the slug.
				radioID != null -> Radio.get(daoSession, radioID)
				websiteSlug != null -> Radio.getBySlug(daoSession, websiteSlug)
				else -> null
			}

			if (radio != null) {
				val isFavorite = userContentRepository.isFavorite(radio)
				val userActionInfo = RadioDeeplinkInfo(radio.id, radio.title, isFavorite, radio)
				// The pair carries the open source alongside the info so observers can attribute
				// the playback; it is posted only when a radio was found, so an unknown id or slug
				// emits nothing.
				mutableDeepLinkPlayRadio.postValue(statisticsOpenSource to userActionInfo)
			}
		}
	}
}
