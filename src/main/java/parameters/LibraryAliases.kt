package parameters

/** Koin's ParametersHolder (the parameters passed to a definition). */
typealias ParameterList = org.koin.core.parameter.ParametersHolder
