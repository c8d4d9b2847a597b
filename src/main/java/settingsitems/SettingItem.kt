package settingsitems

/**
 * One row of the settings screen's app section, built by SettingsListLoader from the settings menu: its tile name, what
 * the row shows on its end ("switch" for a toggle, the language name, or "lefIcon" for an arrow) and the menu identifier.
 */
data class SettingItem(val title: String?, val value: String?, val identifier: String?)

/**
 * One row of the settings screen's privacy section: its tile name, an optional description and icon (only provisioning
 * settings carries them) and the menu identifier.
 */
data class PrivacyItem(val title: String?, val description: String?, val icon: String?, val identifier: String?)
