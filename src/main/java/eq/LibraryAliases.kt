package eq

import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Koin's Scope under its R8 name (eq = org.koin.core.scope); a = get(type, qualifier). Callers import eq.*. */
typealias a_2 = Scope

fun Scope.a(type: KClass<*>, qualifier: Qualifier?): Any? = get(type, qualifier)
