package app.scope

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

/** Koin's root scope qualifier ("_root_", ScopeRegistry.rootScopeQualifier), under the names the compiled module bodies use. */
object ScopeRegistry {
    val rootKey: Qualifier = StringQualifier("_root_")
    val rootQualifier: Qualifier get() = rootKey
}
