package app.services

/**
 * A start-up dependency that StartupHelper looks up lazily from Koin; nothing reads a member of it,
 * so it declares none.
 */
class ServiceHolder
