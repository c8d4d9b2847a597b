package data

/** The repository the duplicate SIM confirm sheet injects (app/ixvivan/IxviVanMainScreen.kt): the user's own numbers. */
typealias AppRepository = app.repository.NumberRepository
