/*
 * A one-argument function bound to a navigation controller of type r that does one of two jobs,
 * picked by the integer given at construction. Case 0 takes a Boolean and navigates to either the
 * regions tab or the near-me tab. The default case takes an n0 options object and fills in its b
 * and c fields from the controller's current graph. Both cases return kotlin.h0.a.
 */
package com.tordato.countryradios.screens.locals;

import android.os.Bundle;

import androidx.navigation.d0;
import androidx.navigation.e0;
import androidx.navigation.f0;
import androidx.navigation.n0;
import androidx.navigation.r;

import com.tordato.countryradios.screens.main.MainActivity;
import com.tordato.radios.egypt.R;

import kotlin.h0;
import kotlin.jvm.functions.l;

public final class LocalsNavigator implements l {
    public final int classId;
    public final r navController;

    public LocalsNavigator(r navController, int i) {
        this.classId = i;
        this.navController = navController;
    }

    // classId 0 navigates between the locals tabs, any other value fills in navigation options
    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        h0 unit = h0.a;
        r navController = this.navController;
        switch (i) {
            case 0:
                androidx.navigation.a action;
                // The argument is cast and unboxed, so a null argument throws
                // NullPointerException. True leads to the regions tab and false leads to the
                // near-me tab.
                if ((Boolean) obj) {
                    LocalsTabs.Companion.getClass();
                    action = new androidx.navigation.a(R.id.action_tab_locals_to_tab_locals_regions);
                } else {
                    LocalsTabs.Companion.getClass();
                    action = new androidx.navigation.a(R.id.action_tab_locals_to_tab_locals_near_me);
                }
                Bundle arguments = action.b;
                // The action's id and its argument bundle are passed on, with null as the third
                // argument.
                navController.c(action.a, arguments, null);
                return unit;
            default:
                n0 options = (n0) obj;
                int stability = MainActivity.STABILITY;
                e0 companion = f0.Companion;
                f0 graph = navController.b_3.g();
                companion.getClass();
                // options.b is recomputed from the controller's current graph each time this runs,
                // taking an element of the sequence built from it.
                options.b = ((d0) kotlin.sequences.l.M(kotlin.sequences.l.K(graph, new androidx.navigation.b(6)))).b_3.b_3;
                // options.c is always set to true, whatever the graph holds.
                options.c = true;
                return unit;
        }
    }
}
