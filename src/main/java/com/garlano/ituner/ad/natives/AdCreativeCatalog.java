/*
 * Holds a fixed list of promoted apps, each with a display name, a store link and an icon resource
 * id. The click listener's kind 0 opens an entry's url.
 */
package com.garlano.ituner.ad.natives;

import org.jetbrains.annotations.NotNull;

public final class AdCreativeCatalog {
    @NotNull
    public static final NativeAdCompanion Companion = new NativeAdCompanion();

    public final String name;
    public final String url;
    public final int iconRes;

    public AdCreativeCatalog(String name, String url, int iconRes) {
        super();
        this.name = name;
        this.url = url;
        this.iconRes = iconRes;
    }

    /**
     * Built once when the class loads, so every caller shares the same array and entries.
     */
    public static final AdCreativeCatalog[] APPS = new AdCreativeCatalog[] {
            new AdCreativeCatalog(
                    "Solitaire",
                    "https://play.google.com/store/apps/details?id=solitaire.card.game.free",
                    2131231637),
            new AdCreativeCatalog(
                    "Word Search",
                    "https://play.google.com/store/apps/details?id=word.find",
                    2131231638),
            new AdCreativeCatalog(
                    "myTuner Radio Free",
                    "https://play.google.com/store/apps/details?id=com.garlano.itunerfree",
                    2131231918),
    };
}
