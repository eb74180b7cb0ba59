package com.garlano.coreprovider.ads.natives.data

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/**
 * Vistas usadas para renderizar un anuncio nativo.
 *
 * @property root Contenedor que se rellena con el ad.
 * @property iconFrame Frame que contiene el icono.
 * @property iconView [android.widget.ImageView] del icono del ad.
 * @property mediaViewContainer Contenedor del media view.
 * @property headlineView Titular del anuncio.
 * @property callToActionView Boton o control de accion asociado al anuncio.
 * @property priceView Precio del anuncio, si existe.
 */
data class NativeAdViewBindings(
    val root: ViewGroup,
    val iconFrame: ViewGroup?,
    val iconView: ImageView?,
    val mediaViewContainer: ViewGroup?,
    val headlineView: TextView?,
    val callToActionView: View?,
    val priceView: TextView?,
)
