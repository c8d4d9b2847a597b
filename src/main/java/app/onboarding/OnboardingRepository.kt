package app.onboarding

/**
 * DefinitionFactory kind 8's OnboardingRepository (LambdaDispatcher 16, not built, binds it as OnboardingConfig), in no file: what the onboarding calls are made through, FlowConfig beside it (*guess*).
 */
typealias OnboardingRepository = FlowConfig
