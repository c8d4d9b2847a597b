package app.contactinfo

/** The app config as the log-in and offer screens read it: screen entries by name, each with its fields, notice and sections. */
class LoginConfigStore(var config: LoginAppConfig? = null)

class LoginAppConfig(val screens: List<LoginScreenConfig?>? = null)

class LoginScreenConfig(
    val name: String? = null, val fields: List<String>? = null,
    val banner: ScreenBannerConfig? = null, val sections: List<ScreenSectionConfig?>? = null
)

/** A screen's notice: shown when enabled is "true", with its message and link. */
class ScreenBannerConfig(val enabled: String? = null, val message: String? = null, val link: String? = null)

class ScreenSectionConfig(val id: String? = null)
