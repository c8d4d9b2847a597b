package app.config3

/**
 * Declared in no file. Its one caller, the root graph (NavigationLambda 8), names only the class: the Koin lazy it
 * makes once for the track order entry (InjectedScreenContent 3), which no screen reads.
 */
class ClientConfig
