/*
 * Applies a result to the shared items list according to kind. Kinds 0 to 2 copy balance, bill and
 * due-date fields from a SuperViewResponse into the TopBarItem whose msisdn matches. Any other
 * kind casts the result to String and appends it to the list. For each response entry, only the
 * first matching item is updated.
 */
package app.dashboard2

import response.BaseResponse as ApiResponse
import app.topbar.TopBarItem
import app.superview.SuperViewResponse

class ResultHandler(
    private val kind: Int,
    private val items: ArrayList<*>
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            // For these kinds the result must be a SuperViewResponse or null, and a null result
            // leaves items unchanged.
            0, 1, 2 -> applyDetails(result as ApiResponse?)
            else -> (items as ArrayList<Any?>).add(result as String)
        }
    }

    private fun applyDetails(result: ApiResponse?) {
        if (result != null) {
            val list = (result as SuperViewResponse).list
            if (list != null) {
                for (f in list) {
                    var match: TopBarItem? = null
                    for (i in items) {
                        if ((i as TopBarItem).msisdn == f?.msisdn) {
                            match = i
                            break
                        }
                    }
                    if (match != null) {
                        val superView = match.superView
                        // Example: amountLbl "Due" and amount "120" give "Due 120", and if both
                        // are null the result is a single space.
                        superView?.balance = "${f?.amountLbl ?: ""} ${f?.amount ?: ""}"
                        superView?.paidBillLabel = f?.message
                        superView?.showError = !f?.message.isNullOrBlank()
                        superView?.validDate = f?.dueDate
                        superView?.validDateLabel = f?.dueDateLbl
                        superView?.errorMessage = f?.billPaidLbl
                    }
                }
            }
        }
    }
}
