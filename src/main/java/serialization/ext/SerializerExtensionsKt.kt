/*
 * Declares a nullable() extension for KSerializer and a string() extension for
 * StringCompanionObject.
 */
package serialization.ext

import kotlin.jvm.internal.StringCompanionObject
import wo.o1_2
import wo.x0

fun kotlinx.serialization.KSerializer<*>.nullable(): kotlinx.serialization.KSerializer<*> = if (e().c()) this else x0(this)

fun StringCompanionObject.string() = o1_2.a
