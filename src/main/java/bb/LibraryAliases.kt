package bb

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/** The Facebook SDK's CrashShieldHandler under its R8 name: b = isObjectCrashing(o), a = handleThrowable(t, o). */
object a_2 {
    @JvmStatic fun b(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)
    @JvmStatic fun a(o: Any, t: Throwable) = CrashShieldHandler.handleThrowable(t, o)
}
