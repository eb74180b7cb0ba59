/*
 * A click listener that runs a stored no-argument Kotlin function when its view is clicked. The
 * integer id passed to the constructor picks a switch branch. Each branch first reads a static
 * field of a screen class, then invokes the same function.
 */
package com.tordato.countryradios.base.ui;

import android.view.View;

import com.tordato.countryradios.fragments.SearchResultsFullFragment;
import com.tordato.countryradios.screens.datacollection.DataCollectionWarningDialog;
import com.tordato.countryradios.screens.regions.detail.RegionDetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class SnackbarUtils$Companion$$ExternalSyntheticLambda0 implements View.OnClickListener {
    /**
     * Selects the onClick branch. It is fixed at construction and never changes.
     */
    public final int $r8$classId;
    /**
     * The callback run on every click. It must be non-null, because each branch calls it without a
     * check.
     */
    public final Function0 f$0;

    public SnackbarUtils$Companion$$ExternalSyntheticLambda0(Function0 function0, int classId) {
        this.$r8$classId = classId;
        this.f$0 = function0;
    }

    // Every variant invokes the callback; the static reads make sure the owning class is initialized first
    @Override
    public final void onClick(View view) {
        int classId = this.$r8$classId;
        Function0 function = this.f$0;
        // Ids 0 to 5 have their own cases. Any other id, negative ones included, falls to the
        // default branch, which reads RegionDetailFragment like case 5.
        switch (classId) {
            case 0: {
                // Case 0 reads no other class's static state before running the callback.
                function.invoke();
                return;
            }
            case 1: {
                KProperty[] delegatedProperties = SearchResultsFullFragment.$$delegatedProperties;
                function.invoke();
                return;
            }
            case 2: {
                KProperty[] delegatedProperties = SearchResultsFullFragment.$$delegatedProperties;
                function.invoke();
                return;
            }
            case 3: {
                int clinit = DataCollectionWarningDialog.$r8$clinit;
                function.invoke();
                return;
            }
            case 4: {
                int clinit = DataCollectionWarningDialog.$r8$clinit;
                function.invoke();
                return;
            }
            case 5: {
                KProperty[] delegatedProperties = RegionDetailFragment.$$delegatedProperties;
                function.invoke();
                return;
            }
            default: {
                KProperty[] delegatedProperties = RegionDetailFragment.$$delegatedProperties;
                function.invoke();
                return;
            }
        }
    }
}
