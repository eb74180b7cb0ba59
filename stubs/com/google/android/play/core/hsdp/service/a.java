// Stand-in for the minified name com.google.android.play.core.hsdp.service.a: told that a prompt of
// the Play service was shown, dismissed or failed (each with the service's bundle).
package com.google.android.play.core.hsdp.service;

import android.os.Bundle;

public interface a {
    void onShown(Bundle bundle);

    void onDismissed(Bundle bundle);

    void onError(Bundle bundle);
}
