package di.binding

/** Koin's instance factories: a new instance per get (factory {}) and one shared instance (single {}). */
typealias FactoryBinding<T> = org.koin.core.instance.FactoryInstanceFactory<T>
typealias SingletonBinding<T> = org.koin.core.instance.SingleInstanceFactory<T>
