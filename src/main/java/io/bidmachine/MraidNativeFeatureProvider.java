// Written for the build (BidMachine's MRAID support; no source file holds it), from
// CalendarDeeplinkProcessor: the native features an MRAID creative may use; its calendar parser
// reads the creative's createCalendarEvent JSON.
package io.bidmachine;

import io.bidmachine.iab.mraid.MraidCalendarEvent;

public final class MraidNativeFeatureProvider {
    public final MraidCalendarEvent.Parser calendarParser = new MraidCalendarEvent.Parser();
}
