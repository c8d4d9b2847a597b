package android

import android.app.Application
import app.account.AccountManager
import app.biometric3.ApiHelper
import app.dispatch3.SessionViewModel
import app.language.LocalizedLabels
import app.login2.SplashConfig
import app.navhost.NavHostState
import app.net.tls.NetworkModules
import app.search.StartupController
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import viewmodels.ViewModelHolder
import work.space.superapp.data.common.module.network

/**
 * The app's Application: starts Koin with the Android context and the app's modules before any
 * activity runs.
 */
class MyApplication : com.telmetec.ga.AnalyticsApplication() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MyApplication)
            modules(NetworkModules.httpClient, network, startModule)
        }
    }

    companion object {
        /** What the start path injects that no other module registers. */
        val startModule = module {
            viewModelOf(::ViewModelHolder)
            viewModelOf(::SessionViewModel)
            single { NavHostState(androidContext()) }
            single { LocalizedLabels() }
            // The labels' translations source (LocalizedLabels.userPreferences) and what it is built on
            single { ApiHelper(androidContext(), get(), get(), get(), get()) }
            single { SplashConfig(get()) }
            single { AccountManager(get(), get(), getKoin(), androidContext()) }
            single { support.flow.FlowRepository(get(), get()) }
            single { StartupController(get(), get(), androidContext()) }
            single { app.complaint.ComplaintService(get()) }
            single { app.plans.PlanRepository(app.fnf.FnfClient(get()), get(), app.dashboard.usage.MenuLoader(get())) }
            single { app.complaints3.ComplaintViewModel() }
            single { provisionvm.CalteTiaViewModel() }
            single { viewmodel.HelpAndSupportViewModel() }
            factory { store.locator.StoreLocatorViewModel() }
        }
    }
}
