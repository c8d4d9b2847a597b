package app.messaging

/** ViewModelAndSingleDefinitions 27's holder, made and initialized after the token request: the session initializer (*guess*). */
typealias TokenHolder = app.remote2.SessionInitializer
