// Stand-in for the minified name com.google.android.play.core.hsdp.protocol.c (Play core not
// served): the Play service's prompt interface as a client holds it.
package com.google.android.play.core.hsdp.protocol;

import android.os.IInterface;

public interface c extends IInterface {
}
