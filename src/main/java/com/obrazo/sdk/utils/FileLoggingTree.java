package com.obrazo.sdk.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import timber.log.Timber;

/**
 * Written from its caller (the app's sources hold it, not the class): the SDK's Timber tree that
 * writes its log lines to a file in the app's files folder. `BackgroundWorker` makes one when its
 * work is stopped and keeps it in `MetaHelp.fileLoggingTree`.
 */
public final class FileLoggingTree extends Timber.Tree {
    private final File file;

    public FileLoggingTree(Context context) {
        file = new File(context.getFilesDir(), "obrazo_sdk.log");
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(System.currentTimeMillis() + " " + priority + "/" + tag + ": " + message + "\n");
            if (t != null) {
                writer.write(Log.getStackTraceString(t) + "\n");
            }
        } catch (IOException ignored) {
            // A line that can't be written is dropped.
        }
    }
}
