package app.di

import android.MyApplication
import app.net.tls.NetworkModules
import org.koin.core.module.Module
import org.koin.dsl.module
import work.space.superapp.data.common.module.network

/** The app's Koin modules (those MyApplication starts) under one root: what AccountManager.clearCache drops and registers again. */
object DependencyRoot {
    @JvmField
    val root: Module = module { includes(NetworkModules.httpClient, network, MyApplication.startModule) }
}
