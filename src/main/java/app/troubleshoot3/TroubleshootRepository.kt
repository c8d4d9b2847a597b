package app.troubleshoot3

/**
 * DefinitionFactory kind 16's TroubleshootRepository (LambdaDispatcher 16, not built, binds it as TroubleshootService), in no file: what the troubleshooting and feedback calls run on (*guess*).
 */
typealias TroubleshootRepository = session.SessionProvider
