/*
 * One class implements many callback interfaces. The int a_3, set at construction, tags the role
 * an instance plays, and b holds the object its callbacks act on. Each method casts b to its own
 * type, so a method must be called only on an instance whose b matches, or a ClassCastException
 * follows. Only onSuccess and toString branch on a_3. The callbacks cover several areas: posting
 * SDK tracking events, retrying init with backoff, ad-phase load results, caching auction
 * responses with size and retain limits, opening file channels, and forwarding reactive events.
 */
package com.unity3d.scar.adapter.v2300;

import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import androidx.core.provider.m;
import androidx.media3.exoplayer.y;

import com.garlano.ituner.media.player.cast.AdRequestController;
import com.garlano.mytunerlib.core.AdStateManager;
import com.tordato.countryradios.screens.favoritesrecents.AdViewCallback;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.Struct;
import com.facebook.appevents.codeless.k;
import com.google.android.play.core.hsdp.service.w;
import com.tappx.ads.e5;
import com.unity3d.scar.adapter.common.scarads.b;

import io.bidmachine.AdRequestParameters;
import io.bidmachine.AdResponse;
import io.bidmachine.AdsType;
import io.bidmachine.ApiRequest;
import io.bidmachine.NetworkAdUnitManager;
import io.bidmachine.TrackEventType;
import io.bidmachine.core.e;
import io.bidmachine.d2;
import io.bidmachine.g2;
import io.bidmachine.iab.mraid.c0;
import io.bidmachine.iab.utils.q;
import io.bidmachine.media3.exoplayer.upstream.j;
import io.bidmachine.o0;
import io.bidmachine.p1;
import io.bidmachine.protobuf.AdCachePlacementControl;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.protobuf.analytics.events.SDKEvent;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.rendering.RenderingTaskPermission;
import io.bidmachine.q1;
import io.bidmachine.r1;
import io.bidmachine.rendering.internal.controller.d;
import io.bidmachine.rendering.internal.controller.z;
import io.bidmachine.rendering.internal.view.g;
import io.bidmachine.rendering.model.h0;
import io.bidmachine.util.f;
import io.bidmachine.util.l;
import io.bidmachine.util.network.c;
import io.bidmachine.util.p_2;
import io.bidmachine.util.r;
import io.bidmachine.utils.h;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

// Shared callback implementation; a_3 selects what b holds and how the multi-purpose methods behave.
public class a implements b, g2, io.bidmachine.core.b, c, f, io.bidmachine.iab.view.a, j, io.bidmachine.rendering.internal.controller.f, io.bidmachine.rendering.internal.view.c, io.reactivex.j, org.chromium.net.c {
	/**
	 * Role tag. It is read only by onSuccess (3, 4, else forwarding) and toString (21); the
	 * constructors set it to 18, 21 or a value the caller chooses.
	 */
	public final int a_3;
	/**
	 * Target of the callbacks. Its runtime type depends on the role, and every method casts it
	 * unchecked.
	 */
	public Object b;

	/**
	 * The caller picks both the role and the target and must keep them consistent with the methods
	 * that will be invoked.
	 */
	public a(Object o, int i) {
		this.a_3 = i;
		this.b = o;
	}

