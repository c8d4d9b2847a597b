package app.di

import org.koin.core.module.Module
import org.koin.dsl.module
import work.space.superapp.data.common.module.network

/**
 * What AccountManager.clearCache drops and registers again when a session ends: the network module, as the W tree's
 * log-out does (UserDataRepoImpl.reloadModules). The app's holders (the navigator the shown NavHost is bound to, the
 * loaded labels, the view models) stay.
 */
object DependencyRoot {
    @JvmField
    val root: Module = module { includes(network) }
}
