package app.base

/** androidx.lifecycle.ViewModel under the invented name some view models extend. */
typealias ViewModelInstance = androidx.lifecycle.ViewModel
