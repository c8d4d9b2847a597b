package compose.runtime

// Compose runtime's Composer and helpers under the names callers import from this package (see runtime).

typealias Composer = androidx.compose.runtime.Composer
typealias ComposeRuntime = runtime.ComposerUtils
typealias ComposerDefaults = runtime.ComposerEmpty
typealias Effects = runtime.EffectRunner
