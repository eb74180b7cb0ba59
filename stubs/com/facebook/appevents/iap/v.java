// Stand-in for the minified name com.facebook.appevents.iap.v: q(configuration) gives the
// configuration's locales (handing on to the served ConfigurationCompat/LocaleListCompat); v(json)
// reads the weighted radio config (Gson, by field names); the
// callers read one with b(index) or get(index). w() is the preference store's hidden subtitle key,
// looked up like the app's other hidden strings (standin.catalogue.HiddenStrings: nothing decoded).
package com.facebook.appevents.iap;

import android.content.res.Configuration;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;

public final class v {
    private v() {
    }

    /** The weighted radio config read from its JSON object (the fields by their names); null for none. */
    public static com.garlano.mytunerlib.config.remote.RadioConfig v(com.google.gson.JsonObject object) {
        com.garlano.mytunerlib.config.remote.RadioConfig config =
                new com.google.gson.Gson().fromJson(object, com.garlano.mytunerlib.config.remote.RadioConfig.class);
        if (config == null || config.getOptions() == null) {
            return null;
        }
        return config;
    }

    /** The subtitle field's hidden key. */
    public static String w() {
        return standin.catalogue.HiddenStrings.lookup("subtitle");
    }

    /** The locales of the configuration, most preferred first. */
    public static Locales q(Configuration configuration) {
        return new Locales(ConfigurationCompat.getLocales(configuration));
    }

    /** A locale list. */
    public static final class Locales {
        private final LocaleListCompat list;

        Locales(LocaleListCompat list) {
            this.list = list;
        }

        /** The locale at index, or null. */
        public Locale get(int index) {
            return list.get(index);
        }

        /** The locale at index, or null. */
        public Locale b(int index) {
            return list.get(index);
        }
    }
}
