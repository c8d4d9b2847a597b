/*
 * Casts the node to a carousel list response and, if its carousel list is non-null, makes that
 * list the checkout state; a null node changes nothing.
 */
package app.sync

import app.base.first.SecondBaseNode
import app.carousel2.GetCarousalListResponse as CarousalListResponse

class SyncContactsLambda(private val contacts: SecondBaseNode?, private val simController: CheckoutViewModel) {
    suspend operator fun invoke() {
        (contacts as CarousalListResponse?)?.genericCarousalList?.let { list ->
            simController.checkoutState.update { list }
        }
    }
}
