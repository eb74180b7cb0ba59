/*
 * Decides whether a reported Throwable should be ignored, returning true as soon as any one test
 * matches. isIgnorable first accepts three exception types outright, then runs device checks on
 * Build fields and file paths, then compares the error message against text assembled at run time
 * from KeyBuilder parts and the fragment methods of messageCache. Each message test is paired with
 * an exception type, and one type check also depends on the SDK level. Whatever no test catches is
 * handed to ApiErrorUtils.isRetryable, whose answer becomes the result. Both fields are created
 * once with the instance and are only read afterwards.
 */
package com.garlano.mytunerlib.crash.filter

import android.database.CursorWindowAllocationException
import android.database.sqlite.SQLiteDatabaseCorruptException
import android.database.sqlite.SQLiteDiskIOException
import android.database.sqlite.SQLiteException
import android.os.Build
import androidx.datastore.preferences.a
import com.airbnb.lottie.network.c
import com.garlano.mytunerlib.cache3.ApiErrorUtils
import com.garlano.mytunerlib.cache3.ReflectionWrapperException
import com.garlano.mytunerlib.errors.WrappedRuntimeException
import com.garlano.mytunerlib.net.coroutines.KeyBuilder
import com.facebook.appevents.x
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeoutException

class ThrowableFilter {
    /**
     * Supplies the text fragments F() through R() and, through a_3, the KeyBuilder used for the
     * message patterns below; it is built once with the value 25.
     */
    val messageCache = c(25)
    /**
     * Consulted only at the end of isIgnorable, for throwables that none of the fixed tests match.
     */
    val errorChecker = ApiErrorUtils()


