package com.garlano.mytunerlib.callbacks

import android.content.Context
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import androidx.activity.k
import androidx.appcompat.app.d0
import androidx.appcompat.widget.w
import androidx.compose.runtime.i2
import androidx.compose.ui.focus.j
import androidx.lifecycle.ViewModelStoreOwner
import com.garlano.mytunerlib.model2.ScanType
import com.garlano.mytunerlib.modules.providers.EventsModule
import com.garlano.mytunerlib.scan.NearbyScanner
import com.garlano.mytunerlib.text.codec.StringDecoder
import com.garlano.mytunerlib.continuations2.CodecAdapter
import com.garlano.mytunerlib.core.EventLink
import com.garlano.mytunerlib.location.LocationFetcher
import com.garlano.mytunerlib.foreground.AppForegroundMonitor
import com.garlano.mytunerlib.alarmsync.DeviceStatusProvider
import com.tordato.countryradios.screens.buypremium.BuyPremiumDialogFragment
import com.tordato.countryradios.screens.favoritesrecents.FavoritesFragment
import com.tordato.countryradios.screens.favoritesrecents.FragmentViewModelSupplier
import com.tordato.countryradios.screens.favoritesrecents.RecentsFragment
import com.tordato.countryradios.screens.favoritesrecents.RecommendedFragment
import com.tordato.countryradios.screens.home.HomeActivityLookup
import com.tordato.countryradios.screens.home.nearme.NearMeFragmentLambda
import com.tordato.countryradios.screens.home.recents.RecentsActivityProvider
import com.tordato.countryradios.screens.home.tabitem.TabItemActivityProvider
import com.tordato.countryradios.screens.podcasts.PodcastDetailFragment
import com.tordato.countryradios.screens.podcasts.PodcastEpisodeDetailFragment
import com.tordato.countryradios.screens.regions.detail.RegionDetailFragment
import com.tordato.countryradios.screens.reorderfavorites.ReorderFavoritesFragment
import com.tordato.countryradios.screens.world.WorldPlayablesFragmentViewModelLambda
import com.tordato.countryradios.screens.world.filterlist.WorldPlayablesFilterListFragment
import com.facebook.appevents.ml.i
import com.facebook.appevents.p_2

/**
 * One function object whose behaviour is chosen by kind. The payload must have the type that the
 * branch casts to, or invoke throws ClassCastException. Any kind not listed falls to the else
 * branch, which expects another ThunkFunction.
 */