	/**
	 * Sends a request only when the configuration is non-null, its action list contains the event
	 * and its URL is non-empty; otherwise returns false. For example, actions [1, 3] with event 2
	 * return false and send nothing. Any throwable is caught, passed to core.a.i, and also yields
	 * false.
	 */
	public static boolean h(AdExtension.EventConfiguration eventConfiguration,
									  int event,
									  boolean endTracking,
									  long startTime,
									  long finishTime,
									  AdsType adType,
									  String network,
									  Double price,
									  Struct customParams,
									  io.bidmachine.utils.a error) {
		try {
			if (eventConfiguration != null && eventConfiguration.getActionsList().contains(event)) {
				String url = eventConfiguration.getUrl();
				if (url != null && !url.isEmpty()) {
					// A different object is handed to core.a.a depending on whether an error
					// accompanies the event.
					if (error == null) {
						io.bidmachine.core.a.a(new y(event, 12));
					} else {
						io.bidmachine.core.a.a(new o0(event, error, 1));
					}
					SDKEvent.Builder sdkEvent = SDKEvent.newBuilder()
							.setAction(event)
							.setBillable(endTracking)
							.setContext(eventConfiguration.getContext())
							.setStartTime(h.d(startTime))
							.setFinishTime(h.d(finishTime));
					if (adType != null) {
						sdkEvent.setAdType(StringValue.newBuilder().setValue(adType.name()).build());
					}
					if (network != null && !network.isEmpty()) {
						sdkEvent.setNetwork(StringValue.newBuilder().setValue(network).build());
					}
					if (price != null) {
						sdkEvent.setPrice(price);
					}
					if (customParams != null) {
						sdkEvent.setCustomParams(customParams);
					}
					// Only one level of cause is copied: the error's own code and description
					// become the error data, and d_3 becomes the reason; deeper causes are
					// dropped.
					if (error != null) {
						io.bidmachine.protobuf.sdk.Error.Builder errorBuilder = io.bidmachine.protobuf.sdk.Error.newBuilder()
								.setError(io.bidmachine.protobuf.sdk.Error.Data.newBuilder()
										.setCode(error.a)
										.setDescription(error.b_3)
										.build());
						io.bidmachine.utils.a cause = error.d_3;
						if (cause != null) {
							errorBuilder.setReason(io.bidmachine.protobuf.sdk.Error.Data.newBuilder()
									.setCode(cause.a)
									.setDescription(cause.b_3)
									.build());
						}
						sdkEvent.setError(errorBuilder);
					}
					// The request is issued as a POST with the event data binder and not awaited,
					// so true means a request was issued, not that it was delivered.
					new ApiRequest.Builder<>().url(url).setMethod(e.Post)
							.setDataBinder(new ApiRequest.ApiEventDataBinder())
							.setRequestData(sdkEvent.build())
							.request();
					return true;
				}
			}
		} catch (Throwable ex) {
			io.bidmachine.core.a.i(ex);
		}
		return false;
	}

	@Override
	public void E(Object state ) {
		((Boolean) state ).booleanValue();
		((q) this.b).a();
	}

	@Override
	public void a() {
		g vh = (g) this.b;
		p_2.f(vh.a_3);
		ImageView imageView = vh.b;
		if (imageView == null) {
		} else {
		l.a(new r(imageView, 1));
		}
	}

	@Override
	public void c() {}

	/**
	 * Init failure. Backoff grows only while manager.f is empty: h goes from 0 to r1.j, then
	 * doubles on each failure (2j, 4j, …) and is capped at r1.k. When f is non-empty, the retry is
	 * posted with zero delay, h is unchanged and the init manager is not notified.
	 */
	@Override
	public void d(Object value) {
		q1 self = (q1) b;
		io.bidmachine.utils.a error = (io.bidmachine.utils.a) value;
		r1 manager = self.a;
		long delay;
		if (manager.f.isEmpty()) {
			long retryDelay = manager.h;
			if (retryDelay <= 0L) {
				manager.h = r1.j;
			} else {
				manager.h = retryDelay * 2L;
				long retryDelayMax = r1.k;
				if (manager.h >= retryDelayMax) {
					manager.h = retryDelayMax;
				}
			}
			delay = manager.h;
			io.bidmachine.core.a.a(new p1(delay));
			d2 initManager = manager.g;
			if (initManager != null) {
				initManager.d(error);
			}
		} else {
			delay = 0L;
		}
		// Schedules manager.d after the delay. onSuccess (role 3) removes this callback and resets
		// h to 0, so the next failure starts again from r1.j.
		io.bidmachine.core.j.b.postDelayed(manager.d, delay);
		manager.c.eventFinish(TrackEventType.InitLoading, null, null, error);
	}

