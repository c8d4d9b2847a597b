package app.support

/** The support view model under the name InfrastructureDefinitions 23 builds it by (CallbackLambdas 14 binds it as that). */
typealias SupportRepository = app.session7.SupportViewModel
