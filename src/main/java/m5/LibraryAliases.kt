package m5

// androidx.lifecycle under its minified package name (m5 = androidx.lifecycle).

typealias LifecycleOwner = androidx.lifecycle.LifecycleOwner
