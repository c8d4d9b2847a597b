/*
 * Mutable record of a profile's identity, location and network details, with every field held as a
 * String.
 */
package app.analytics4

data class CdpEventsData(
    var profileId: String,
    var msisdn: String,
    var city: String,
    var latitude: String,
    var longitude: String,
    var connectivity: String,
    var signalStrength: String
)
