/*
 * Builds the swipeable plan list, then points the swipe index at the plan matching the session's
 * current code.
 */
package app.swipe

import kotlinx.coroutines.flow.update
import app.remote2.AppSession

class ListFilterLambda(

    private val viewModel:
    SwipeViewModel

) {
    suspend fun invoke() {

        val pending =
            viewModel.pendingItems

        // Keeps plans whose status is the string "0", then drops any plan for which ao.i_2.F0 with
        // its name, "Charji" and true returns true.
        val filtered =

            viewModel.recommendationService
                .buildPlanList()

                .filter {
                    it.status == "0"
                }

                .filter { plan ->

                    !ao.i_2.F0(
                        plan.name,
                        "Charji",
                        true
                    )

                }

        pending.value = filtered

        /* Point the swipe index at the item matching the current code */

        pending.value.forEachIndexed { index, item ->

            if (
                ao.i_2.F0(
                    item.code,
                    AppSession.currentCode,
                    true
                )
            ) {

                // The loop does not stop at a match, so the last matching index wins; with no
                // match, swipeCount keeps its old value.
                viewModel.swipeCount
                    .update {
                        index
                    }

            }

        }

    }

}
