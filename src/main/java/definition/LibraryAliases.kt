package definition

import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.qualifier.Qualifier

/** Koin's definition kind (Singleton, Factory, Scoped). */
typealias Kind = org.koin.core.definition.Kind

/**
 * Koin's BeanDefinition, built as the compiled module bodies do: no qualifier, the definition being any
 * (Scope, ParametersHolder) -> T function object.
 */
@Suppress("UNCHECKED_CAST")
fun <T> TypeReference2(scopeQualifier: Qualifier, primaryType: KClass<*>, definition: Function2<*, *, *>, kind: Kind,
                       secondaryTypes: List<KClass<*>>): BeanDefinition<T> =
    BeanDefinition(scopeQualifier, primaryType, null, definition as Definition<T>, kind, secondaryTypes)
