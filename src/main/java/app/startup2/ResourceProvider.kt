package app.startup2

/**
 * App-wide holder of the ad configuration (the AdMob content answer, general/get/adMobContent):
 * screens look up their ad units in [adsConfig]. Registered as a Koin single.
 */
class ResourceProvider {
    /** The last ad configuration loaded; null until one arrives. */
    var adsConfig: Any? = null
    var offerConfig: Any? = null
    /** The screens' sections with their banners (read by the exclusive offers list); null until one arrives. */
    var sectionsConfig: SectionsConfig? = null
}

class SectionsConfig(val sections: List<ConfigSection?>? = null)

class ConfigSection(val key: String? = null, val banners: List<SectionBanner?>? = null)

/** A section's banner: shown when enabled is "true", small or large by size. */
class SectionBanner(val bannerId: String? = null, val enabled: String? = null, val size: String? = null)
