/*
 * Bundles many unrelated one-argument functions into one Lambda subclass: invoke switches on
 * index, and the companion keeps one shared instance for each index from 1 to 27, all built with
 * arity 1. Every branch first casts arg to a non-null type, so a wrong type or null throws instead
 * of returning. Several branches only perform the cast and then return Unit, an empty string or an
 * empty list.
 */
package com.garlano.mytunerlib.session

import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityLte
import android.telephony.CellIdentityWcdma
import com.garlano.mytunerlib.text.codec.StringDecoder
import com.garlano.mytunerlib.tracking.TimedEntry
import java.net.URLEncoder
import java.util.Collections
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.TimeoutCancellationException

/** Shared one-argument function; [index] selects the transformation that [invoke] applies. */
public class Transform(arity: Int, public val index: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
   override fun invoke(arg: Any?): Any? {
      // Branches return different types, so callers must cast the Any? result to what their index
      // yields.
      return when (this.index) {
         0 -> {
            (arg as Number).toInt()
            Unit
         }
         1 -> {
            val entry = arg as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as String
            val charset = Charsets.UTF_8
            // Form-style encoding of one pair: spaces become '+' and reserved characters are
            // percent-escaped, so key "a b" with value "x&y" gives "a+b=x%26y"; a null key or
            // value fails at its String cast.
            URLEncoder.encode(key, charset.name()) + "=" + URLEncoder.encode(value, charset.name())
         }
         2 -> arg as String
         3 -> {
            arg as TimedEntry
            ""
         }
         // Returns the entry's startTimestamp as a Long; indexes 18 and 20 do the same.
         4 -> (arg as TimedEntry).startTimestamp
         // Converts the Int code to decimal text; indexes 5 to 10 differ only in the cell type
         // they accept and whether they read mcc or mnc.
         5 -> (arg as CellIdentityGsm).mcc.toString()
         6 -> (arg as CellIdentityLte).mcc.toString()
         7 -> (arg as CellIdentityWcdma).mcc.toString()
         8 -> (arg as CellIdentityGsm).mnc.toString()
         9 -> (arg as CellIdentityLte).mnc.toString()
         10 -> (arg as CellIdentityWcdma).mnc.toString()
         // An is-check, so subclasses of SecurityException also give true; indexes 15 and 22
         // repeat this test.
         11 -> (arg as Throwable) is SecurityException
         12 -> Collections.singletonList(arg as TimedEntry)
         13 -> arg as List<*>
         14 -> {
            arg as List<*>
            emptyList<Any?>()
         }
         15 -> (arg as Throwable) is SecurityException
         // When no handler was set on the thread, the JDK returns its ThreadGroup here.
         16 -> (arg as Thread).uncaughtExceptionHandler
         17 -> {
            arg as Throwable
            Unit
         }
         18 -> (arg as TimedEntry).startTimestamp
         19 -> {
            arg as TimeoutCancellationException
            Unit
         }
         20 -> (arg as TimedEntry).startTimestamp
         21 -> androidx.versionedparcelable.a.l(arg as TimedEntry)
         22 -> (arg as Throwable) is SecurityException
         23 -> (arg as Thread).uncaughtExceptionHandler
         24 -> {
            arg as Throwable
            Unit
         }
         25 -> (arg as Throwable) is NullPointerException
         26 -> {
            // Narrowing keeps only the low eight bits, so 300 becomes 44 and 200 becomes -56.
            val value = (arg as Number).toByte()
            String.format(StringDecoder.decodeString("cast_ended"), value)
         }
         else -> {
            // Any unmatched index, including 27 used by FALLBACK_FALSE, ends here and returns
            // false once the Throwable cast passes.
            arg as Throwable
            false
         }
      }
   }

   public companion object {
      /**
       * Index 0 has no shared instance and is reached only by constructing Transform directly.
       */
      @JvmField public val FORM_ENCODER: Transform = Transform(1, 1)
      @JvmField public val IDENTITY_STRING: Transform = Transform(1, 2)
      @JvmField public val EMPTY_CONSUMER: Transform = Transform(1, 3)
      @JvmField public val ITEM_NAME: Transform = Transform(1, 4)
      @JvmField public val GSM_MCC: Transform = Transform(1, 5)
      @JvmField public val LTE_MCC: Transform = Transform(1, 6)
      @JvmField public val WCDMA_MCC: Transform = Transform(1, 7)
      @JvmField public val GSM_MNC: Transform = Transform(1, 8)
      @JvmField public val LTE_MNC: Transform = Transform(1, 9)
      @JvmField public val WCDMA_MNC: Transform = Transform(1, 10)
      @JvmField public val IS_SECURITY: Transform = Transform(1, 11)
      @JvmField public val SINGLETON_LIST: Transform = Transform(1, 12)
      @JvmField public val AS_LIST: Transform = Transform(1, 13)
      @JvmField public val EMPTY_LIST: Transform = Transform(1, 14)
      @JvmField public val IS_SECURITY_ERROR: Transform = Transform(1, 15)
      @JvmField public val UNCAUGHT_HANDLER: Transform = Transform(1, 16)
      @JvmField public val IGNORE_THROWABLE: Transform = Transform(1, 17)
      @JvmField public val ITEM_NAME_ALT: Transform = Transform(1, 18)
      @JvmField public val IGNORE_TIMEOUT: Transform = Transform(1, 19)
      @JvmField public val ITEM_NAME_TWO: Transform = Transform(1, 20)
      @JvmField public val ERROR_MESSAGE: Transform = Transform(1, 21)
      @JvmField public val ERROR_HANDLER: Transform = Transform(1, 22)
      @JvmField public val UNCAUGHT_HANDLER_ALT: Transform = Transform(1, 23)
      @JvmField public val IGNORE_THROWABLE_ALT: Transform = Transform(1, 24)
      @JvmField public val IS_NPE: Transform = Transform(1, 25)
      @JvmField public val FORMAT_CAST_ENDED: Transform = Transform(1, 26)
      @JvmField public val FALLBACK_FALSE: Transform = Transform(1, 27)
   }
}
