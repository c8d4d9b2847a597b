package app.remote2

/** The app's preference store under the name the session check's result handler (ClearNotificationStatus) injects. */
typealias SettingsStore = PreferenceStore
