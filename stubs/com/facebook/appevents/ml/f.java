// Stand-in for the minified name com.facebook.appevents.ml.f: the model manager's download, on the
// served FileDownloadTask: b(address, name, callback) hands the callback the file of that name in the
// served model folder, at once when it is there, else once the task has fetched it.
package com.facebook.appevents.ml;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.internal.l;
import java.io.File;

public final class f {
    private f() {
    }

    public static void b(String address, String name, l callback) {
        File folder = Utils.getMlDir();
        if (address == null || folder == null) {
            return;
        }
        File file = new File(folder, name);
        if (file.exists()) {
            callback.b(file);
        } else {
            new FileDownloadTask(address, file, callback::b).execute();
        }
    }
}
