/*
 * Treats a failure as retryable only when it is an ApiException whose status code is among the
 * seven transient CommonStatusCodes passed to the helper, such as network errors, timeouts and
 * interruptions. Anything else, null included, yields false.
 */
package de.pellatec.truth;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;

public final class ApiErrors {
   public static boolean isRetryable(Throwable error) {
      boolean retryable;
      if (!(error instanceof ApiException)) {
         retryable = false;
      } else {
         retryable = org.chromium.support_lib_boundary.util.a.t(new Integer[]{
               CommonStatusCodes.NETWORK_ERROR, CommonStatusCodes.INTERNAL_ERROR, CommonStatusCodes.INTERRUPTED,
               CommonStatusCodes.TIMEOUT, CommonStatusCodes.CONNECTION_SUSPENDED_DURING_CALL,
               CommonStatusCodes.RECONNECTION_TIMED_OUT_DURING_UPDATE, CommonStatusCodes.RECONNECTION_TIMED_OUT
         }).contains(((ApiException)error).getStatusCode());
      }

      return retryable;
   }
}
