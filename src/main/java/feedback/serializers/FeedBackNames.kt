package feedback.serializers

import work.space.superapp.data.remote.dto.troubleshooting.resposne.feedback.AnswerResponse

/** The feedback answer under the names StateCollector reads: the tree's FeedBackDataResponse (its "questions"
 *  object is the answer: text = answerText, answer = the answers it offers). */
typealias FeedBackDataResponse = work.space.superapp.data.remote.dto.troubleshooting.resposne.feedback.FeedBackDataResponse

val FeedBackDataResponse.answer: AnswerResponse? get() = questions
val AnswerResponse.answerText: String? get() = text
val AnswerResponse.questions get() = answer
