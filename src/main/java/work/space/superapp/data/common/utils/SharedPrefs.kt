/*
 * Builds two encrypted preference files and exposes string get/put/remove calls on each. The file
 * names are produced when the class is constructed, by `decode`, which rebuilds a slice of the
 * shared `encodedChars` table through a chain of cached reflective calls. Each file is created
 * from its name with `EncryptedSharedPreferences` and gets one editor that is kept for the
 * object's lifetime. The `putData`/`getData`/`clearSecureData` calls use the first file, and the
 * `*Local` calls use the second. Property declaration order matters, because each store reads its
 * name field while it is being initialised.
 */
package work.space.superapp.data.common.utils

import android.content.Context
import android.content.SharedPreferences
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import java.lang.reflect.Method

import runtime.IndexHolder
import runtime.MethodCache

class SharedPrefs(private val context: Context) {
    /**
     * Slice at offset 0 with length 34, not reversed, with no shift and no rotation; the flags
     * array must have one entry per sliced char (34 here).
     */
    private val preferenceName = decode(
        false,
        intArrayOf(0, 34, 0, 0),
        byteArrayOf(
            1, 0, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1, 0, 0,
        ),
    ).intern()
    /**
     * Slice at offset 34 with length 40, so the two names together span all 74 table chars; this
     * one is reversed and shifted down by 161.
     */
    private val preferenceNameLocal = decode(
        true,
        intArrayOf(34, 40, 161, 0),
        byteArrayOf(
            1, 1, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0,
            1, 1, 1, 1, 1, 1, 0,
        ),
    ).intern()

    /**
     * Must stay below the name fields: `createSecurePrefs` reads `preferenceName`, and Kotlin
     * initialises properties in declaration order.
     */
    private val securePrefs = createSecurePrefs()
    /**
     * One editor is shared by all writes to this file, so pending changes from any caller are
     * committed by the next `apply`.
     */
    private val secureEditor = securePrefs.edit()

    init {
        secureEditor.apply()
    }

    private val localPrefs = createLocalPrefs()
    private val localEditor = localPrefs.edit()

    init {
        localEditor.apply()
    }

