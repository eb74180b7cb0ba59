/*
 * Runs a network measurement and reports it as one pipe-delimited key=value string. It parses
 * options, fetches a list of target URLs, and times a DNS lookup of the first target's host. It
 * then pings that host and runs parallel downloads against every target through runDownloadTest.
 * runDownloadTest starts one DownloadThread per target and polls their byte counters on the
 * calling thread. It returns speed, duration and kilobytes, or null on timeout or error. Whenever
 * a measurement cannot be used, the result carries "|RETRY" followed by an "|ERROR=" reason.
 */
package com.bradania.android.sdk.tasks;

import com.bradania.android.sdk.Models.Netflix.NetflixServer;
import com.bradania.android.sdk.Models.Netflix.NetflixServers;
import com.bradania.android.sdk.Public.EDebug;
import com.bradania.android.sdk.Public.PingResult;
import com.bradania.android.sdk.api.ApiClientHolder;
import com.bradania.android.sdk.download.netflix.DownloadThread;
import com.bradania.android.sdk.preferences.NetworkUtils;
import com.bradania.android.sdk.preferences.PingTester;

import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SpeedTest {

    public static String runSpeedTest(String param) {
        String result = null;
        String debugInfo = "";
        try {
            String token = "YOUR_FAST_API_TOKEN";
            int downTime = 5000;
            int sampleInterval = 100;
            int pingTestCount = 3;
            // Options arrive as "key=value" pieces split on a literal "|". Each substring offset
            // equals its prefix length, so "pingCount=5|downTime=8000" sets pingTestCount to 5 and
            // downTime to 8000. Unknown keys are ignored. A non-numeric value throws
            // NumberFormatException, and the outer catch turns that into "|RETRY|ERROR=...".
            String a[] = param.split(Pattern.quote("|"));
            for (int i = 0; i < a.length; i++) {
                if (a[i].startsWith("pingCount=")) {
                    pingTestCount = Integer.parseInt(a[i].substring(10));
                } else if (a[i].startsWith("token=")) {
                    token = a[i].substring(6);
                } else if (a[i].startsWith("downTime=")) {
                    downTime = Integer.parseInt(a[i].substring(9));
                } else if (a[i].startsWith("sampleInterval=")) {
                    sampleInterval = Integer.parseInt(a[i].substring(15));
                }
            }
            //step 1 - search servers in order to be able to test next stages
            String url = "https://api.fast.com/netflix/speedtest/v2?https=true&urlCount=5&token=" + token;
            // The call runs synchronously on the current thread. A null body or an empty target
            // list ends the test with a RETRY result before any ping or download.
            NetflixServers netflixServers = (NetflixServers) ApiClientHolder.getInstance().service.getNetflixServers(url).execute().body();
            if (netflixServers == null || netflixServers.getTargets().isEmpty()) {
                result = debugInfo + "|RETRY";
                result += "|ERROR=Empty server list";
            } else {
                List<NetflixServer> servers = netflixServers.getTargets();
                NetflixServer pingServer = servers.get(0);
                String host = new URL(pingServer.getUrl()).getHost();
                //step 2 - try to obtain dns measurement
                try {
                    String dnsLookup = "";
                    long st = System.currentTimeMillis();
                    InetAddress.getAllByName(host);
                    long dnsLookupInMillis = System.currentTimeMillis() - st;
                    // The lookup time is reported only above 5 ms; the status flag is appended
                    // either way. A failed lookup does not stop the ping and download steps.
                    dnsLookup = dnsLookupInMillis > 5 ? "|dnsLookup=" + dnsLookupInMillis : "";
                    debugInfo += dnsLookup + "|dnsLookupStatus=success";
                } catch (Exception e) {
                    debugInfo += "|dnsLookupStatus=fail";
                }
                //step 3 - execute ping test & download test
                int pingInterval = 25;
                int pingTimeout = 2;
                double ignorePingResultsPercentOnStart = 0.2;
                PingResult pingResult = PingTester.ping(host, pingTestCount, pingTimeout, pingInterval, ignorePingResultsPercentOnStart);
                ArrayList<Long> list = new ArrayList<>(pingResult.array);
                int pingMin = list.isEmpty() ? -1 : (int) pingResult.min;
                // Ping is -1 when no samples survive. PacketDiscard is the out-of-order count as a
                // percentage of requested pings, for example 1 of 3 gives 33.33.
                debugInfo += "|Ping=" + pingMin + "|Jitter=" + NetworkUtils.calculateJitter(list) + "|PingSamples=" + list +
                        "|PacketLoss=" + pingResult.getPacketLoss() + "|OutOfOrderCount=" + pingResult.packetsOutOfOrder +
                        "|PacketDiscard=" + ((double)pingResult.packetsOutOfOrder * 100 / pingTestCount);
                //download test
                ArrayList<Long> dsamples = new ArrayList<>();
                // The call waits at most 10000 ms for the first bytes to arrive. dsamples is
                // filled in place with one throughput sample per interval.
                Double[] download = runDownloadTest(servers, dsamples, downTime, 10000, sampleInterval);
                if (download == null) {
                    result = debugInfo + "|RETRY";
                    result += "|ERROR=DownloadTest";
                } else {
                    double downloadSpeed = download[0];
                    long durationDown = download[1].longValue();
                    long bytesRead = download[2].longValue();
                    result = debugInfo + "|TTFB=" + DownloadThread.getTtfb();
                    // Element 2 comes back in kilobytes, so it is multiplied by 1024 to report
                    // bytes.
                    result += "|DownloadSpeed=" + downloadSpeed + "|TotalTimeDownload=" + durationDown + "|BytesRead=" + (bytesRead * 1024L);
                    try {
                        String samples = "";
                        for (long item : dsamples) {
                            samples += item + ":";
                        }
                        // Samples are joined with a colon after each one, such as "1200:3400:".
                        // The key is left out entirely when no interval was sampled.
                        if (!samples.isEmpty()) {
                            result += "|DownloadSamples=" + samples;
                        }
                    } catch (Exception e) {
                        EDebug.l(e);
                    }
                }
            }
        } catch (Exception e) {
            // If the failure came after the server step had already built a RETRY result, that
            // result is kept and only the exception message is appended.
            if (result == null) {
                result = debugInfo + "|RETRY";
            }
            result += "|ERROR=" + e.getMessage();
            EDebug.l(e);
        }

        return result;
    }

    public static Double[] runDownloadTest(List<NetflixServer> servers, List<Long> sizes, int downTime,
                                           int waitForConnectionTime, int sampleInterval) {
        // No servers means no threads are started, and the caller reports a DownloadTest error.
        if (servers == null || servers.isEmpty()) {
            return null;
        } else {
            int N = servers.size();
            DownloadThread[] downloadThreads = new DownloadThread[N];
            //try to start connection (to detect if there is some problem with connection to the server / timeout for connect)
            for (int i = 0; i < N; i++) {
                downloadThreads[i] = new DownloadThread(i, servers.get(i).getUrl());
            }
            for (int i = 0; i < N; i++)
                downloadThreads[i].start();

            // This loop polls without sleeping until any thread reports bytes. If the deadline
            // passes first, every thread is flagged cancelled and null is returned, so no thread
            // keeps downloading after a connect failure.
            long timeout = System.currentTimeMillis() + waitForConnectionTime;
            boolean ok = false;
            while (!ok) {
                for (int i = 0; i < N; i++) {
                    if (downloadThreads[i].getBytesRead() != 0) {
                        ok = true;
                        break;
                    }
                    if (System.currentTimeMillis() > timeout) {
                        for (int i2 = 0; i2 < N; i2++) {
                            downloadThreads[i2].cancelled = true;
                        }
                        return null;
                    }
                }
            }
            double ret = 0;
            long bytesRead = 0;
            long starttime = System.currentTimeMillis();
            long lastTime = starttime;
            long lastBytesRead = 0;
            try {
                boolean downloadEnded = false;
                while (true) {
                    NetworkUtils.sleep(sampleInterval);
                    long currentTime = System.currentTimeMillis();
                    long currentBytesRead = 0;

                    // downloadEnded stays true only if every thread reports isFinished. It is
                    // reset before each scan, so one thread still running keeps the loop going.
                    downloadEnded = true;
                    for (int i = 0; i < N; i++) {
                        //additional check if there is some data transferring. Thread could be stopped if there is some "read" problem
                        if (downloadEnded && downloadThreads[i].isFinished()) {
                            downloadEnded = true;
                        } else {
                            downloadEnded = false;
                        }
                        currentBytesRead += downloadThreads[i].getBytesRead();
                    }

                    // Bytes times 8 divided by milliseconds gives kilobits per second, using
                    // integer division. Example: 1,250,000 bytes after 1000 ms gives 10000. Each
                    // interval sample is computed the same way from the byte and time deltas.
                    ret = currentBytesRead * 8 / (currentTime - starttime);
                    long sample = (currentBytesRead - lastBytesRead) * 8 / (currentTime - lastTime);
                    sizes.add(sample);

                    long average = 0L;
                    for (int i = 0; i < sizes.size(); i++) {
                        average += sizes.get(i);
                    }
                    // The reported speed is the larger of the overall rate and the mean of all
                    // interval samples. Dividing by 1000 gives megabits per second, so the example
                    // above reports 10.0.
                    if (average > 0) average /= sizes.size();

                    ret = Math.max(ret, average);
                    ret /= 1000D;

                    // The loop stops once downTime ms have passed since the first byte, or earlier
                    // when all threads have finished.
                    if ((currentTime - starttime) >= downTime) {
                        break;
                    }

                    lastTime = currentTime;
                    lastBytesRead = currentBytesRead;
                    if (downloadEnded) {
                        break;
                    }
                }
            } catch (Exception e) {
                for (int i = 0; i < N; i++) {
                    downloadThreads[i].cancelled = true;
                }
                return null;
            }
            //kill all the threads before return
            for (int i = 0; i < N; i++) {
                // Totals are read before cancelling each thread, so the byte count covers
                // everything read up to this moment.
                bytesRead += downloadThreads[i].getBytesRead();
                downloadThreads[i].cancelled = true;
            }

            // The caller reads the three elements as speed in Mbit/s, duration, and data read in
            // kilobytes.
            return new Double[]{ret, System.currentTimeMillis() - starttime * 1D, bytesRead / 1024D};
        }
    }

}
