package app.settings2

/**
 * DefinitionFactory kind 10's SettingsRepository (LambdaDispatcher 16, not built, binds it as SettingsProvider), in no file: the settings repository built on the request helper (*guess*).
 */
typealias SettingsRepository = app.billing.SettingContentRepository
