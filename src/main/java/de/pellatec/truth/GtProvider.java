/*
 * Builds and caches the process-wide LocationRepository. loadProvider reads the gt_config string
 * resource and returns either a GeoTruthManager for the parsed GeoKey or an error-message
 * repository, depending on the checks below. getProvider stores the first result in
 * GeoTruthManager.instance, so later calls reuse it instead of parsing again.
 */
package de.pellatec.truth;

import android.content.Context;

import com.tordato.radios.egypt.R;

import de.pellatec.truth.components.room.GtDatabase;

public final class GtProvider {
   public static final GtProvider INSTANCE = new GtProvider();
   public static volatile GtDatabase database;
   public static final Object lock = new Object();

   public static LocationRepository loadProvider(Context context) {
      LocationRepository provider;
      String config = context.getString(R.string.gt_config);
      if (kotlin.text.o.g0(config)) {
         provider = new com.bumptech.glide.load.resource.bitmap.g("gt_config was not specified");
      } else {
         Object parsed;
         try {
            parsed = _COROUTINE.a.c(config);
         } catch (Throwable e) {
            // Any throwable from parsing is caught here and turned into the parsed value, so
            // loadProvider itself does not throw on a bad config.
            parsed = new kotlin.o(e);
         }

         if (kotlin.p_2.a(parsed) != null) {
            provider = new com.bumptech.glide.load.resource.bitmap.g("config blob could not be created");
         } else {
            GeoKey key = (GeoKey)parsed;
            // Passes the application context so that the cached repository does not keep an
            // Activity or another short-lived context alive.
            provider = new GeoTruthManager(context.getApplicationContext(), key);
         }
      }

      return provider;
   }

   /**
    * Synchronized on this instance. A repository is built only while the shared static slot is
    * still null; once it is set, every caller gets the same object.
    */
   public final synchronized LocationRepository getProvider(Context context) {
      LocationRepository provider = GeoTruthManager.instance;
      if (provider == null) {
         provider = loadProvider(context);
         GeoTruthManager.instance = provider;
      }

      return provider;
   }
}
