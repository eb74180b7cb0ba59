/*
 * Builds an AbTestMainActivityColors from a JSON object string. It reads 28 string keys, one day
 * key and one night key for each home_tabs_ and bottom_menu_ setting, passes each string to d.z
 * and keeps the result as an Integer. Every key goes through the same three steps: getString and
 * d.z run inside a try, any caught throwable is wrapped in an o, and then an o becomes null while
 * any other result is cast to Integer. The 28 results flow into a single constructor call at the
 * end. The method is static and keeps no state, so calls need no set order.
 */
package com.tordato.countryradios.remoteconfig.design;

import com.bumptech.glide.d;

import kotlin.o;

import org.json.JSONException;
import org.json.JSONObject;

public final class TabColorsParser {

    // Each color is parsed on its own; a missing or invalid value becomes null.
    public static AbTestMainActivityColors parseTabColors(String jsonString) throws JSONException {
        // A string that is not a JSON object makes this constructor throw JSONException straight
        // out of parseTabColors, because it sits outside every try. In that case no color is read
        // at all.
        JSONObject json = new JSONObject(jsonString);
        // Typed Object because it holds either the value d.z returned or an o built from a caught
        // throwable; the instanceof test below tells the two apart.
        Object homeTabsToolbarBackgroundDayResult;
        try {
            // getString throws JSONException when the key is absent, so for a missing key d.z is
            // never reached and control goes straight to the catch.
            homeTabsToolbarBackgroundDayResult = d.z(json.getString("home_tabs_toolbar_background_day"));
        } catch (Throwable e) {
            // Catching Throwable rather than JSONException means anything thrown by getString or
            // d.z, Errors included, is wrapped in an o instead of leaving the method.
            homeTabsToolbarBackgroundDayResult = new o(e);
        }
        // An o result becomes null and any other result is cast to Integer. For example, if the
        // JSON lacks home_tabs_toolbar_background_day, getString throws, the holder is an o, and
        // homeTabsToolbarBackgroundDay ends up null.
        Integer homeTabsToolbarBackgroundDay = (Integer) (homeTabsToolbarBackgroundDayResult instanceof o
                ? null : homeTabsToolbarBackgroundDayResult);

        // Night keys are the day keys with _night in place of _day, and each is looked up
        // separately. A payload may therefore supply a day color and omit its night one, giving
        // one Integer and one null.
        Object homeTabsToolbarBackgroundNightResult;
        try {
            homeTabsToolbarBackgroundNightResult = d.z(json.getString("home_tabs_toolbar_background_night"));
        } catch (Throwable e) {
            homeTabsToolbarBackgroundNightResult = new o(e);
        }
        Integer homeTabsToolbarBackgroundNight = (Integer) (homeTabsToolbarBackgroundNightResult instanceof o
                ? null : homeTabsToolbarBackgroundNightResult);

        // Active-background pair for the home tabs, using the same try, wrap and map steps as
        // above, with its own holder so one key's outcome never lands in another key's variable.
        Object homeTabsActiveBackgroundDayResult;
        try {
            homeTabsActiveBackgroundDayResult = d.z(json.getString("home_tabs_active_background_day"));
        } catch (Throwable e) {
            homeTabsActiveBackgroundDayResult = new o(e);
        }
        Integer homeTabsActiveBackgroundDay = (Integer) (homeTabsActiveBackgroundDayResult instanceof o
                ? null : homeTabsActiveBackgroundDayResult);

        Object homeTabsActiveBackgroundNightResult;
        try {
            homeTabsActiveBackgroundNightResult = d.z(json.getString("home_tabs_active_background_night"));
        } catch (Throwable e) {
            homeTabsActiveBackgroundNightResult = new o(e);
        }
        Integer homeTabsActiveBackgroundNight = (Integer) (homeTabsActiveBackgroundNightResult instanceof o
                ? null : homeTabsActiveBackgroundNightResult);

        // Tab background pair. Adding a new color means copying one whole block with a new key
        // string and holder, plus a new constructor argument in the matching position below.
        Object homeTabsTabBackgroundDayResult;
        try {
            homeTabsTabBackgroundDayResult = d.z(json.getString("home_tabs_tab_background_day"));
        } catch (Throwable e) {
            homeTabsTabBackgroundDayResult = new o(e);
        }
        Integer homeTabsTabBackgroundDay = (Integer) (homeTabsTabBackgroundDayResult instanceof o
                ? null : homeTabsTabBackgroundDayResult);

        Object homeTabsTabBackgroundNightResult;
        try {
            homeTabsTabBackgroundNightResult = d.z(json.getString("home_tabs_tab_background_night"));
        } catch (Throwable e) {
            homeTabsTabBackgroundNightResult = new o(e);
        }
        Integer homeTabsTabBackgroundNight = (Integer) (homeTabsTabBackgroundNightResult instanceof o
                ? null : homeTabsTabBackgroundNightResult);

        // Stroke colors use four keys, active and inactive, each with day and night. They are read
        // in that order here and passed in the same order below.
        Object homeTabsTabStrokeActiveDayResult;
        try {
            homeTabsTabStrokeActiveDayResult = d.z(json.getString("home_tabs_tab_stroke_active_day"));
        } catch (Throwable e) {
            homeTabsTabStrokeActiveDayResult = new o(e);
        }
        Integer homeTabsTabStrokeActiveDay = (Integer) (homeTabsTabStrokeActiveDayResult instanceof o
                ? null : homeTabsTabStrokeActiveDayResult);

        Object homeTabsTabStrokeActiveNightResult;
        try {
            homeTabsTabStrokeActiveNightResult = d.z(json.getString("home_tabs_tab_stroke_active_night"));
        } catch (Throwable e) {
            homeTabsTabStrokeActiveNightResult = new o(e);
        }
        Integer homeTabsTabStrokeActiveNight = (Integer) (homeTabsTabStrokeActiveNightResult instanceof o
                ? null : homeTabsTabStrokeActiveNightResult);

        Object homeTabsTabStrokeInactiveDayResult;
        try {
            homeTabsTabStrokeInactiveDayResult = d.z(json.getString("home_tabs_tab_stroke_inactive_day"));
        } catch (Throwable e) {
            homeTabsTabStrokeInactiveDayResult = new o(e);
        }
        Integer homeTabsTabStrokeInactiveDay = (Integer) (homeTabsTabStrokeInactiveDayResult instanceof o
                ? null : homeTabsTabStrokeInactiveDayResult);

        Object homeTabsTabStrokeInactiveNightResult;
        try {
            homeTabsTabStrokeInactiveNightResult = d.z(json.getString("home_tabs_tab_stroke_inactive_night"));
        } catch (Throwable e) {
            homeTabsTabStrokeInactiveNightResult = new o(e);
        }
        Integer homeTabsTabStrokeInactiveNight = (Integer) (homeTabsTabStrokeInactiveNightResult instanceof o
                ? null : homeTabsTabStrokeInactiveNightResult);

        // Text keys carry _color before _day or _night, unlike every other key here, while the
        // local names drop it. The JSON key strings, not the variable names, decide what is read.
        Object homeTabsTextActiveDayResult;
        try {
            homeTabsTextActiveDayResult = d.z(json.getString("home_tabs_text_active_color_day"));
        } catch (Throwable e) {
            homeTabsTextActiveDayResult = new o(e);
        }
        Integer homeTabsTextActiveDay = (Integer) (homeTabsTextActiveDayResult instanceof o
                ? null : homeTabsTextActiveDayResult);

        Object homeTabsTextActiveNightResult;
        try {
            homeTabsTextActiveNightResult = d.z(json.getString("home_tabs_text_active_color_night"));
        } catch (Throwable e) {
            homeTabsTextActiveNightResult = new o(e);
        }
        Integer homeTabsTextActiveNight = (Integer) (homeTabsTextActiveNightResult instanceof o
                ? null : homeTabsTextActiveNightResult);

        // Inactive text pair, the last of the 14 home_tabs_ keys; the bottom_menu_ keys that
        // follow make up the other 14.
        Object homeTabsTextInactiveDayResult;
        try {
            homeTabsTextInactiveDayResult = d.z(json.getString("home_tabs_text_inactive_color_day"));
        } catch (Throwable e) {
            homeTabsTextInactiveDayResult = new o(e);
        }
        Integer homeTabsTextInactiveDay = (Integer) (homeTabsTextInactiveDayResult instanceof o
                ? null : homeTabsTextInactiveDayResult);

        Object homeTabsTextInactiveNightResult;
        try {
            homeTabsTextInactiveNightResult = d.z(json.getString("home_tabs_text_inactive_color_night"));
        } catch (Throwable e) {
            homeTabsTextInactiveNightResult = new o(e);
        }
        Integer homeTabsTextInactiveNight = (Integer) (homeTabsTextInactiveNightResult instanceof o
                ? null : homeTabsTextInactiveNightResult);

        // Bottom menu background pair, the only bottom_menu_ keys without _item_. The rest split
        // into active and normal item states, each with background, foreground and text.
        Object bottomMenuBackgroundDayResult;
        try {
            bottomMenuBackgroundDayResult = d.z(json.getString("bottom_menu_background_day"));
        } catch (Throwable e) {
            bottomMenuBackgroundDayResult = new o(e);
        }
        Integer bottomMenuBackgroundDay = (Integer) (bottomMenuBackgroundDayResult instanceof o
                ? null : bottomMenuBackgroundDayResult);

        Object bottomMenuBackgroundNightResult;
        try {
            bottomMenuBackgroundNightResult = d.z(json.getString("bottom_menu_background_night"));
        } catch (Throwable e) {
            bottomMenuBackgroundNightResult = new o(e);
        }
        Integer bottomMenuBackgroundNight = (Integer) (bottomMenuBackgroundNightResult instanceof o
                ? null : bottomMenuBackgroundNightResult);

        // Active item background pair, the first of six item groups. Their keys follow the shape
        // bottom_menu_item, then the state, then the part, then day or night.
        Object bottomMenuItemActiveBackgroundDayResult;
        try {
            bottomMenuItemActiveBackgroundDayResult = d.z(json.getString("bottom_menu_item_active_background_day"));
        } catch (Throwable e) {
            bottomMenuItemActiveBackgroundDayResult = new o(e);
        }
        Integer bottomMenuItemActiveBackgroundDay = (Integer) (bottomMenuItemActiveBackgroundDayResult instanceof o
                ? null : bottomMenuItemActiveBackgroundDayResult);

        Object bottomMenuItemActiveBackgroundNightResult;
        try {
            bottomMenuItemActiveBackgroundNightResult = d.z(json.getString("bottom_menu_item_active_background_night"));
        } catch (Throwable e) {
            bottomMenuItemActiveBackgroundNightResult = new o(e);
        }
        Integer bottomMenuItemActiveBackgroundNight = (Integer) (bottomMenuItemActiveBackgroundNightResult instanceof o
                ? null : bottomMenuItemActiveBackgroundNightResult);

        // Active item foreground pair. The variable names mirror the keys in camel case, so
        // searching for a key string finds both its holder and its argument below.
        Object bottomMenuItemActiveForegroundDayResult;
        try {
            bottomMenuItemActiveForegroundDayResult = d.z(json.getString("bottom_menu_item_active_foreground_day"));
        } catch (Throwable e) {
            bottomMenuItemActiveForegroundDayResult = new o(e);
        }
        Integer bottomMenuItemActiveForegroundDay = (Integer) (bottomMenuItemActiveForegroundDayResult instanceof o
                ? null : bottomMenuItemActiveForegroundDayResult);

        Object bottomMenuItemActiveForegroundNightResult;
        try {
            bottomMenuItemActiveForegroundNightResult = d.z(json.getString("bottom_menu_item_active_foreground_night"));
        } catch (Throwable e) {
            bottomMenuItemActiveForegroundNightResult = new o(e);
        }
        Integer bottomMenuItemActiveForegroundNight = (Integer) (bottomMenuItemActiveForegroundNightResult instanceof o
                ? null : bottomMenuItemActiveForegroundNightResult);

        // Active item text pair; unlike the home tab text keys, these keys have no _color in them.
        Object bottomMenuItemActiveTextDayResult;
        try {
            bottomMenuItemActiveTextDayResult = d.z(json.getString("bottom_menu_item_active_text_day"));
        } catch (Throwable e) {
            bottomMenuItemActiveTextDayResult = new o(e);
        }
        Integer bottomMenuItemActiveTextDay = (Integer) (bottomMenuItemActiveTextDayResult instanceof o
                ? null : bottomMenuItemActiveTextDayResult);

        Object bottomMenuItemActiveTextNightResult;
        try {
            bottomMenuItemActiveTextNightResult = d.z(json.getString("bottom_menu_item_active_text_night"));
        } catch (Throwable e) {
            bottomMenuItemActiveTextNightResult = new o(e);
        }
        Integer bottomMenuItemActiveTextNight = (Integer) (bottomMenuItemActiveTextNightResult instanceof o
                ? null : bottomMenuItemActiveTextNightResult);

        // Normal item background pair, the counterpart of the active background read above,
        // filling the same two day and night slots.
        Object bottomMenuItemNormalBackgroundDayResult;
        try {
            bottomMenuItemNormalBackgroundDayResult = d.z(json.getString("bottom_menu_item_normal_background_day"));
        } catch (Throwable e) {
            bottomMenuItemNormalBackgroundDayResult = new o(e);
        }
        Integer bottomMenuItemNormalBackgroundDay = (Integer) (bottomMenuItemNormalBackgroundDayResult instanceof o
                ? null : bottomMenuItemNormalBackgroundDayResult);

        Object bottomMenuItemNormalBackgroundNightResult;
        try {
            bottomMenuItemNormalBackgroundNightResult = d.z(json.getString("bottom_menu_item_normal_background_night"));
        } catch (Throwable e) {
            bottomMenuItemNormalBackgroundNightResult = new o(e);
        }
        Integer bottomMenuItemNormalBackgroundNight = (Integer) (bottomMenuItemNormalBackgroundNightResult instanceof o
                ? null : bottomMenuItemNormalBackgroundNightResult);

        // Normal item foreground pair. A day value that succeeds while its night value fails still
        // yields a usable day Integer; nothing here copies one value into the other.
        Object bottomMenuItemNormalForegroundDayResult;
        try {
            bottomMenuItemNormalForegroundDayResult = d.z(json.getString("bottom_menu_item_normal_foreground_day"));
        } catch (Throwable e) {
            bottomMenuItemNormalForegroundDayResult = new o(e);
        }
        Integer bottomMenuItemNormalForegroundDay = (Integer) (bottomMenuItemNormalForegroundDayResult instanceof o
                ? null : bottomMenuItemNormalForegroundDayResult);

        Object bottomMenuItemNormalForegroundNightResult;
        try {
            bottomMenuItemNormalForegroundNightResult = d.z(json.getString("bottom_menu_item_normal_foreground_night"));
        } catch (Throwable e) {
            bottomMenuItemNormalForegroundNightResult = new o(e);
        }
        Integer bottomMenuItemNormalForegroundNight = (Integer) (bottomMenuItemNormalForegroundNightResult instanceof o
                ? null : bottomMenuItemNormalForegroundNightResult);

        // Normal item text pair, the last two keys read. Once this block completes, every one of
        // the 28 variables holds an Integer or null.
        Object bottomMenuItemNormalTextDayResult;
        try {
            bottomMenuItemNormalTextDayResult = d.z(json.getString("bottom_menu_item_normal_text_day"));
        } catch (Throwable e) {
            bottomMenuItemNormalTextDayResult = new o(e);
        }
        Integer bottomMenuItemNormalTextDay = (Integer) (bottomMenuItemNormalTextDayResult instanceof o
                ? null : bottomMenuItemNormalTextDayResult);

        Object bottomMenuItemNormalTextNightResult;
        try {
            bottomMenuItemNormalTextNightResult = d.z(json.getString("bottom_menu_item_normal_text_night"));
        } catch (Throwable e) {
            bottomMenuItemNormalTextNightResult = new o(e);
        }
        Integer bottomMenuItemNormalTextNight = (Integer) (bottomMenuItemNormalTextNightResult instanceof o
                ? null : bottomMenuItemNormalTextNightResult);

        // All 28 values go in by position, home tab keys first and day before night within each
        // pair. Because every argument is an Integer, swapping two would still compile, so this
        // order must match the constructor's parameter order exactly.
        return new AbTestMainActivityColors(
                homeTabsToolbarBackgroundDay,
                homeTabsToolbarBackgroundNight,
                homeTabsActiveBackgroundDay,
                homeTabsActiveBackgroundNight,
                homeTabsTabBackgroundDay,
                homeTabsTabBackgroundNight,
                homeTabsTabStrokeActiveDay,
                homeTabsTabStrokeActiveNight,
                homeTabsTabStrokeInactiveDay,
                homeTabsTabStrokeInactiveNight,
                homeTabsTextActiveDay,
                homeTabsTextActiveNight,
                homeTabsTextInactiveDay,
                homeTabsTextInactiveNight,
                bottomMenuBackgroundDay,
                bottomMenuBackgroundNight,
                bottomMenuItemActiveBackgroundDay,
                bottomMenuItemActiveBackgroundNight,
                bottomMenuItemActiveForegroundDay,
                bottomMenuItemActiveForegroundNight,
                bottomMenuItemActiveTextDay,
                bottomMenuItemActiveTextNight,
                bottomMenuItemNormalBackgroundDay,
                bottomMenuItemNormalBackgroundNight,
                bottomMenuItemNormalForegroundDay,
                bottomMenuItemNormalForegroundNight,
                bottomMenuItemNormalTextDay,
                bottomMenuItemNormalTextNight
        );
    }
}
