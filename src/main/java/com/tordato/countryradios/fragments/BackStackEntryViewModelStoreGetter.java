/*
 * Serves as a deferred getter over a navigation back-stack entry. It returns either that entry's
 * ViewModelStore or its default ViewModel creation extras, depending on the selector fixed at
 * construction. The entry is pulled from the Lazy only when invoke runs, so building the getter
 * does not resolve it. Even selectors from 0 to 14 give the store, while odd selectors and any
 * value outside 0 to 14 give the creation extras.
 */
package com.tordato.countryradios.fragments;

import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;

public final class BackStackEntryViewModelStoreGetter implements kotlin.jvm.functions.Function0 {

    /**
     * Chooses the result of invoke; only the values 0, 2, 4, 6, 8, 10, 12 and 14 select the
     * ViewModelStore.
     */
    public final int selector;

    /**
     * Must yield a NavBackStackEntry, since every branch of invoke casts its value to that type.
     */
    public final Lazy backStackEntry;

    public BackStackEntryViewModelStoreGetter(Lazy value, int selector) {
        this.selector = selector;
        this.backStackEntry = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, selector 6 returns the store and 7 returns the extras, while 16 or -2 fall
        // to the default branch and also return the extras.
        switch (this.selector) {
            case 0: {
                return ((NavBackStackEntry) this.backStackEntry.getValue()).getViewModelStore();
            }
            case 1: {
                return ((NavBackStackEntry) this.backStackEntry.getValue()).getDefaultViewModelCreationExtras();
            }
            case 2: {
                return ((NavBackStackEntry) this.backStackEntry.getValue()).getViewModelStore();
            }
            case 3: {
                return ((NavBackStackEntry) this.backStackEntry.getValue()).getDefaultViewModelCreationExtras();
            }
            case 4: {
                return ((NavBackStackEntry) this.backStackEntry.getValue()).getViewModelStore();
            }
            case 5: {
                return ((NavBackStackEntry) this.backStackEntry.getValue()).getDefaultViewModelCreationExtras();
            }
            case 6: {
                return ((NavBackStackEntry) this.backStackEntry.getValue()).getViewModelStore();
            }
            case 7: {
                return ((NavBackStackEntry) this.backStackEntry.getValue()).getDefaultViewModelCreationExtras();
            }
            case 8: {
                return ((NavBackStackEntry) this.backStackEntry.getValue()).getViewModelStore();
            }
            case 9: {
                return ((NavBackStackEntry) this.backStackEntry.getValue()).getDefaultViewModelCreationExtras();
            }
            case 10: {
                return ((NavBackStackEntry) this.backStackEntry.getValue()).getViewModelStore();
            }
            case 11: {
                return ((NavBackStackEntry) this.backStackEntry.getValue()).getDefaultViewModelCreationExtras();
            }
            case 12: {
                return ((NavBackStackEntry) this.backStackEntry.getValue()).getViewModelStore();
            }
            case 13: {
                return ((NavBackStackEntry) this.backStackEntry.getValue()).getDefaultViewModelCreationExtras();
            }
            case 14: {
                return ((NavBackStackEntry) this.backStackEntry.getValue()).getViewModelStore();
            }
            default: {
                return ((NavBackStackEntry) this.backStackEntry.getValue()).getDefaultViewModelCreationExtras();
            }
        }
    }
}
