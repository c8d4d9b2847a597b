/*
 * Resolves the lifecycle-owner composition local once, when the object is initialized. It looks up
 * getLocalLifecycleOwner by reflection, and if that fails in any way it falls back to f3_2 with
 * the throwing MissingLifecycleOwnerLambda.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import c1.f3_2
import c1.u1_2
import m5.u_2

object LifecycleLocalHolder {
    val lifecycleOwnerLocal: u1_2<LifecycleOwner>? =
        findLocalLifecycleOwner()
            ?: f3_2(MissingLifecycleOwnerLambda.instance)

    private fun findLocalLifecycleOwner(): u1_2<LifecycleOwner>? =
        runCatching {
            val clazz = u_2::class.java.classLoader
                ?.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                ?: return null
            val getter = clazz.getMethod("getLocalLifecycleOwner")
            // A getter marked Deprecated is treated as not found.
            if (getter.annotations.any { it is Deprecated }) {
                null
            } else {
                @Suppress("UNCHECKED_CAST")
                getter.invoke(null) as? u1_2<LifecycleOwner>
            }
        }.getOrNull()
}
