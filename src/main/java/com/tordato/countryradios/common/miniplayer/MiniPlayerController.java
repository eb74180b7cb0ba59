/*
 * Member-less interface; MiniPlayerClickListener casts values of this type before use.
 */
package com.tordato.countryradios.common.miniplayer;

public interface MiniPlayerController {
}
