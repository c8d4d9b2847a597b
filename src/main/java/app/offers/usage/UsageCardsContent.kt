/*
 * Builds usage card content from one lambda class used at two levels: kind 0 wraps a nested
 * instance of kind 1 in a full-width card. Kind 1 draws nothing when usage is null. Otherwise it
 * shows a validity item card built from bundles. Then it shows one item card each for the onnet,
 * offnet, sms, data and social lists read from usage as UsageBalances. Each list is mapped to Int
 * and passed through gn.f_2.u0, and its first element becomes the card's initial selection. The
 * same cardState is passed to every item card.
 */
package app.offers.usage

import app.calvivo.screen.MyobListItem
import app.calvivo.screen.OfferViewModel
import androidx.compose.runtime.Composer
import spacing.AppUtils
import work.space.superapp.data.remote.dto.myob.response.ValidityItemResponse
import app.theme.ColorTokens
import app.rewards.model.o_2
import app.language.LocalizedLabels
import myob.response.UsageBalances
import z0.k8_2
import c1.*

/**
 * Content lambda with two forms picked by kind: 0 draws the outer card, and any other value draws
 * the rows inside it. composerArg must be an Composer and changedArg an Int, or the casts throw
 * ClassCastException.
 */
class UsageCardsContent(
    @JvmField val usage: ValidityItemResponse?,
    @JvmField val bundles: List<Int>,
    @JvmField val translations: LocalizedLabels,
    @JvmField val cardState: OfferViewModel,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any> {

    // scope is never read; composerArg and changedArg are cast at the top of each branch.
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The body runs only if composer.Q returns true for the low bit of changed and the
                // masked check; otherwise composer.T is called.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    AppUtils.verticalSpace(20, composer, 6)
                    val colors = k8_2.r(ColorTokens.colorPrimary, composer, 6)
                    val elevation = k8_2.s(62, 2)
                    val shape = q0.f_2.b(10f)
                    // k8_2.d gets a full-width modifier, the shape, colors and elevation built
                    // above, and as content a UsageCardsContent with kind 1 carrying the same four
                    // fields, which draws the rows.
                    k8_2.d(
                        androidx.compose.foundation.layout.c_2.d(o_2.b, 1.0f),
                        shape,
                        colors,
                        elevation,
                        null,
                        k1.h_2.d(-1264757440, UsageCardsContent(usage, bundles, translations, cardState, 1), composer),
                        composer,
                        196614,
                        16
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Same gate as the kind 0 branch.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // usage is read once into current so the null check and the later cast to
                    // UsageBalances act on the same value.
                    val current = usage
                    // With no usage no rows are drawn, not even the validity card.
                    if (current == null) {
                        composer.Z(1359465011)
                    } else {
                        composer.Z(1359465012)
                        composer.Z(43849170)
                        // The validity card appears only when bundles has entries; its preselected
                        // value comes from cardState.selectedValidity as a nullable Int.
                        if (bundles.isNotEmpty()) {
                            composer.Z(862257395)
                            val myobListItem2 = MyobListItem(
                                com.telmetec.R.drawable.validity_myob,
                                translations.getLabel("COMMON_SCREEN_days"),
                                ao.i_2.I0(translations.getLabel("COMMON_SCREEN_lbl_validity"), ":", ""),
                                bundles,
                                cardState.selectedValidity.value as Int?,
                                "validity"
                            )
                            UsageComposables.MyobItemCard(myobListItem2, cardState, composer, 0)
                        } else {
                            composer.Z(859864567)
                        }
                        // Each section closes two groups with composer.q(false), matching the two
                        // composer.Z calls that open it on either branch.
                        composer.q(false)
                        composer.q(false)

                        // The cast requires usage to be a UsageBalances; any other
                        // ValidityItemResponse throws ClassCastException here.
                        val balances = current as UsageBalances

                        // A null list and an empty list both skip the section.
                        var onnet = balances.onnet?.map { it.toInt() }
                        composer.Z(43882079)
                        if (!onnet.isNullOrEmpty()) {
                            composer.Z(579500801)
                            // Unlike the offnet, sms, data and social sections, onnet does not
                            // call cardState.setDefaultSelection(false) first.
                            onnet = gn.f_2.u0(onnet)
                            // The [0] read relies on gn.f_2.u0 returning a non-empty list for the
                            // non-empty input checked above.
                            val firstOnnet = onnet[0]
                            // The last string tags the item as onnet; each section passes its own
                            // tag.
                            val myobListItem3 = MyobListItem(
                                com.telmetec.R.drawable.call_myob,
                                translations.getLabel("USAGE_SUMMARY_SCREEN_lbl_Mins"),
                                translations.getLabel("COMMON_SCREEN_lbl_onnet_mins"),
                                onnet,
                                firstOnnet,
                                "onnet"
                            )
                            UsageComposables.MyobItemCard(myobListItem3, cardState, composer, 0)
                        } else {
                            composer.Z(576079982)
                        }
                        composer.q(false)
                        composer.q(false)

                        var offnet = balances.offnet?.map { it.toInt() }
                        composer.Z(43923808)
                        if (!offnet.isNullOrEmpty()) {
                            composer.Z(-1485574395)
                            // setDefaultSelection(false) runs during composition on every pass
                            // that has offnet values, before the card is built.
                            cardState.setDefaultSelection(false)
                            offnet = gn.f_2.u0(offnet)
                            val firstOffnet = offnet[0]
                            val myobListItem4 = MyobListItem(
                                com.telmetec.R.drawable.call_myob,
                                translations.getLabel("USAGE_SUMMARY_SCREEN_lbl_Mins"),
                                translations.getLabel("COMMON_SCREEN_lbl_offnet_mins"),
                                offnet,
                                firstOffnet,
                                "offnet"
                            )
                            UsageComposables.MyobItemCard(myobListItem4, cardState, composer, 0)
                        } else {
                            composer.Z(-1490288689)
                        }
                        composer.q(false)
                        composer.q(false)

                        var sms = balances.sms?.map { it.toInt() }
                        composer.Z(43969858)
                        if (!sms.isNullOrEmpty()) {
                            composer.Z(744310048)
                            cardState.setDefaultSelection(false)
                            sms = gn.f_2.u0(sms)
                            val firstSms = sms[0]
                            val myobListItem5 = MyobListItem(
                                com.telmetec.R.drawable.sms_myob,
                                translations.getLabel("COMMON_SCREEN_lbl_sms"),
                                translations.getLabel("COMMON_SCREEN_lbl_sms"),
                                sms,
                                firstSms,
                                "sms"
                            )
                            UsageComposables.MyobItemCard(myobListItem5, cardState, composer, 0)
                        } else {
                            composer.Z(738168080)
                        }
                        composer.q(false)
                        composer.q(false)

                        // The data list is sorted before its group starts
                        val data = balances.data?.map { it.toInt() }?.let { gn.f_2.u0(it) }
                        composer.Z(44014515)
                        if (!data.isNullOrEmpty()) {
                            composer.Z(-1320771472)
                            cardState.setDefaultSelection(false)
                            val firstData = data[0]
                            val myobListItem6 = MyobListItem(
                                com.telmetec.R.drawable.data_myob,
                                translations.getLabel("COMMON_SCREEN_lbl_gbs"),
                                translations.getLabel("COMMON_SCREEN_lbl_data"),
                                data,
                                firstData,
                                "data"
                            )
                            UsageComposables.MyobItemCard(myobListItem6, cardState, composer, 0)
                        } else {
                            composer.Z(-1328297807)
                        }
                        composer.q(false)
                        composer.q(false)

                        var social = balances.social?.map { it.toInt() }
                        composer.Z(44056462)
                        if (!social.isNullOrEmpty()) {
                            composer.Z(909118582)
                            cardState.setDefaultSelection(false)
                            social = gn.f_2.u0(social)
                            val firstSocial = social[0]
                            // Social reuses the data icon and the gbs unit label, with its own
                            // social title.
                            val myobListItem7 = MyobListItem(
                                com.telmetec.R.drawable.data_myob,
                                translations.getLabel("COMMON_SCREEN_lbl_gbs"),
                                translations.getLabel("BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_social"),
                                social,
                                firstSocial,
                                "social"
                            )
                            UsageComposables.MyobItemCard(myobListItem7, cardState, composer, 0)
                        } else {
                            composer.Z(900291890)
                        }
                        composer.q(false)
                        composer.q(false)
                    }
                    // Closes the group opened by either composer.Z call at the null check.
                    composer.q(false)
                } else {
                    composer.T()
                }
                return Unit
            }
        }
    }
}
