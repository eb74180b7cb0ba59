package com.cyleren;

import android.os.SystemClock;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A video test's traffic collector and video information lookup. k the timed samples (also their
 * lock), r the uptime the samples count from, Q the sampling thread named L. H the video's id, U
 * the information service (asked only when its host resolves), O the lookup's time limit (ms, 0
 * or less: none); x fetches the video's player document, q reads from it the title y, author z,
 * length A (s), view count B, channel C, number of stream formats D and best quality label E; r
 * keeps the lookup's log. m hands a test's video information to the job that waits for it, as a
 * partial result.
 */
public class i6 {
    public static final String JOB_NAME = "VIDEO";
    public final List<TrafficSample> k = new ArrayList<>();
    public long r = SystemClock.uptimeMillis();
    public x6 Q;
    public String L = "VIDEO_TRAFFIC_SAMPLER";

    public static void m(com.tordato.countryradios.screens.reorderfavorites.JobFactory job, l4 information) {
        if (job != null) {
            job.d(JOB_NAME, information);
        }
    }

    public String H;
    public w9 U;
    public long O;
    public String y;
    public String z;
    public long A;
    public long B;
    public String C;
    public int D;
    public String E;
    public volatile String document;
    public final List<LogEvent> events = new ArrayList<>();

    public i6(String videoId, w9 service, long timeoutMs) {
        this.H = videoId;
        this.U = service;
        this.O = timeoutMs;
    }

    public void r(String name, sk[] attributes) {
        synchronized (events) {
            events.add(new LogEvent(name, attributes, SystemClock.elapsedRealtime(), 0));
        }
    }

    /** Fetches the player document of the video: the service URL with the id appended. */
    public void x(String videoId) {
        HttpURLConnection connection = null;
        try {
            connection = new w9(new og(U.h() + URLEncoder.encode(videoId, "UTF-8"))).VM();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                r("VIDEO_INFORMATION_ERROR", new sk[] {new sk("RESPONSE_CODE", connection.getResponseCode())});
                return;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            document = out.toString("UTF-8");
        } catch (IOException e) {
            r("VIDEO_INFORMATION_ERROR", new sk[] {new sk("EXCEPTION", e.toString())});
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Reads the fetched document, when it is about this video. */
    public void q(String videoId) {
        String text = document;
        if (text == null) {
            return;
        }
        try {
            JSONObject root = new JSONObject(text);
            JSONObject details = root.optJSONObject("videoDetails");
            if (details == null || !videoId.equals(details.optString("videoId", videoId))) {
                return;
            }
            y = details.optString("title", null);
            z = details.optString("author", null);
            A = details.optLong("lengthSeconds");
            B = details.optLong("viewCount");
            C = details.optString("channelId", null);
            JSONObject streaming = root.optJSONObject("streamingData");
            JSONArray formats = streaming == null ? null : streaming.optJSONArray("adaptiveFormats");
            D = formats == null ? 0 : formats.length();
            int bestHeight = -1;
            for (int i = 0; i < D; i++) {
                JSONObject format = formats.getJSONObject(i);
                if (format.optInt("height", -1) > bestHeight) {
                    bestHeight = format.optInt("height", -1);
                    E = format.optString("qualityLabel", null);
                }
            }
            r("VIDEO_INFORMATION_READ", null);
        } catch (JSONException e) {
            r("VIDEO_INFORMATION_ERROR", new sk[] {new sk("EXCEPTION", e.toString())});
        }
    }
}
