package app.request

/** The request headers model under the name the Koin definitions (DefinitionFactory 7, LambdaDispatcher 16) use. */
typealias RequestHeadersModel = work.space.superapp.domain.models.base.RequestHeadersModel
