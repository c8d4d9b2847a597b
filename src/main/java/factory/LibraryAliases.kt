package factory

/** Koin's single {} instance factory, under the name the compiled module body uses. */
typealias Definition<T> = org.koin.core.instance.SingleInstanceFactory<T>