    /**
     * Tests run in a fixed order and the first match returns true, so the type checks decide
     * before any pattern string is built. For example, a TimeoutException whose message lacks the
     * expected text falls past every test and is ignorable only if isRetryable says so.
     */
    fun isIgnorable(e: Throwable): Boolean {
        // These three types are ignored whatever their message and on every device.
        if (e is UnsatisfiedLinkError) return true
        if (e is WrappedRuntimeException) return true
        if (e is ReflectionWrapperException) return true

        // Errors from devices matching these build or file checks are always ignored
        val isFlaggedDevice = runCatching {
            // Any exception thrown inside this block, from a Build field or a File call, is caught
            // by runCatching and makes isFlaggedDevice null, which counts as not flagged.
            val product = Build.PRODUCT
            val hardware = Build.HARDWARE

            // Both fields must be non-null, otherwise hardwareMatches is false. A match on PRODUCT
            // or on either HARDWARE pattern does not flag the device by itself; it only switches
            // off the later tag and marker-file checks.
            val hardwareMatches = if (product != null && hardware != null) {
                product.contains(KeyBuilder.partEighteen + KeyBuilder.partFour + KeyBuilder.partTen) ||
                        hardware.contains(
                            KeyBuilder.partSeven + KeyBuilder.partFourteen + KeyBuilder.partEleven +
                                    KeyBuilder.partFour + KeyBuilder.partSix + KeyBuilder.partNine +
                                    KeyBuilder.partEighteen + KeyBuilder.partEight
                        ) ||
                        hardware.contains(
                            KeyBuilder.partSeventeen + KeyBuilder.partOne + KeyBuilder.partThirteen +
                                    KeyBuilder.partThree + KeyBuilder.partEight + KeyBuilder.partTwenty
                        )
            } else {
                false
            }

            val tags = Build.TAGS
            // Tags are examined only when hardwareMatches is false, so a hardware match always
            // leaves tagsMatch false.
            val tagsMatch = if (!hardwareMatches && tags != null) {
                val tagsPattern = KeyBuilder.partNineteen + KeyBuilder.partFive + KeyBuilder.partEighteen +
                        KeyBuilder.partNineteen + "-" + KeyBuilder.partTen + KeyBuilder.partFive +
                        KeyBuilder.partTwentyFour + KeyBuilder.partEighteen
                tags.contains(tagsPattern)
            } else {
                false
            }

            // The || chain short-circuits: the a.l() file is checked only when tags did not match,
            // and the second marker file only when neither did. With hardwareMatches true the
            // result rests on the a.l() file alone, because tagsMatch is false and the last branch
            // returns false.
            tagsMatch || File(a.l()).exists() || run {
                val markerFile = File(
                    a.m() + KeyBuilder.partTwentyThree + KeyBuilder.partTwo + KeyBuilder.partNine +
                            KeyBuilder.partThirteen + "/" + KeyBuilder.partEighteen + KeyBuilder.partTwenty
                )
                !hardwareMatches && markerFile.exists()
            }
        }.getOrNull()

        // Compared with == true because isFlaggedDevice is a nullable Boolean; null from a caught
        // exception falls through to the message tests.
        if (isFlaggedDevice == true) return true

        val sdkInt = Build.VERSION.SDK_INT
        // a_3 must hold a KeyBuilder, otherwise this cast throws ClassCastException out of
        // isIgnorable, since it sits outside runCatching.
        val keys = messageCache.a_3 as KeyBuilder
        // A null message falls back to toString(), which for standard throwables includes the
        // class name, so the patterns below are matched against that text instead.
        val message = e.message ?: e.toString()

        // Each message test builds its pattern afresh on every call and matches case-sensitively,
        // because contains gets ignoreCase false. The uppercase calls use Locale.ROOT so the
        // pattern does not depend on the device locale. This pattern contains the literal " 10 "
        // and applies only to TimeoutException.
        if (e is TimeoutException &&
            message.contains(
                messageCache.J().uppercase(Locale.ROOT) + keys.partSixteen.uppercase(Locale.ROOT) +
                        messageCache.N().uppercase(Locale.ROOT) + messageCache.K() + messageCache.M() +
                        messageCache.I() + keys.partThree.uppercase(Locale.ROOT) + messageCache.R() + messageCache.P() +
                        keys.partFifteen + messageCache.K() + messageCache.N() + messageCache.I() +
                        messageCache.G() + messageCache.J().uppercase(Locale.ROOT) + keys.partSixteen + messageCache.N() +
                        "." + messageCache.Q() + messageCache.K() + messageCache.L() +
                        messageCache.F() + messageCache.N() + messageCache.K() + keys.partTwentyFive +
                        messageCache.I() + "() " + messageCache.M() + messageCache.K() +
                        messageCache.P() + messageCache.I() + messageCache.G() + " " +
                        messageCache.R() + keys.partTwenty + messageCache.M() + " " +
                        messageCache.F() + messageCache.Q() + messageCache.M() + messageCache.I() +
                        messageCache.O() + " 10 " + messageCache.J() + messageCache.I() +
                        keys.partThree + messageCache.R() + messageCache.L() + messageCache.G() +
                        messageCache.J(), false
            )
        ) {
            return true
        }

        // CursorWindowAllocationException is ignored only from API 33 (TIRAMISU) upward; on older
        // releases it continues to the later tests and the final isRetryable check.
        if (sdkInt >= android.os.Build.VERSION_CODES.TIRAMISU && e is CursorWindowAllocationException) {
            return true
        }

        // Both the assembled text and the x.t() string must occur in the message, and only an
        // IllegalStateException qualifies.
        if (
            e is IllegalStateException
            && message.contains(
                messageCache.F() + messageCache.N() + messageCache.O() + messageCache.I() + messageCache.F() +
                        messageCache.G() + keys.partTwentyFour + " " + keys.partThree +
                        messageCache.N() + messageCache.R() + messageCache.J() + messageCache.I() +
                        messageCache.G(), false
            )
            && message.contains(x.t(), false)
        ) {
            return true
        }

        // Computed once and reused by the four SQLite tests below. When it is false, each of those
        // tests calls b.t with SQLiteException again.
        val isSqliteException = e is SQLiteException
        if (
            (isSqliteException || androidx.media3.common.audio.b.t(e, SQLiteException::class.java))
            && message.contains(
                messageCache.Q() + messageCache.K() + messageCache.N() + messageCache.I() + " " +
                        messageCache.K() + messageCache.J() + " " + messageCache.L() +
                        messageCache.R() + messageCache.M() + " " +
                        messageCache.F() + " " + x.t(), false
            )
        ) {
            return true
        }
        // Same type condition as the test above, with a different pattern that also embeds x.t().
        if (
            (isSqliteException || androidx.media3.common.audio.b.t(e, SQLiteException::class.java))
            && message.contains(
                keys.partTwenty + messageCache.L() + messageCache.F() + keys.partTwo + messageCache.N() +
                        messageCache.I() + " " + messageCache.M() + messageCache.R() +
                        " " + messageCache.R() + keys.partFifteen + messageCache.I() +
                        messageCache.L() + " " + x.t() + " " +
                        messageCache.Q() + messageCache.K() + messageCache.N() + messageCache.I(), false
            )
        ) {
            return true
        }
        if (
            (isSqliteException || androidx.media3.common.audio.b.t(e, SQLiteException::class.java))
            && message.contains(
                messageCache.L() + messageCache.R() + " " + messageCache.J() + keys.partTwenty +
                        keys.partThree + keys.partEight + " " + messageCache.M() +
                        messageCache.F() + keys.partTwo + messageCache.N() + messageCache.I(),
                false
            )
        ) {
            return true
        }
        if (
            (isSqliteException || androidx.media3.common.audio.b.t(e, SQLiteException::class.java))
            && message.contains(
                x.t() + " " + messageCache.R() + messageCache.O() + " " +
                        messageCache.H() + " " + messageCache.K() + messageCache.J() +
                        " " + messageCache.Q() + keys.partTwenty + messageCache.N() +
                        messageCache.N(), false
            )
        ) {
            return true
        }

        // The type check narrows to SQLiteDiskIOException, a subclass of SQLiteException, or to
        // whatever b.t accepts for that class. The pattern has a colon before its uppercase
        // suffix.
        if (
            (e is SQLiteDiskIOException || androidx.media3.common.audio.b.t(e, SQLiteDiskIOException::class.java))
            && message.contains(
                messageCache.H() + " " + messageCache.K().uppercase(Locale.ROOT) + "/" +
                        messageCache.R().uppercase(Locale.ROOT) + " " + messageCache.I() + messageCache.O() +
                        messageCache.O() + messageCache.R() + messageCache.O() + ": " +
                        keys.partThree.uppercase(Locale.ROOT) +
                        messageCache.R().uppercase(Locale.ROOT) + messageCache.P().uppercase(Locale.ROOT) +
                        messageCache.P().uppercase(Locale.ROOT) + messageCache.K().uppercase(Locale.ROOT) +
                        messageCache.M().uppercase(Locale.ROOT), false
            )
        ) {
            return true
        }

        // This is the last fixed test, for SQLiteDatabaseCorruptException whose message embeds
        // x.t().
        if (
            (e is SQLiteDatabaseCorruptException ||
                    androidx.media3.common.audio.b.t(e, SQLiteDatabaseCorruptException::class.java))
            && message.contains(
                x.t() + " " + messageCache.H() + " " + messageCache.K() +
                        messageCache.P() + messageCache.F() + keys.partSeven + messageCache.I() +
                        " " + messageCache.K() + messageCache.J() + " " +
                        messageCache.P() + messageCache.F() + messageCache.N() + messageCache.Q() +
                        messageCache.R() + messageCache.O() + messageCache.P() + messageCache.I() +
                        messageCache.G(),
                false
            )
        ) {
            return true
        }

        // Anything still unmatched is ignorable exactly when isRetryable returns true, so these
        // two returns give back its result.
        if (!errorChecker.isRetryable(e)) {
            return false
        }
        return true
    }
}
