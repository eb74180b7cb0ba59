// Stand-in for the minified name com.google.android.play.core.hsdp.protocol.f (Play core not
// served): the Play service's prewarm interface as a client holds it.
package com.google.android.play.core.hsdp.protocol;

import android.os.IInterface;

public interface f extends IInterface {
}
