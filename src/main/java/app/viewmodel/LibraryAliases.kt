package app.viewmodel

/** androidx ViewModel under the name its subclasses here extend. */
typealias ViewModelInstance = androidx.lifecycle.ViewModel