    private fun createSecurePrefs(): SharedPreferences {
        // `MasterKey.Builder(context)` without an alias uses the library's default alias, so both
        // files are protected by the same master key.
        val masterKeyAlias =
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()

        // AES256_SIV encrypts keys deterministically, which lets the same `name` find the same
        // stored entry on each lookup.
        return EncryptedSharedPreferences.create(
            context,
            preferenceName,
            masterKeyAlias,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    private fun createLocalPrefs(): SharedPreferences {
        val masterKeyAlias =
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()

        // Identical to `createSecurePrefs` except for the file name, which keeps the two stores
        // separate on disk.
        return EncryptedSharedPreferences.create(
            context,
            preferenceNameLocal,
            masterKeyAlias,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    fun putData(name: String, value: String) {
        secureEditor.putString(name, value)
        // `apply` updates the in-memory values at once and writes to disk asynchronously, so a
        // following `getData` sees the new value.
        secureEditor.apply()
    }

    fun getData(name: String, default: String): String {
        // Returns `default` when the key is absent; `"{}"` is used only if `getString` itself
        // yields null.
        return securePrefs.getString(name, default) ?: "{}"
    }

    /**
     * Wipes only the secure file; the local file has no clear call, only per-key removal.
     */
    fun clearSecureData() {
        secureEditor.clear()
        secureEditor.apply()
    }

    fun putDataLocal(name: String, value: String) {
        localEditor.putString(name, value)
        localEditor.apply()
    }

    fun getDataLocal(name: String, default: String): String {
        return localPrefs.getString(name, default) ?: "{}"
    }

    fun removeDataLocal(name: String) {
        // Removing a missing key is harmless: the editor just records the removal.
        localEditor.remove(name)
        localEditor.apply()
    }

    companion object {
        /**
         * 74 chars; each `decode` call maps the whole table, even though it uses only one slice.
         */
        private val encodedChars = charArrayOf(
            '\u774f', '\u7707', '\u7704', '\u771a', '\u7738', '\u7724', '\u7705', '\u771c', '\u7716',
            '\u7710', '\u773d', '\u7724', '\u7719', '\u7710', '\u771d', '\u771f', '\u7710', '\u773d', '\u773b',
            '\u7705', '\u771f', '\u7711', '\u7711', '\u771f', '\u771f', '\u771d', '\u771c', '\u7710', '\u7718',
            '\u7724', '\u773a', '\u7713', '\u7713', '\u771d', '\u77f2', '\u7673', '\u7677', '\u767e', '\u767a',
            '\u779a', '\u779e', '\u767e', '\u767c', '\u767c', '\u779b', '\u7785', '\u7679', '\u7671', '\u767d',
            '\u767e', '\u7678', '\u7678', '\u7672', '\u7672', '\u7678', '\u7666', '\u7784', '\u779e', '\u7671',
            '\u7678', '\u767e', '\u7671', '\u767a', '\u7785', '\u779e', '\u7671', '\u7677', '\u767d', '\u7666',
            '\u7785', '\u7799', '\u767b', '\u7665', '\u7660',
        )

        // Reflective calls surface their target's own exception instead of the wrapper.
        private inline fun <T> rethrowingCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Rebuilds a string from a slice of the shared char table:
        // params are offset, length, shift and rotation.
        private fun decode(reverse: Boolean, params: IntArray, flags: ByteArray): String {
            // Index holder whose value drives the mixing loop and the reverse and shift loops.
            val holder = IndexHolder()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]

            val source = CharArray(encodedChars.size)
            for (i in encodedChars.indices) {
                val encoded = encodedChars[i]
                source[i] = rethrowingCause {
                    // Each reflective method is looked up by its numeric id and resolved only when
                    // the cache misses.
                    val method = MethodCache.getCached(-1769116788)
                        ?: MethodCache.resolve(
                            (55551 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            KeyEvent.keyCodeFromString("") + 141,
                            17945 - ImageFormat.getBitsPerPixel(0),
                            461525278, false, "r", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                        )
                    (method as Method).invoke(null, encoded.code) as Char
                }
            }

            var result = CharArray(length)
            // Throws if `offset + length` runs past the 74 table chars.
            System.arraycopy(source, offset, result, 0, length)

            val mixed = CharArray(length)
            holder.index = 0
            var previous = '\u0000'
            while (holder.index < length) {
                val position = holder.index
                val current = result[holder.index]
                if (flags[holder.index] == 1.toByte()) {
                    mixed[position] = rethrowingCause {
                        val method = MethodCache.getCached(-1715195755) ?: run {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            MethodCache.resolve(
                                ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 6716).toChar(),
                                29 - TextUtils.indexOf("", ""),
                                ExpandableListView.getPackedPositionType(0L) + 46107,
                                348850695, false, "t",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                            )
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    }
                } else {
                    mixed[position] = rethrowingCause {
                        val method = MethodCache.getCached(-1131952864)
                            ?: MethodCache.resolve(
                                View.resolveSize(0, 0).toChar(),
                                30 - View.getDefaultSize(0, 0),
                                425 - TextUtils.getTrimmedLength(""),
                                831061938, false, "s",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                            )
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    }
                }
                previous = mixed[holder.index]
                // The loop body never increments `holder.index` itself, so the loop ends only
                // because this call, which receives `holder` twice, changes it.
                rethrowingCause {
                    val method = MethodCache.getCached(1561781390) ?: run {
                        val pidChar = (android.os.Process.myPid() shr 22).toChar()
                        val size = View.resolveSize(0, 0) + 51
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        MethodCache.resolve(
                            pidChar, size,
                            33984 + (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            -803611108, false, "q", arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                }
            }
            result = mixed

            // Left rotation: with length 5 and rotation 2, `abcde` becomes `cdeab`, because
            // `split` is 3 and `copy[2..5)` moves to the front.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }

            // Runs after rotation, so the two steps applied in the other order would give a
            // different string.
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = result[length - holder.index - 1]
                    holder.index++
                }
                result = reversed
            }

            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    // Subtracts `params[2]`, the same value as `shift`, from every char code.
                    result[holder.index] = (result[holder.index].code - params[2]).toChar()
                    holder.index++
                }
            }

            return String(result)
        }
    }
}
