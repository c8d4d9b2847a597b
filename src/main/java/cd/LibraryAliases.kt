package cd

import com.google.android.gms.common.internal.Preconditions

/**
 * Play services' Preconditions under its R8 name (cd.g0_2): i = checkNotNull(reference), j = checkNotNull(reference,
 * message), f = checkNotEmpty(string), g = checkNotEmpty(string, message).
 */
object g0_2 {
    @JvmStatic fun <T> i(reference: T?): T = Preconditions.checkNotNull(reference)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T : Any> j(reference: T?, message: Any): T = Preconditions.checkNotNull(reference as T, message)
    @JvmStatic fun f(string: String?): String = Preconditions.checkNotEmpty(string)
    @JvmStatic fun g(string: String?, message: Any): String = Preconditions.checkNotEmpty(string, message)
}
