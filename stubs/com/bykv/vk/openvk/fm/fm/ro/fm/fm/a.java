// Stand-in for the minified class com.bykv.vk.openvk.fm.fm.ro.fm.fm.a of an ad SDK's
// media preloader, not served: the state of one file download as the app's download callback
// (JobFactory) writes it: d the target file, j its open RandomAccessFile, f the bytes already on
// disk, b the expected final length, i whether the response succeeded, a whether a reader waits
// for l_3 bytes on the lock c_3, k the progress hooks. b(...) records a failure, c(...) the
// completion; both wake the readers waiting on c_3. The ad SDK itself is not rebuilt.
package com.bykv.vk.openvk.fm.fm.ro.fm.fm;

import java.io.File;
import java.io.RandomAccessFile;

public class a {
    /** The hooks the download calls: irt before the transfer, qhl before each chunk is written. */
    public interface Progress {
        void irt();

        void qhl();
    }

    public boolean a;
    public long b;
    public final Object c_3 = new Object();
    public File d;
    public long f;
    public boolean i;
    public RandomAccessFile j;
    public Progress k;
    public long l_3 = -1L;

    public int failureCode;
    public String failureMessage;
    public boolean completed;

    public a(File file, RandomAccessFile raf, Progress progress) {
        this.d = file;
        this.j = raf;
        this.k = progress;
        this.f = file.length();
    }

    /** Records a failed download with its code and message. */
    public static void b(a download, int code, String message) {
        synchronized (download.c_3) {
            download.failureCode = code;
            download.failureMessage = message;
            download.c_3.notifyAll();
        }
    }

    /** Records a completed download. */
    public static void c(a download) {
        synchronized (download.c_3) {
            download.completed = true;
            download.c_3.notifyAll();
        }
    }
}
