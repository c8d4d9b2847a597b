/*
 * Submits query as a question through controller.service and collects the response into a
 * ResponseCollector with callback, controller and 13. SearchStartLambda runs before any value
 * arrives.
 */
package app.search

import app.contactinfo.ProfileUpdateHandler
import question.QuestionSubmitModel
import app.response.ResponseCollector
import kotlinx.coroutines.flow.onStart
import kotlin.jvm.internal.Ref

internal class SearchQueryLambda(
    private val controller: SearchController,
    private val query: String,
    private val callback: ProfileUpdateHandler
) : suspend () -> Unit {
    override suspend fun invoke() {
        // profileState starts false. It and receivedJson are each handed to the collector twice.
        val profileState = Ref.BooleanRef()
        val receivedJson = Ref.ObjectRef<String>()
        // Gives receivedJson a non-null starting value before the collector receives the ref.
        receivedJson.element = ""

        val searchResponse = controller.service.submitQuestion(QuestionSubmitModel(query))

        searchResponse
            .onStart(SearchStartLambda())
            .collect(
                ResponseCollector(
                    profileState,
                    receivedJson,
                    profileState,
                    receivedJson,
                    callback,
                    controller,
                    13
                )
            )
    }
}
