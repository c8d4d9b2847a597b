/*
 * Groups stateless helpers for composables, string building, null checks and one file write.
 * Several helpers wrap a composer call around a state read or a sized modifier, and others join
 * strings through StringBuilder. The null-check helpers throw before any later step runs.
 * stateName maps stage numbers 1 to 6 to names, and saveBase64File decodes and writes the bytes on
 * the calling thread.
 */
package app.util.helpers

import app.dispatch.FavoritesActions
import app.util4.AppHelpers
import java.util.Locale
import kotlin.jvm.internal.Intrinsics
import app.subscription.screen.RenderIconTitle
import c1.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

object AppUtils {

    /** Whether a usage bucket's unit reads "Unlimited" (the usage circles then draw a full ring). */
    fun isUnlimited(unit: String): Boolean = unit.equals("Unlimited", ignoreCase = true)

    /**
     * For example, 1234.digitCountPlus(2) is 4 + 2 = 6; a minus sign counts, so
     * (-5).digitCountPlus(0) is 2.
     */
    @JvmStatic
    fun Int.digitCountPlus(n: Int): Int = this.toString().length + n

    /**
     * Calls composer.Z with key, reads flow through c1.c_2.e on nested, then calls composer.q with
     * align before returning the state, so the read stays between those two calls.
     */
    @JvmStatic
    fun <T> composeWithState(composer: Composer, key: Int, flow: kotlinx.coroutines.flow.StateFlow<T>, nested: Composer, align: Boolean): State<T> {
        composer.Z(key)
        val state = c1.c_2.e(flow, nested)
        composer.q(align)
        return state
    }

    /**
     * For example, "id".concatWithLong(42) gives "id42".
     */
    @JvmStatic
    fun String.concatWithLong(l: Long): String = StringBuilder(this).append(l).toString()

    @JvmStatic
    fun concatThree(a: String, b: String, c: String): String = StringBuilder(a).append(b).append(c).toString()

    /**
     * Appends to the receiver itself, so the builder keeps n and ch after the call, and the
     * returned string is a copy of its contents at that point. For example, a builder holding "a"
     * with 3 and 'x' returns "a3x".
     */
    @JvmStatic
    fun StringBuilder.appendIntAndChar(n: Int, ch: Char): String {
        append(n)
        append(ch)
        return toString()
    }

    /**
     * Returns the builder rather than a string, so callers can keep appending to it.
     */
    @JvmStatic
    fun String.buildConcat(mid: String, suffix: String): StringBuilder = StringBuilder(this).append(mid).append(suffix)

    /**
     * Unlike composeWithState, no composer.q call follows composer.Z here, so any matching call
     * falls to the caller; the sdp value is converted on nested.
     */
    @JvmStatic
    fun buildPaddedModifier(composer: Composer, key: Int, sdp: Int, nested: Composer, mod: Modifier): Modifier {
        composer.Z(key)
        return androidx.compose.foundation.layout.c_2.f(mod, AppHelpers.sdpToDp(sdp, nested))
    }


        /**
         * Converts sdp to dp with nested, applies it to mod through layout c_2.f, and passes
         * content and the result to i0.c_2.a; the local reassignments change nothing.
         */
        @JvmStatic
        fun setModifierContent(sdp: Int, nested: Composer, mod: Modifier, content: Composer) {
            val composer = nested
            val modifier = androidx.compose.foundation.layout.c_2.f(mod, AppHelpers.sdpToDp(sdp, composer))
            val content = content
            i0.c_2.a(content, modifier)
        }
        /**
         * minItems!! throws when minItems is null, and the next two checks report imageUrl and
         * title as the parameter names if imageRefresher or navBackStackEntry is null.
         */
        @JvmStatic
        fun checkNotNullParams(minItems: Int?, imageRefresher: FavoritesActions?, imageUrl: String, navBackStackEntry: androidx.navigation.NavBackStackEntry?, title: String) {
            minItems!!
            Intrinsics.checkNotNullParameter(imageRefresher, imageUrl)
            Intrinsics.checkNotNullParameter(navBackStackEntry, title)
        }


    /**
     * Same steps as setModifierContent, followed by composer.q(flag) on nested.
     */
    @JvmStatic
    fun setModifierContentAndFlag(sdp: Int, nested: Composer, mod: Modifier, content: Composer, flag: Boolean) {
        val composer = nested
        val modifier = androidx.compose.foundation.layout.c_2.f(mod, AppHelpers.sdpToDp(sdp, composer))
        val content = content
        i0.c_2.a(content, modifier)
        composer.q(flag)
    }

    /**
     * checkNotNull throws on a null title before RenderIconTitle runs; after it returns,
     * content.q(false) is called on the same composer.
     */
    @JvmStatic
    fun invokeWithFalseFlag(title: String?, spacing: Int, settingsText: String, content: Composer, flags: Int) {
        Intrinsics.checkNotNull(title)
        RenderIconTitle(spacing, settingsText, content, flags)
        content.q(false)
    }

    /**
     * Appends the four strings in order with no separator and returns nothing, so callers read the
     * result from the builder.
     */
    @JvmStatic
    fun StringBuilder.appendFourStrings(first: String,  second: String, enumAlbumType: String, eventName: String) {
        append(first)
        append(second)
        append(enumAlbumType)
        append(eventName)
    }

    // Compares lower with notificationDialog lowercased in the given locale.
    @JvmStatic
     fun equalsIgnoreCaseLocale(lower: String?, defValue: String, notificationDialog: String, currentLocale: Locale, base:String): Boolean {
        // defValue and base serve only as the messages for these null checks. Only
        // notificationDialog is lowercased, so lower must already be lowercase: "abc" against
        // "ABC" is true, and "Abc" against "abc" is false.
        Intrinsics.checkNotNullExpressionValue(lower, defValue)
        val lowered = notificationDialog.lowercase(currentLocale)
        Intrinsics.checkNotNullExpressionValue(lowered, base)
        return lower.equals(lowered)
    }

    /**
     * Same as setModifierContent except that mod is sized through layout c_2.n instead of c_2.f.
     */
    @JvmStatic
    fun setPaddedModifierContent(sdp: Int, nested: Composer, mod: Modifier, content: Composer) {
        val composer = nested
        val modifier = androidx.compose.foundation.layout.c_2.n(mod, AppHelpers.sdpToDp(sdp, composer))
        val content = content
        i0.c_2.a(content, modifier)
    }

    // Name of a stage number; "null" for anything unknown.
    @JvmStatic
    fun stateName(state: Int): String {
        // For example, 3 gives "DATA_CACHE", while 0, 7 or any negative number gives the
        // four-letter string "null", not a null reference.
        return when (state) {
            1 -> "INITIALIZE"
            2 -> "RESOURCE_CACHE"
            3 -> "DATA_CACHE"
            4 -> "SOURCE"
            5 -> "ENCODE"
            6 -> "FINISHED"
            else -> "null"
        }
    }

    /** Writes [base64] (a bill's PDF) decoded into the app's downloads folder as [fileName] (SaveBillContinuation). */
    fun saveBase64File(context: android.content.Context, base64: String, fileName: String) {
        // Uses the internal filesDir when getExternalFilesDir returns null. A file with the same
        // name is overwritten, and input that is not valid Base64 makes decode throw before
        // anything is written.
        val folder = context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        java.io.File(folder, fileName).writeBytes(android.util.Base64.decode(base64, android.util.Base64.DEFAULT))
    }
}
