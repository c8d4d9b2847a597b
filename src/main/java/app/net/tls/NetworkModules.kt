package app.net.tls

import app.remote2.PreferenceStore
import org.koin.core.module.Module
import org.koin.dsl.module

internal object NetworkModules {

    // Registers PreferenceStore as a singleton in the root scope, built on the Android context.
    @JvmField
    val httpClient: Module = module {
        single { PreferenceStore(get()) }
    }

}