	/**
	 * A failed phase is removed from g and passed to b before the state decides the outcome. If
	 * nothing is loaded yet, onLoadFailed fires only when completeLoading(false) reports the
	 * transition. If the ad is loaded and shown, c gets a new h0. If it is loaded but not shown,
	 * the ad is marked expired.
	 */
	@Override
	public void e(z rvp, h0 adException) {
		d adPhaseController = (d) this.b;
		com.bumptech.glide.d.e(adPhaseController.a, "onAdPhaseFailToLoad (%s) - %s", rvp, adException);
		com.bumptech.glide.d.e(adPhaseController.a, "removeAndDestroyAdPhaseController (%s)", rvp);
		adPhaseController.g.remove(rvp);
		adPhaseController.b(rvp);
		AdStateManager adStateManager = adPhaseController.f;
		if (!adStateManager.isLoaded()) {
			if (adStateManager.completeLoading(false)) {
				AdViewCallback callback = adPhaseController.d_3;
				callback.onLoadFailed(adException);
			}
		}
		else {
			if (((AtomicBoolean) adStateManager.shown).get()) {
				adPhaseController.c(new h0("Fail to load after show (CacheType - " + adPhaseController.c.a + ") - " + adException));
			} else if (((AtomicBoolean) adStateManager.expired).compareAndSet(false, true)) {
				adStateManager.setState(12);
				AdViewCallback callback = adPhaseController.d_3;
				// The view is held weakly; if it has been collected, only the controller's own
				// state is marked expired.
				io.bidmachine.rendering.ad.view.g adView = (io.bidmachine.rendering.ad.view.g) callback.adViewRef.get();
				if (adView != null) {
					AdStateManager adStateManager2 = adView.e_3;
					// The view's separate state manager gets the same once-only expiry guard
					// before its notification is posted through l.a.
					if (((AtomicBoolean) adStateManager2.expired).compareAndSet(false, true)) {
						adStateManager2.setState(12);
						com.bumptech.glide.d.e(adView.a, "notifyAdExpired");
						l.a(new io.bidmachine.rendering.ad.view.a(adView, 6));
					}
				}
			}
		}
	}

	@Override
	public FileChannel f() throws IOException {
		ParcelFileDescriptor self = (ParcelFileDescriptor) this.b;
		// Android reports -1 for a descriptor that is not a plain file. The descriptor is closed
		// before throwing so it is not left open; on success the AutoCloseInputStream owns it, and
		// closing the channel closes the descriptor.
		if (self.getStatSize() == -1L) {
			self.close();
			throw new IllegalArgumentException("Not a file: " + self);
		}
		return new ParcelFileDescriptor.AutoCloseInputStream(self).getChannel();
	}

	/**
	 * Expects the object created by the kind-23 constructor in b.
	 */
	public void g(io.bidmachine.media3.common.util.h value) {
		io.ktor.util.collections.b self = (io.ktor.util.collections.b) this.b;
		androidx.compose.foundation.text.modifiers.h.x(self.a(value));
	}

	/**
	 * Returns early while any queued phase's c_3.b() is false, so only the last phase to finish
	 * (or an empty queue) proceeds. onLoaded fires only when completeLoading(true) reports the
	 * transition, so a repeated call does not notify twice.
	 */
	@Override
	public void k(z rvp) {
		d adPhaseController = (d) this.b;
		com.bumptech.glide.d.e(adPhaseController.a, "onAdPhaseLoaded (%s)", rvp);
		Iterator it = ((ConcurrentLinkedQueue) adPhaseController.g).iterator();
		while (it.hasNext()) {
			if (!((z) it.next()).c_3.b()) {
				return;
			}
		}
		adPhaseController.i();
		boolean isReady = adPhaseController.f.completeLoading(true);
		if (!isReady) {
		} else {
			AdViewCallback callback = adPhaseController.d_3;
			callback.onLoaded();
		}
	}

