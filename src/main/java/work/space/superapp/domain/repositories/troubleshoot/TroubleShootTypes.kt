package work.space.superapp.domain.repositories.troubleshoot

// The DTO names TroubleShootRepo uses, which no file declares here: the W tree's troubleshooting DTOs (the feedback
// submit answers with the status that SubmitFeedbackCoroutine decodes).
typealias TroubleShootRequest = work.space.superapp.data.remote.dto.troubleshooting.request.initial.TroubleShootRequest
typealias TroubleShootResponse = work.space.superapp.data.remote.dto.troubleshooting.resposne.initial.TroubleShootMainResponse
typealias FeedBackRequest = work.space.superapp.data.remote.dto.troubleshooting.request.initial.feedback.SubmitFeedBackRequest
typealias FeedBackData = work.space.superapp.data.remote.dto.troubleshooting.resposne.feedback.FeedBackDataResponse
typealias FeedBackResponse = work.space.superapp.data.remote.dto.payment.response.ChangeCardStatusResponse
