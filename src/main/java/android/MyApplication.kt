package android

import android.app.Application
import app.dispatch3.SessionViewModel
import app.navhost.NavHostState
import app.net.tls.NetworkModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import viewmodels.ViewModelHolder

/**
 * The app's Application: starts Koin with the Android context and the app's modules before any
 * activity runs.
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MyApplication)
            modules(NetworkModules.httpClient, startModule)
        }
    }

    companion object {
        /** What the start path injects that no other module registers. */
        val startModule = module {
            viewModelOf(::ViewModelHolder)
            viewModelOf(::SessionViewModel)
            single { NavHostState(androidContext()) }
        }
    }
}
