package app.scope

import org.koin.core.qualifier.Qualifier

/** Koin's ScopeRegistry.rootScopeQualifier ("_root_"), under the names the compiled module bodies use. */
object ScopeRegistry {
    val rootKey: Qualifier get() = org.koin.core.registry.ScopeRegistry.rootScopeQualifier
    val rootQualifier: Qualifier get() = rootKey
}
