/*
 * Turns a "calendar" scheme deeplink into a calendar insert screen. canHandle picks URLs by scheme
 * alone. processUrl decodes the eventJson query parameter, parses it with the feature provider's
 * calendar parser, copies the event's fields into an ACTION_INSERT intent and opens that intent
 * through a chooser. The result goes back through HandlerUtils.postCallback: false when parsing
 * yields null or throws, or when the activity cannot be started, and true once startActivity
 * returns.
 */
package io.bidmachine.rendering.internal.deeplinkprocessor

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import com.tappx.ads.e5
import io.bidmachine.MraidNativeFeatureProvider
import io.bidmachine.iab.mraid.MraidCalendarEvent
import io.bidmachine.iab.mraid.MraidLog
import io.bidmachine.iab.utils.LoggerHolder
import io.bidmachine.rendering.utils.HandlerUtils
import io.bidmachine.util.ResultCallback

internal class CalendarDeeplinkProcessor(
    private val featureProvider: MraidNativeFeatureProvider,
    callbackBridge: e5
) : DeeplinkProcessor {

    /**
     * The scheme is compared with exact, case-sensitive string equality, so "Calendar" is not
     * handled, and a relative URL has a null scheme and is not handled either.
     */
    override fun canHandle(url: Uri): Boolean {
        val protocol = url.scheme
        return "calendar" == protocol
    }

    override fun processUrl(context: Context, url: Uri, callback: ResultCallback) {
        // Any exception from decoding or parsing is logged and turned into a null event, so
        // malformed JSON ends in a false callback instead of escaping to the caller.
        val mraidCalendarEvent: MraidCalendarEvent? = try {
            val eventJson = Uri.decode(url.getQueryParameter("eventJson"))
            featureProvider.calendarParser.parse(eventJson)
        } catch (e: Exception) {
            MraidLog.error("MraidNativeFeatureUrlParser", e)
            null
        }
        if (mraidCalendarEvent == null) {
            LoggerHolder.logger.log(
                "MraidCalendarDeeplinkProcessor",
                "processUrl (mraidCalendarEvent is null)",
                4
            )
            HandlerUtils.postCallback(false, callback)
            return
        }
        // An application context is not an activity, so the chooser below must carry
        // FLAG_ACTIVITY_NEW_TASK to be started from it.
        val appContext = context.applicationContext
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, mraidCalendarEvent.title)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, mraidCalendarEvent.beginDate.time)
        // The title and begin time are always put into the intent; end time, description,
        // location, status, availability and rrule are added only when they are non-null.
        val endDate = mraidCalendarEvent.endDate
        if (endDate != null) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate.time)
        }
        val description = mraidCalendarEvent.description
        if (description != null) {
            intent.putExtra(CalendarContract.Events.DESCRIPTION, description)
        }
        val eventLocation = mraidCalendarEvent.eventLocation
        if (eventLocation != null) {
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, eventLocation)
        }
        val eventStatus = mraidCalendarEvent.eventStatus
        if (eventStatus != null) {
            // Only the exact strings "confirmed" and "cancelled" get their own status; any other
            // value, such as "tentative" or a misspelling, becomes STATUS_TENTATIVE.
            val status: Int = when (eventStatus) {
                "confirmed" -> CalendarContract.Events.STATUS_CONFIRMED
                "cancelled" -> CalendarContract.Events.STATUS_CANCELED
                else -> CalendarContract.Events.STATUS_TENTATIVE
            }
            intent.putExtra(CalendarContract.Events.STATUS, status)
        }
        val availability = mraidCalendarEvent.availability
        if (availability != null) {
            // "transparent" maps to free and "opaque" to busy; every other string falls back to
            // AVAILABILITY_TENTATIVE.
            val availabilityValue: Int = when (availability) {
                "transparent" -> CalendarContract.Events.AVAILABILITY_FREE
                "opaque" -> CalendarContract.Events.AVAILABILITY_BUSY
                else -> CalendarContract.Events.AVAILABILITY_TENTATIVE
            }
            intent.putExtra(CalendarContract.Events.AVAILABILITY, availabilityValue)
        }
        val rrule = mraidCalendarEvent.rrule
        if (rrule != null) {
            intent.putExtra(CalendarContract.Events.RRULE, rrule)
        }
        // The new-task flag is set on the chooser intent because that is the intent actually
        // started from the application context.
        val shareIntent = Intent.createChooser(intent, "")
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            appContext.startActivity(shareIntent)
            // Success means only that startActivity returned without throwing, not that the event
            // was saved.
            HandlerUtils.postCallback(true, callback)
        } catch (e: Exception) {
            com.bumptech.glide.d.f(e)
            HandlerUtils.postCallback(false, callback)
        }
    }

}
