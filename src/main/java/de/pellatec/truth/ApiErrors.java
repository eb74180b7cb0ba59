package de.pellatec.truth;

import com.google.android.gms.common.api.ApiException;

public final class ApiErrors {
   public static boolean isRetryable(Throwable error) {
      boolean retryable;
      if (!(error instanceof ApiException)) {
         retryable = false;
      } else {
         retryable = org.chromium.support_lib_boundary.util.a.t(new Integer[]{}).contains(((ApiException)error).getStatusCode());
      }

      return retryable;
   }
}
