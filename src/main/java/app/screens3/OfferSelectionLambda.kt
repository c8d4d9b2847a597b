/*
 * Acts on a chosen offer search result only when the shared flag is set and offers are shown. It
 * hands the offer's attributes to PaymentController, which stores them in a view model or
 * repository and then navigates. The flag arrives as a Ref.BooleanRef, so its value is read when
 * the lambda is invoked, not when it is built.
 */
package app.screens3

import ixsavex.response.OfferSearchResultResponse
import text.StringUtils2
import kotlin.jvm.internal.Ref

/**
 * Routes a search result by its service. Matching ignores case and is checked in order: VAS,
 * bolton, Ixvezo. A service naming several of these takes the first match.
 */
class OfferSelectionLambda(
    private val flagRef: Ref.BooleanRef,
    private val showOffers: Boolean,
    private val selection: OfferSearchResultResponse?,
    private val controller: PaymentController
) {
    operator fun invoke() {
        // Both gates must pass. If either is false, or the selection or its attributes are null,
        // the call does nothing.
        if (flagRef.element) {
            if (showOffers) {
                val selectedOffer = selection
                val selected = selectedOffer
                selected.toString()
                if (selected?.offerAttributes != null) {
                    when {
                        // A null service makes all three checks compare null with true, so the
                        // result falls through to the else branch.
                        selected.offerAttributes?.service?.let {
                            StringUtils2.contains(it, "VAS", true)
                        } == true -> {
                            controller.selectBillAndNavigate(selected.offerAttributes)
                        }

                        selected.offerAttributes?.service?.let {
                            StringUtils2.contains(it, "bolton", true)
                        } == true -> {
                            controller.selectBillItem(selected.offerAttributes)
                        }

                        selected.offerAttributes?.service?.let {
                            StringUtils2.contains(it, "Ixvezo", true)
                        } == true -> {
                            // The selection is saved as true if any of the selected, enabled or
                            // default flags equals "1", ignoring case. A null flag counts as
                            // false, because a null receiver never equals a non-null string. For
                            // example, flags null, "0" and "1" give true.
                            val saveOfferSelection =
                                selected.offerAttributes?.attributes?.offerSelectedFlag.equals(
                                    "1",
                                    true
                                ) || selected.offerAttributes?.attributes?.offerEnabledFlag.equals(
                                    "1",
                                    true
                                ) || selected.offerAttributes?.attributes?.offerDefaultFlag.equals("1", true)



                            // This path always passes true as the search flag, unlike callers that
                            // pass their own value.
                            controller.saveIxveZoSelection(
                                selected.offerAttributes,
                                saveOfferSelection,
                                true
                            )

                        }

                        else -> {
                            // Any other service, including a null one, stores the offer in the
                            // payment repository and opens the packages details screen, the same
                            // steps as PaymentController.saveSelectedOffer.
                            controller.getPaymentRepository.selectOffer(
                                selected.offerAttributes
                            )
                            controller.getNavigator.navigate(
                                PackagesDetailsScreen.instance.destination.route(),
                                null,
                                false,
                                ""
                            )
                        }
                    }


                }

            }


        }


    }
}
