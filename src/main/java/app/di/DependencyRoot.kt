package app.di

import android.MyApplication
import app.net.tls.NetworkModules
import org.koin.core.module.Module
import org.koin.dsl.module

/** The app's Koin modules under one root: what AccountManager.clearCache drops and registers again. */
object DependencyRoot {
    @JvmField
    val root: Module = module { includes(NetworkModules.httpClient, MyApplication.startModule) }
}
