package eq

import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Koin's Scope.get(type, qualifier) under its R8 name a (eq = org.koin.core.scope). Callers import eq.*. */
fun Scope.a(type: KClass<*>, qualifier: Qualifier?): Any? = get(type, qualifier)
