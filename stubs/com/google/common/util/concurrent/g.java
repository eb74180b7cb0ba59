// Stand-in for the minified name com.google.common.util.concurrent.g: the executor that runs each
// task at once on the calling thread (Guava's direct executor).
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;

public enum g implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
