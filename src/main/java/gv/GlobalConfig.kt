package gv

/**
 * The global configuration that DefinitionFactory kind 15 builds (after looking up the request helper, which it does not
 * keep; LambdaDispatcher 16, not built, binds it as GvService). No file declares it: written from that one caller.
 */
class GlobalConfig
