package lifecycle

// androidx.lifecycle under the invented names callers import (lifecycle = androidx.lifecycle).

typealias LifecycleState = androidx.lifecycle.Lifecycle.State
typealias LifecycleEvent = androidx.lifecycle.Lifecycle.Event
typealias LifecycleObserver = androidx.lifecycle.LifecycleObserver
typealias LifecycleOwner = androidx.lifecycle.LifecycleOwner
typealias ViewModel = androidx.lifecycle.ViewModel
typealias ViewModelStore = androidx.lifecycle.ViewModelStore
typealias ViewModelStoreOwner = androidx.lifecycle.ViewModelStoreOwner
typealias HasDefaultViewModelProviderFactory = androidx.lifecycle.HasDefaultViewModelProviderFactory

/** LifecycleEventObserver (onStateChanged(source, event)) and its source. */
typealias LifecycleListener = androidx.lifecycle.LifecycleEventObserver
typealias LifecycleSource = androidx.lifecycle.LifecycleOwner
