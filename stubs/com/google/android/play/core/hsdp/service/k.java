// Stand-in for the minified name com.google.android.play.core.hsdp.service.k (Play core not
// served): a pending request's listener, told the status it ends with.
package com.google.android.play.core.hsdp.service;

public interface k {
    void a(int status);
}
