package m5

// androidx.lifecycle under its minified package name (m5 = androidx.lifecycle).

/** androidx.lifecycle.ViewModel under the invented name some view models extend. */
typealias ViewModelInstance = androidx.lifecycle.ViewModel

typealias c1_2 = androidx.lifecycle.ViewModelProvider.Factory
typealias j_2 = androidx.lifecycle.HasDefaultViewModelProviderFactory
typealias LifecycleOwner = androidx.lifecycle.LifecycleOwner
