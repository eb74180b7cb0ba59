// Stand-in for the minified name com.google.android.play.core.hsdp.service.b (Play core not
// served): the listener a prewarm call's result goes to; told its status.
package com.google.android.play.core.hsdp.service;

public interface b {
    void a(int status);
}
