/*
 * Holds the 15000 ms window shared by CacheExpiryCheck and ExpiryDelayCoroutine.
 */
package app.offers2

internal const val CacheExpiryDelay = 15000L
