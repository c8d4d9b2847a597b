package app.fnf

/**
 * DefinitionFactory kind 25's FnfRepository (LambdaDispatcher 16, not built, binds it as FnfService), in no file: the family & friends client beside it (*guess*).
 */
typealias FnfRepository = FnfClient
