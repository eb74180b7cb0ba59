package com.ixdatra.sdk.netsignal;

public final class R {
   private R() {
   }
}
