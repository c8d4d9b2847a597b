package app.di

import app.biometric.BiometricAuthenticator
import app.contactinfo.ContactDetailsViewModel
import app.contactinfo.ContactInfoViewModel
import app.contactinfo.FormStateHolder
import app.contactinfo.ProfileUpdateViewModel
import app.startup2.ResourceProvider
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/** What the log-in screens inject: their view models, the biometric prompt and the ad configuration. */
object LoginModule {
    @JvmField
    val module: Module = module {
        viewModelOf(::ContactDetailsViewModel)
        viewModelOf(::ProfileUpdateViewModel)
        viewModelOf(::ContactInfoViewModel)
        viewModelOf(::FormStateHolder)
        single { BiometricAuthenticator() }
        single { ResourceProvider() }
    }
}