	@Override
	public void maybeThrowError() {
		// A's own pending error is thrown first; the stored C is thrown only if A has none.
		// sneakyThrow rethrows either unchanged, checked exceptions included, without declaring
		// them.
		try {
			io.bidmachine.media3.exoplayer.dash.g self = (io.bidmachine.media3.exoplayer.dash.g) this.b;
			self.A.maybeThrowError();
			if (self.C != null) {
				throw self.C;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void onAdLoaded() {
		// Stores b under c's key a in the ConcurrentHashMap; a second load with the same key
		// replaces the earlier entry.
		m fakeListener = (m) this.b;
		((ConcurrentHashMap) ((com.unity3d.scar.adapter.v2100.a) fakeListener.d_3).c)
			.put(((com.unity3d.scar.adapter.common.scarads.c) fakeListener.c).a,
					(com.unity3d.scar.adapter.v2300.scarads.c) fakeListener.b);
	}

	@Override
	public void onCloseClick() {
		// One error object with code 5 goes first to the measurer, then to D on n, and then v is
		// called; n is read again between the two calls and each use is null-checked.
		c0 controller = (c0) this.b;
		io.bidmachine.iab.b e = new io.bidmachine.iab.b(5, "Close button clicked");
		io.bidmachine.iab.measurer.a measurer = controller.o;
		if (measurer != null) {
			measurer.p0(e);
		}
		e5 adCallbackBridge = controller.n;
		if (adCallbackBridge != null) {
			adCallbackBridge.D(e);
		}
		adCallbackBridge = controller.n;
		if (adCallbackBridge != null) {
			adCallbackBridge.v();
		}
	}

	/**
	 * Forwards completion to the downstream observer held in b's field b.
	 */
	@Override
	public void onComplete() {
		((io.reactivex.j) ((io.reactivex.internal.operators.maybe.b) this.b).b).onComplete();
	}

	/**
	 * Forwards the throwable unchanged to the same downstream observer.
	 */
	@Override
	public void onError(Throwable throwable) {
		((io.reactivex.j) ((io.reactivex.internal.operators.maybe.b) this.b).b).onError(throwable);
	}

	@Override
	public void onSuccess(Object o) {
		switch (this.a_3) {
			case 3:
				InitResponse initResponse = (InitResponse) o;
				q1 self = (q1) this.b;
				r1 manager = self.a;
				// Success resets the backoff and cancels any retry still pending from d.
				manager.h = 0L;
				io.bidmachine.core.j.b.removeCallbacks(manager.d);
				d2 initManager = manager.g;
				if (initManager != null) {
					initManager.onSuccess(initResponse);
				}
				manager.c.eventFinish(TrackEventType.InitLoading, null, null, null);
				io.bidmachine.internal.quality.c quality = manager.i;
				quality.getClass();
				// Creates the startup directory and passes it to k.o; any failure is swallowed so
				// it cannot affect the init result.
				try {
					File file = new File(quality.a.getFilesDir(), "bm/quality/startup");
					file.mkdirs();
					k.o(file);
				} catch (Throwable unavailable) {
				}
				break;
			case 4:
				RenderingTaskPermission permission = (RenderingTaskPermission) o;
				// Stays null when the permission, its response or its task list is missing; invoke
				// then gets null, as z passes after a network error.
				ArrayList tasks = null;
				if (permission != null) {
					RenderingTaskPermission.Response response = permission.getResponse();
					if (response != null) {
						List<Rendering.Phase.Event.Task> eventTasksList = response.getEventTasksList();
						if (eventTasksList != null) {
							tasks = w.s(eventTasksList);
						}
					}
				}
				((io.bidmachine.rendering.internal.event.a) this.b).invoke(tasks);
				break;
			default:
				((io.reactivex.j) ((io.reactivex.internal.operators.maybe.b) this.b).b).onSuccess(o);
				break;
		}
	}

	@Override
	public void s(AdResponse adResponse) {
		io.bidmachine.f apiRequest;
		AdRequestController self = (AdRequestController) this.b;
		// set when a full cache keeps its cheapest entry instead of this response
		boolean notApplied = false;
		// The response counts as inactive if the controller is destroyed or canceled, or if its
		// listener has been collected. Inactive responses enter the cache as Idle; active ones as
		// Busy.
		boolean inactive = ((AtomicBoolean) self.destroyed).get() || ((AtomicBoolean) self.canceled).get() || ((WeakReference) self.listenerRef).get() == null;
		adResponse.setStatus(inactive ? io.bidmachine.q.Idle : io.bidmachine.q.Busy);
		io.bidmachine.p_2 adResponseTree = io.bidmachine.p_2.a();
		if (adResponse.canCache()) {
			io.bidmachine.core.a.b("AdResponseManager", new io.bidmachine.a(18, adResponse));
			// Holds the lock on a_3 while scanning responses whose parameters match, counting them
			// and recording the cheapest Idle and the first Busy.
			synchronized (adResponseTree.a_3) {
				AdResponse firstBusyAdResponse = null;
				AdResponse cheapestIdleAdResponse = null;
				int adResponseCount = 0;
				int busyAdResponseCount = 0;
				AdRequestParameters adRequestParameters = adResponse.getAdRequestParameters();
				for (AdResponse internalAdResponse : (ArrayList<AdResponse>) adResponseTree.b) {
					if (adRequestParameters.isParametersMatched(internalAdResponse.getAdRequestParameters())) {
						adResponseCount++;
						if (internalAdResponse.getStatus() == io.bidmachine.q.Idle) {
							if (cheapestIdleAdResponse == null || cheapestIdleAdResponse.getPrice() > internalAdResponse.getPrice()) {
								cheapestIdleAdResponse = internalAdResponse;
							}
						} else if (internalAdResponse.getStatus() == io.bidmachine.q.Busy) {
							busyAdResponseCount++;
							if (firstBusyAdResponse == null) {
								firstBusyAdResponse = internalAdResponse;
							}
						}
					}
				}
				AdResponse suitableAdResponse = cheapestIdleAdResponse;
				// For a Busy newcomer, once the busy count reaches the retain count (2 when no
				// control exists or its value is ≤0), the first Busy is set Idle and becomes the
				// eviction candidate. The cheapest Idle is the candidate instead if its price is
				// not higher. For example, busy at 1.0 and 3.0 plus idle at 0.5: the 1.0 entry is
				// demoted, but 0.5 is the candidate.
				if (adResponse.getStatus() == io.bidmachine.q.Busy && firstBusyAdResponse != null) {
					AdsType format = adRequestParameters.getAdsType();
					AdCachePlacementControl control = (AdCachePlacementControl) io.bidmachine.p_2.d.get(format.getName());
					int retainCount = control != null ? control.getMaxRetainCount() : 0;
					if (retainCount <= 0) {
						retainCount = 2;
					}
					if (busyAdResponseCount >= retainCount) {
						firstBusyAdResponse.setStatus(io.bidmachine.q.Idle);
						suitableAdResponse = firstBusyAdResponse;
						if (cheapestIdleAdResponse != null && !(cheapestIdleAdResponse.getPrice() > firstBusyAdResponse.getPrice())) {
							suitableAdResponse = cheapestIdleAdResponse;
						}
					}
				}
				AdsType format = adRequestParameters.getAdsType();
				AdCachePlacementControl control = (AdCachePlacementControl) io.bidmachine.p_2.d.get(format.getName());
				// Maximum cache size for the format, 8 when no control exists or its value is ≤0.
				int cacheSize = control != null ? control.getMaxCacheSize() : 0;
				if (cacheSize <= 0) {
					cacheSize = 8;
				}
				// A full cache evicts the candidate only if the newcomer's price is at least the
				// candidate's. With size 8, 8 matches, candidate 1.2 and newcomer 1.0, the
				// newcomer is not added. With no candidate, the newcomer is added anyway and the
				// count exceeds the size.
				if (adResponseCount >= cacheSize && suitableAdResponse != null) {
					if (adResponse.getPrice() >= suitableAdResponse.getPrice()) {
						suitableAdResponse.notifyExpired(true);
						adResponseTree.b.remove(suitableAdResponse);
					} else {
						notApplied = true;
					}
				}
				if (!notApplied) {
					adResponseTree.b.add(adResponse);
				}
			}
		}
		// An active response reports the winner and serves the next queued request. With no
		// request waiting, it is marked Idle so it can be reused from the cache. The auction is
		// finished in both cases.
		if(!inactive){
			((NetworkAdUnitManager) ((AdRequestController) this.b).networkAdUnitManager).notifyNetworkAuctionResult(adResponse.getWinnerNetworkAdUnit());
			AdRequestController bannerController = (AdRequestController) this.b;
			apiRequest = (io.bidmachine.f) bannerController.pollRequest();
			if (apiRequest != null) {
				apiRequest.c.setAuctionUrl(apiRequest.a);
				apiRequest.c.processApiRequestSuccess(adResponse);
			} else {
				adResponse.setStatus(io.bidmachine.q.Idle);
			}
			bannerController.onAuctionFinished();
		}else if (notApplied || !adResponse.canCache()){
			adResponse.release();
		}

	}

	@Override
	public String toString() {
		switch (this.a_3) {
			case 21:
				// Formats consecutive pairs as "name: value" lines. An odd trailing element is
				// dropped because the count is length/2; for example, ["a","1","b"] gives "a:
				// 1\n".
				StringBuilder buffer = new StringBuilder();
				String[] strings = (String[]) this.b;
				int length = strings.length / 2;
				for (int i = 0; i < length; i++) {
					int index = i * 2;
					buffer.append(index >= 0 && index < strings.length ? strings[index] : null);
					buffer.append(": ");
					index++;
					buffer.append(index >= 0 && index < strings.length ? strings[index] : null);
					buffer.append("\n");
				}
				return buffer.toString();
			default:
				return super.toString();
		}
	}

	/**
	 * Auction failure clears the network auction state, fails the next queued request with its own
	 * b and the given error, and finishes the auction.
	 */
	@Override
	public void v(io.bidmachine.utils.a bidmachineError ) {
		AdRequestController bannerController = (AdRequestController) this.b;
		NetworkAdUnitManager networkAdUnitManager = (NetworkAdUnitManager) bannerController.networkAdUnitManager;
		networkAdUnitManager.notifyNetworkAuctionResult(null);
		networkAdUnitManager.notifyNetworkClearAuction();
		io.bidmachine.f apiRequest = (io.bidmachine.f) bannerController.pollRequest();
		if (apiRequest != null) {
			apiRequest.c.processApiRequestLoadedFail(apiRequest.b, bidmachineError );
		}
		bannerController.onAuctionFinished();
	}

	/**
	 * A network error is reported to the task consumer as null, the same value onSuccess passes
	 * when tasks are absent.
	 */
	@Override
	public void z(io.bidmachine.util.network.a networkRequestError) {
		((io.bidmachine.rendering.internal.event.a) this.b).invoke(null);
	}

	/**
	 * Kinds 10, 12 and 23 get specific targets, and any other kind gets an empty
	 * CopyOnWriteArraySet.
	 */
	public a(int kind) {
		this.a_3 = kind;
		switch (kind) {
			case 10:
				this.b = new androidx.media3.exoplayer.hls.c(false, 5, 1.0f, 2);
				break;
			case 12:
				this.b = new io.bidmachine.media3.common.util.p_2(10);
				break;
			case 23:
				this.b = new io.ktor.util.collections.b();
				break;
			default:
				this.b = new CopyOnWriteArraySet<>();
				break;
		}
	}

	@Override
	public void a(io.reactivex.disposables.b bVar) { io.reactivex.internal.disposables.a.g((io.reactivex.internal.operators.maybe.b) this.b, bVar); }

	public a(AdExtension.EventConfiguration eventConfiguration) {
		this.a_3 = 18;
		// The default instance is stored as null, so an unset configuration and a missing one look
		// the same.
		this.b = eventConfiguration == AdExtension.EventConfiguration.getDefaultInstance() ? null : eventConfiguration;
	}

	public a(com.airbnb.lottie.model.animatable.c source) {
		this.a_3 = 21;
		ArrayList arrayList = source.a;
		// Copies the list into an array; later changes to the source list do not reach toString.
		this.b = (String[]) arrayList.toArray(new String[arrayList.size()]);
	}

	// Rethrows any throwable, checked ones included, without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