internal class ThunkFunction(
	private val payload: Any?,
	private val kind: Int
) : () -> Any?, kotlin.Function<Any?> {
	override fun invoke(): Any? = when (kind) {
		// Maps recognised strings to ScanType and skips unrecognised ones. A string repeated in
		// the input gives a repeated entry in the result.
		0 -> {
			val options = payload as EventsModule
			val list = ArrayList<ScanType>()
			for (s in p_2.t(options.keySource) as ArrayList<String>) {
				if (s == StringDecoder.decodeString("command_stop")) {
					list.add(ScanType.COMMAND_STOP)
				}
				if (s == StringDecoder.decodeString("connecting_date")) {
					list.add(ScanType.CONNECTING_DATE)
				}
				if (s == StringDecoder.decodeString("country_changed")) {
					list.add(ScanType.COUNTRY_CHANGED)
				}
			}
			list
		}
		1 -> {
			// A null scanner makes this branch a no-op that returns Unit.
			val scanner = (payload as CodecAdapter).nearbyScanner as NearbyScanner?
			if (scanner != null) {
				// Both exceptions are swallowed so that this can run again after the receiver is
				// gone without throwing.
				try {
					scanner.context.unregisterReceiver(scanner.failureCallback as d0)
				} catch (_: IllegalArgumentException) {
					// Receiver not registered
				} catch (_: IllegalStateException) {
				}
			}
			Unit
		}
		2 -> {
			val scanner = payload as NearbyScanner
			// Results are read only when fine location is granted and COUNTRY_CHANGED is among the
			// scan types. Otherwise, or on any Throwable, the result is null.
			if (k.u(scanner.context, android.Manifest.permission.ACCESS_FINE_LOCATION) && (scanner.scanTypes as List<*>).contains(ScanType.COUNTRY_CHANGED))
				try {
					com.facebook.appevents.l.i(scanner.context)?.scanResults
				} catch (_: Throwable) { null }
			else null
		}
		3 -> {
			val fetcher = payload as LocationFetcher
			i.v(LocationFetcher::class.java.simpleName).looper
		}
		4 -> {
			com.google.common.util.concurrent.f.z(
				(payload as EventLink).context as Context,
				726007
			)
		}
		5 -> {
			val context = (payload as w).c_3 as Context
			// True when either the coarse or the fine location permission is granted.
			k.u(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) || context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
		}
		6 -> {
			val monitor = payload as AppForegroundMonitor
			monitor.checkForeground()
		}
		7 -> {
			val provider = payload as DeviceStatusProvider
			// Any failure, or a service that is not a BatteryManager, yields null.
			try { provider.context.applicationContext.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager } catch (_: Throwable) { null }
		}
		8 -> {
			// The handler runs on the Looper carried by the payload.
			val handler = Handler((payload as j).e_3 as Looper)
			kotlinx.coroutines.android.c.a
			kotlinx.coroutines.android.b(handler, null, false)
		}
		9 -> {
			// Kinds 9, 19, 21, 23, 25 and 28 return the payload itself after the type check.
			payload as BuyPremiumDialogFragment
		}
		// Kinds 10, 20, 22, 24, 26 and the else branch delegate to a nested thunk. Its result must
		// be a ViewModelStoreOwner, or the cast throws.
		10 -> {
			payload as ThunkFunction
			payload.invoke() as ViewModelStoreOwner
		}
		11 -> {
			// requireParentFragment throws IllegalStateException when the fragment has no parent.
			// The same holds for kinds 13 and 14.
			val fragment = (payload as i2).b_3 as FavoritesFragment
			fragment.requireParentFragment()
		}
		12 -> {
			val supplier = payload as FragmentViewModelSupplier
			supplier.invoke() as ViewModelStoreOwner
		}
		13 -> {
			val fragment = (payload as i2).b_3 as RecentsFragment
			fragment.requireParentFragment()
		}
		14 -> {
			val fragment = (payload as i2).b_3 as RecommendedFragment
			fragment.requireParentFragment()
		}
		15 -> {
			payload as HomeActivityLookup
			payload.invoke() as ViewModelStoreOwner
		}
		16 -> {
			payload as NearMeFragmentLambda
			payload.invoke() as ViewModelStoreOwner
		}
		17 -> {
			payload as RecentsActivityProvider
			payload.invoke() as ViewModelStoreOwner
		}
		18 -> {
			payload as TabItemActivityProvider
			payload.invoke() as ViewModelStoreOwner
		}
		19 -> {
			payload as PodcastDetailFragment
		}
		20 -> {
			payload as ThunkFunction
			payload.invoke() as ViewModelStoreOwner
		}
		21 -> {
			payload as PodcastEpisodeDetailFragment
		}
		22 -> {
			payload as ThunkFunction
			payload.invoke() as ViewModelStoreOwner
		}
		23 -> {
			payload as RegionDetailFragment
		}
		24 -> {
			payload as ThunkFunction
			payload.invoke() as ViewModelStoreOwner
		}
		25 -> {
			payload as ReorderFavoritesFragment
		}
		26 -> {
			payload as ThunkFunction
			payload.invoke() as ViewModelStoreOwner
		}
		27 -> {
			payload as WorldPlayablesFragmentViewModelLambda
			payload.invoke() as ViewModelStoreOwner
		}
		28 -> {
			payload as WorldPlayablesFilterListFragment
		}
		else -> {
			payload as ThunkFunction
			payload.invoke() as ViewModelStoreOwner
		}
	}
}
