package shared

// The request and state names TroubleShootUseCase imports from this package: the requests TroubleShootRepo takes and
// the feedback state InputViewModel holds.
typealias TroubleShootRequestBody = work.space.superapp.domain.repositories.troubleshoot.TroubleShootRequest
typealias FeedBackRequestBody = work.space.superapp.domain.repositories.troubleshoot.FeedBackRequest
typealias FeedbackState = feedback.FeedbackState
