/*
 * Sets titleState to the settings' static content, or to an empty string when it is missing.
 */
package app.billing

import settings.response.SettingContentResponse

suspend fun updateTitleCoroutine(vm: SettingsViewModel, settingsResponse: SettingContentResponse?) {
    val title = settingsResponse?.staticContent?.content ?: ""
    vm.titleState.value = title
}
