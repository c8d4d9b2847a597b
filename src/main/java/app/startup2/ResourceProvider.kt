package app.startup2

/**
 * App-wide holder of the ad configuration (the AdMob content answer, general/get/adMobContent):
 * screens look up their ad units in [adsConfig]. Registered as a Koin single.
 */
class ResourceProvider {
    /** The last ad configuration loaded; null until one arrives. */
    var adsConfig: Any? = null
    var offerConfig: Any? = null
}
