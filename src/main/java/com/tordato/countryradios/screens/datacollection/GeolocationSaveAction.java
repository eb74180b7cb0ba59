/*
 * Closes the data collection warning dialog, either by dismissing it or by first rebuilding the
 * tops menu from the dialog's geolocation country codes. The argument order of the constructor
 * fixes the mode: (dialog, flag) builds the saving variant and (flag, dialog) the dismiss-only
 * one. Both variants dismiss only when they flip the shared AtomicBoolean from true to false. The
 * first invocation to do so closes the dialog, and later ones skip dismissal.
 */
package com.tordato.countryradios.screens.datacollection;

import com.garlano.mytuner.dataprovider.api.APIResponse;
import com.tordato.countryradios.CountryRadiosApplication;
import com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GeolocationSaveAction implements Function0 {
    // 0 only dismisses the dialog, every other value saves the listing type first
    public final int mode;
    public final DataCollectionWarningDialog dialog;
    /**
     * Must be true for any invocation to dismiss the dialog. getAndSet(false) makes the first
     * caller win.
     */
    public final AtomicBoolean saving;

    public GeolocationSaveAction(final DataCollectionWarningDialog dialog, final AtomicBoolean saving) {
        this.mode = 1;
        this.dialog = dialog;
        this.saving = saving;
    }

    public GeolocationSaveAction(final AtomicBoolean saving, final DataCollectionWarningDialog dialog) {
        this.mode = 0;
        this.saving = saving;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                if (this.saving.getAndSet(false)) {
                    this.dialog.dismiss();
                }
                return Unit.INSTANCE;
            }

            default: {
                final DataCollectionWarningDialog dialog = this.dialog;
                try {
                    final APIResponse.Geolocation geolocation = dialog.geolocation;
                    String[] countries;
                    // A missing geolocation and a missing codes array both fall back to an empty
                    // array, so regionLevel never receives null.
                    if (geolocation == null || (countries = geolocation.codes) == null) {
                        countries = new String[0];
                    }
                    final CountryRadiosApplication instance2 = CountryRadiosApplication.instance;
                    ListingTypeHelper listingTypeUseCase;
                    if (instance2 == null) {
                        listingTypeUseCase = null;
                    }
                    else {
                        listingTypeUseCase = instance2.listingTypeUseCase;
                    }
                    // Any throwable from the lookup or from this call is recorded to Crashlytics
                    // instead of propagating, so the dismissal below still runs.
                    listingTypeUseCase.initTopsMenu(ListingTypeHelper.regionLevel(countries), false);
                }
                catch (Throwable t) {
                    FirebaseCrashlytics.getInstance().recordException(t);
                }
                // Dismissal comes after the save attempt and runs whether that attempt succeeded
                // or threw.
                if (this.saving.getAndSet(false)) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
