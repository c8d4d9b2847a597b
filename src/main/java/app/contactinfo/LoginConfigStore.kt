package app.contactinfo

/** The app config as the log-in screen reads it: screen entries by name, each with its fields. */
class LoginConfigStore(var config: LoginAppConfig? = null)

class LoginAppConfig(val screens: List<LoginScreenConfig?>? = null)

class LoginScreenConfig(val name: String? = null, val fields: List<String>? = null)
