/*
 * Three favorites display modes, whose ordinals 0 to 2 index FavoritesModeMapping.
 */
package com.tordato.countryradios.base.customviews;

public enum FavoritesMode {
    WithoutFavorites,
    WithFavoritesNormal,
    WithFavoritesGold;
}
