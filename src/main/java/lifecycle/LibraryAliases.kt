package lifecycle

// androidx.lifecycle under the invented names callers import (lifecycle = androidx.lifecycle).

typealias LifecycleState = androidx.lifecycle.Lifecycle.State
typealias LifecycleEvent = androidx.lifecycle.Lifecycle.Event
typealias LifecycleObserver = androidx.lifecycle.LifecycleObserver
typealias LifecycleOwner = androidx.lifecycle.LifecycleOwner
typealias ViewModel = androidx.lifecycle.ViewModel
typealias ViewModelStore = androidx.lifecycle.ViewModelStore
