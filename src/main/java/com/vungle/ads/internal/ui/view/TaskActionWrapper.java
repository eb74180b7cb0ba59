/*
 * One adapter class implements many callback interfaces, and each method casts the stored payload
 * to the type it expects and forwards to it. The kind number, fixed at construction, picks the
 * branch in get and invoke. The other methods ignore kind and rely only on the payload's type. An
 * instance is therefore meaningful only for the interface that matches its payload, and calling
 * another method throws ClassCastException. The methods cover text cue encoding, time-to-index
 * conversion, codec matching, track list building, listener events, message strings and init
 * logging.
 */
package com.vungle.ads.internal.ui.view;

import androidx.media3.extractor.x;

import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;
import com.google.common.collect.f0;
import com.google.common.collect.f1;
import com.google.common.collect.j0;
import com.tappx.ads.ri;

import io.bidmachine.ContextProvider;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.e0;
import io.bidmachine.media3.common.l0;
import io.bidmachine.media3.common.p0;
import io.bidmachine.media3.common.util.v;
import io.bidmachine.media3.common.z;
import io.bidmachine.media3.container.r;
import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.sdk.LifecycleMetric;
import io.bidmachine.protobuf.sdk.MetricRequirement;
import io.bidmachine.protobuf.sdk.OverlapMetric;
import io.bidmachine.protobuf.sdk.VisibilityMetric;
import io.cloudx.adapter.digitalturbine.Initializer;
import io.cloudx.sdk.CloudXLogger;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskActionWrapper implements b, io.bidmachine.utils.lazy.b, io.bidmachine.util.b, io.bidmachine.media3.common.util.i,
		io.bidmachine.media3.exoplayer.mediacodec.n, io.bidmachine.media3.exoplayer.trackselection.j,
		io.bidmachine.media3.extractor.c, io.bidmachine.media3.common.util.e, r, OnFyberMarketplaceInitializedListener {

	/**
	 * Always sets kind 12, so invoke copies the reader's b_3 into a stats listener; only the
	 * reader is kept as payload.
	 */
	public TaskActionWrapper(io.bidmachine.media3.exoplayer.analytics.a analytics, io.bidmachine.media3.exoplayer.source.r source, androidx.media3.exoplayer.rtsp.reader.g reader, IOException error, boolean flag) {
		this.kind= 12;
		this.payload=reader;
	}

	/**
	 * Stores the payload and the caller-chosen kind that get and invoke switch on.
	 */
	public TaskActionWrapper(io.bidmachine.media3.exoplayer.analytics.a analytics, Object payload, int kind) {
		this.kind=kind;
		this.payload=payload;
	}

	public TaskActionWrapper(Object payload, int kind) {
		this.kind=kind;
		this.payload=payload;
	}

	@Override
	public void a(float first, float second) {
		// The payload must be an n instance or the cast throws.
		n.a((n) payload, first, second);
	}

	@Override
	public void accept(Object item) {
		// Encodes the item's cue list together with its field c, wraps the result with the start
		// time, and always appends it to output.c before deciding whether to forward it.
		io.bidmachine.media3.extractor.text.g output = (io.bidmachine.media3.extractor.text.g) payload;
		io.bidmachine.media3.extractor.text.a timedCues = (io.bidmachine.media3.extractor.text.a) item;
		byte[] encoded;
		long startTime = timedCues.b;
		j0 cues = timedCues.a;
		encoded = io.bidmachine.media3.common.util.g.g(timedCues.c, cues);
		io.bidmachine.media3.extractor.text.f encodedCues = new io.bidmachine.media3.extractor.text.f(startTime, encoded);
		output.c.add(encodedCues);
		long threshold = output.j_2;
		// If the threshold equals -9223372036854775807L, every encoded cue goes to output.a.
		// Otherwise only cues starting at or after the threshold go there: with a threshold of
		// 5000, a cue at 5000 is forwarded, while one at 4999 stays only in the list.
		if (threshold == -9223372036854775807L) {
			output.a(encodedCues);
		} else if (timedCues.b >= threshold) {
			output.a(encodedCues);
		}
	}

	@Override
	public void a(long timeUs, io.bidmachine.media3.common.util.p_2 data) {
		ri outputsHolder = (ri) this.payload;
		// Passes the time and data to the static a.d, together with the holder's b_3 array cast to
		// extractor z[].
		io.bidmachine.media3.extractor.a.d(timeUs, data, (io.bidmachine.media3.extractor.z[]) outputsHolder.b_3);
	}

	@Override
	public long c(long timeUs) {
		x metadata = (x) this.payload;
		// Scales timeUs by metadata.f per second and passes the result to v.i with bounds 0 and k
		// - 1; for example, f 44100 and timeUs 500000 give 22050. The product is formed before the
		// division, so f * timeUs must fit in a long.
		return v.i((metadata.f * timeUs) / 1000000, 0L, metadata.k - 1);
	}

	@Override
	public int d(Object item) {
		io.bidmachine.media3.common.n format = (io.bidmachine.media3.common.n) this.payload;
		io.bidmachine.media3.exoplayer.mediacodec.i codecInfo = (io.bidmachine.media3.exoplayer.mediacodec.i) item;
		String mimeType = codecInfo.b_3;
		// A codec whose b_3 MIME type matches neither format.n nor the alternative from o.b scores
		// 0 without further checks.
		if (!mimeType.equals(format.n) && !mimeType.equals(io.bidmachine.media3.exoplayer.mediacodec.o.b(format))) {
			return 0;
		}
		// A matching codec scores 1 only when both c (called with false) and d accept the format;
		// otherwise it scores 0.
		if (codecInfo.c(format, false) && codecInfo.d(format)) {
			return 1;
		}
		return 0;
	}

	@Override
	public f1 e(int rendererIndex, l0 group, int[] support) {
		io.bidmachine.media3.exoplayer.trackselection.h parameters = (io.bidmachine.media3.exoplayer.trackselection.h) this.payload;
		f0 builder = j0.s();
		int index = 0;
		while (true) {
			// Adds one entry per track index from 0 to group.a_3 - 1, each taking that index's
			// support value, so support needs at least group.a_3 entries; an empty group gives the
			// empty result of builder.g().
			if (index >= group.a_3) {
				return builder.g();
			}
			builder.a(new io.bidmachine.media3.exoplayer.trackselection.e(rendererIndex, group, index, parameters, support[index]));
			index++;
		}
	}

	/**
	 * The item must be a String; it is handed to the u method of the payload's n field.
	 */
	@Override
	public void execute(Object item) {
		((io.bidmachine.iab.mraid.l) this.payload).n.u((String) item);
	}

	@Override
	public Object get() {
		int currentKind = this.kind;
		Object param = this.payload;

		// Each listed case casts the payload to the enum or object it describes and builds a
		// message string; case 23 instead returns a value built from the application context.
		switch (currentKind) {
			case 1: {
				return "Unsupported TaskName - " + ((Rendering.Phase.Event.Task.TaskName) param).name();
			}
			case 23: {
				ContextProvider provider = (ContextProvider) param;
				AtomicBoolean atomicBoolean = io.bidmachine.rendering.b.a;
				return io.bidmachine.rendering.b.a(io.bidmachine.internal.e.a(provider.getApplicationContext()));
			}
			case 2: {
				return "Unsupported ViewComponentType - " + ((Rendering.Phase.ViewComponent.ViewComponentType) param).name();
			}
			case 3: {
				return "Unsupported EventName - " + ((Rendering.Phase.Event.EventName) param).name();
			}
			case 24: {
				return android.support.v4.media.m.i(((VideoPlayerActivity) param).a_3, "VideoPlayerActivity started, position: ");
			}
			case 4: {
				return "Unsupported ScaleType - " + ((Rendering.Image.ScaleType) param).name();
			}
			case 25: {
				return "Unsupported Metric - " + ((MetricRequirement) param).getMetricCase().name() + ", it must be GeometryMetric or VisibilityMetric or LifecycleMetric or OverlapMetric";
			}
			case 26: {
				return "Unsupported VisibilityScope - " + ((VisibilityMetric.VisibilityScope) param).name();
			}
			case 27: {
				return "Unsupported OverlapScope - " + ((OverlapMetric.OverlapScope) param).name();
			}
			// Any kind not listed above, including 0 and the invoke kinds, lands here and needs a
			// LifecycleState payload.
			default: {
				return "Unsupported LifecycleState - " + ((LifecycleMetric.LifecycleState) param).name();

			}
		}
	}

	@Override
	public void invoke(Object obj) {
		// Kinds 6 to 10 pass the payload to an e0 listener through s, p, n, s and l in turn; kinds
		// 12, 13 and the default write into the fields of an analytics g listener instead.
		switch (this.kind) {
			case 6:
				io.bidmachine.media3.common.x metadata = (io.bidmachine.media3.common.x) this.payload;
				((e0) obj).s(metadata);
				break;
			case 7:
				p0 tracks = (p0) this.payload;
				e0 tracksListener = (e0) obj;
				tracksListener.p(tracks);
				break;
			case 8:
				io.bidmachine.media3.common.text.c cueGroup = (io.bidmachine.media3.common.text.c) this.payload;
				e0 cuesListener = (e0) obj;
				cuesListener.n(cueGroup);
				break;
			case 9:
				io.bidmachine.media3.exoplayer.m playerImpl = (io.bidmachine.media3.exoplayer.m) this.payload;
				e0 playerListener = (e0) obj;
				playerListener.s(playerImpl.a.Q);
				break;
			case 10:
				z item = (z) this.payload;
				e0 itemListener = (e0) obj;
				itemListener.l(item);
				break;
			case 12:
				androidx.media3.exoplayer.rtsp.reader.g reader = (androidx.media3.exoplayer.rtsp.reader.g) this.payload;
				io.bidmachine.media3.exoplayer.analytics.g statsListener = (io.bidmachine.media3.exoplayer.analytics.g) ((io.bidmachine.media3.exoplayer.analytics.b) obj);
				// getClass throws NullPointerException on a null listener before any field is
				// written.
				statsListener.getClass();
				statsListener.w = reader.b_3;
				break;
			case 13:
				com.google.android.exoplayer2.decoder.c counters = (com.google.android.exoplayer2.decoder.c) this.payload;
				io.bidmachine.media3.exoplayer.analytics.g countersListener = (io.bidmachine.media3.exoplayer.analytics.g) ((io.bidmachine.media3.exoplayer.analytics.b) obj);
				// Adds rather than assigns, so repeated calls accumulate: y at 3 plus an h of 2
				// gives 5, and likewise f into z.
				countersListener.y += counters.h;
				countersListener.z += counters.f;
				break;
			default:
				// Every kind other than 6 to 10, 12 and 13 treats the payload as a
				// PlaybackException and stores it in o_2, replacing any earlier value.
				PlaybackException error = (PlaybackException) this.payload;
				io.bidmachine.media3.exoplayer.analytics.g errorListener = (io.bidmachine.media3.exoplayer.analytics.g) (io.bidmachine.media3.exoplayer.analytics.b) obj;
				errorListener.o_2 = error;
				break;
		}
	}

    @Override
	public void onFyberMarketplaceInitialized(OnFyberMarketplaceInitializedListener.FyberInitStatus fyberInitStatus) {
		// The payload must be a CloudXLogger; the status is passed along with it to
		// Initializer.logInitStatus.
		Initializer.logInitStatus((CloudXLogger) this.payload, fyberInitStatus);
	}

	// Selects which action the callbacks perform on the payload.
	public final int kind;
	/**
	 * The single object that every callback casts to its expected type; it is fixed at
	 * construction and shared by all the interface methods.
	 */
	public final Object payload;
}
