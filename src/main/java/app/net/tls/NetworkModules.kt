package app.net.tls

import app.map.ComposeLambdaDispatcher
import app.remote2.PreferenceStore
import app.scope.ScopeRegistry
import app.session.SessionRegistry
import definition.InstanceKind
import definition.TypeReference2
import instance.ReferenceRegistration

internal object NetworkModules {

    // Registers PreferenceStore as a singleton in the root scope.
    @JvmField
    val httpClient: SessionRegistry = SessionRegistry().also { module ->
        val definition = TypeReference2(
            ScopeRegistry.rootQualifier,
            PreferenceStore::class,
            ComposeLambdaDispatcher(12),
            InstanceKind.Singleton,
            emptyList()
        )
        // The definition is built and registered when NetworkModules is first initialised, so
        // loading the object is enough to add it to the module.
        module.register(ReferenceRegistration(definition))
    }

}
