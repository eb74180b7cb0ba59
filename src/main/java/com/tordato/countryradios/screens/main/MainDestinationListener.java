/*
 * Reacts to each navigation destination change for the main activity. The preferences route
 * triggers the parsing tooltip. Both the preferences and favorites routes clear the checked state
 * of every item in the bottom navigation menu, so no tab shows as selected there. Any Throwable
 * raised while touching the menu is caught and ignored.
 */
package com.tordato.countryradios.screens.main;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.navigation.d0;

import com.tordato.countryradios.databinding.MainActivityBinding;
import com.tordato.countryradios.screens.common.tooltips.parsing.ParsingTooltips;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainDestinationListener implements androidx.navigation.q {

    public final MainActivity activity;

    public MainDestinationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d0 destination) {
        int stability = MainActivity.STABILITY;
        MainActivity mainActivity = this.activity;
        if (kotlin.text.v.L(destination.h(), "/tab_preferences", false)) {
            mainActivity.showTooltip(ParsingTooltips.INSTANCE);
        }
        String h = destination.h();
        // Only the tooltip check above runs for a destination with no route; the menu is left
        // untouched.
        if (h == null) {
            return;
        }
        if (kotlin.text.v.L(h, "/tab_preferences", false) || kotlin.text.v.L(h, "/tab_favorites", false)) {
            try {
                MainActivityBinding mainActivityBinding = mainActivity.binding;
                if (mainActivityBinding == null) {
                    mainActivityBinding = null;
                }
                Menu menu = ((BottomNavigationView) mainActivityBinding.bottomNavigation).getMenu();
                // The per-item uncheck below only runs on a MenuBuilder; any other menu is left as
                // it is.
                if (menu instanceof MenuBuilder) {
                    // Uncheck every tab without triggering the exclusive-check logic
                    ((MenuBuilder) menu).stopDispatchingItemsChanged();
                    int index = 0;
                    while (true) {
                        MenuBuilder menuBuilder = (MenuBuilder) menu;
                        if (index < menuBuilder.size()) {
                            MenuItem item = menuBuilder.getItem(index);
                            if (item == null) {
                                throw new IndexOutOfBoundsException();
                            }
                            MenuItemImpl menuItem = (MenuItemImpl) item;
                            // With the exclusive flag set, MenuItemImpl.setChecked does not use
                            // its argument and checks the item through the menu's exclusive
                            // handling instead. The flag is cleared for the call and then
                            // restored, so the group stays single-choice on later taps.
                            boolean exclusive = menuItem.isExclusiveCheckable();
                            menuItem.setExclusiveCheckable(false);
                            menuItem.setChecked(false);
                            menuItem.setExclusiveCheckable(exclusive);
                            index++;
                        } else {
                            ((MenuBuilder) menu).startDispatchingItemsChanged();
                            return;
                        }
                    }
                }
            } catch (Throwable unused) {
            }
        }
    }
}
