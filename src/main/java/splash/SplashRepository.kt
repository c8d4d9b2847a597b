package splash

/**
 * DefinitionFactory kind 5's SplashRepository (LambdaDispatcher 16, not built, binds it as SplashState), in no file: the splash requests' holder of the request helper, under the same name in login2 (*guess*).
 */
typealias SplashRepository = app.login2.SplashRepository
