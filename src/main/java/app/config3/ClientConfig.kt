package app.config3

/**
 * Declared in no file. Its callers, the root graph (NavigationLambda 8) and navgraph/NavGraph.kt, which binds that entry
 * as it does, name only the class: the Koin lazy made once for the track order entry (InjectedScreenContent 3), which no
 * screen reads.
 */
class ClientConfig
