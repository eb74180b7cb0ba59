// Stand-in for the Cast framework (play-services-cast-framework, not served here). The app names its
// provider in the manifest; CastContext asks it for the options.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
