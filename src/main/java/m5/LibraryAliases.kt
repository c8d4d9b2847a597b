package m5

// androidx.lifecycle under its minified package name (m5 = androidx.lifecycle).

typealias c1_2 = androidx.lifecycle.ViewModelProvider.Factory
typealias LifecycleOwner = androidx.lifecycle.LifecycleOwner
