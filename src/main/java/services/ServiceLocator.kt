package services

import app.biometric3.ApiHelper

/** The settings screens' repository: the ApiHelper their requests (settings pages, menu, language) go through. */
class ServiceLocator(val apiHelper: ApiHelper) {
    val service = AppService(apiHelper.context)
}
