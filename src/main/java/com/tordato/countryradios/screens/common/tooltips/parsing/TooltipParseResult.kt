package com.tordato.countryradios.screens.common.tooltips.parsing

/**
 * The screen a parsed tooltip belongs to. Sealed, so the `when`s over it in TooltipData and
 * TooltipPreferenceKeys need no else branch (TooltipParseResult.java is the open form).
 */
sealed interface TooltipParseResult

object FavoritesScreenType : TooltipParseResult

object PodcastsScreenType : TooltipParseResult

object WorldScreenType : TooltipParseResult

/** The preferences screen (remote config screenType "preferences"). */
object ParsingTooltips : TooltipParseResult

/** A screenType the parser did not recognise: such a tooltip is never shown. */
object UnknownScreenType : TooltipParseResult
