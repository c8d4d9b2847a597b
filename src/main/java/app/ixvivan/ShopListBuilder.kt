/*
 * Fills a LazyListScope with the sections of one of three screens, chosen by which constructor
 * built the object. Each constructor stores a variant tag and puts its arguments into shared
 * untyped fields, which invoke casts back according to that tag, so the constructor assignments
 * and the casts must stay in step. Sections are added in code order, most of them wrapped by
 * k1.b_2 and passed with the scope to h7.a_2.j. Variant 2 hands everything to a fresh
 * PaymentsListBuilder.
 */
package app.ixvivan

import k0.n
import ad.mob.dto.NativeAdResponse
import app.ads3.NativeAdState
import app.account.ui.AccountSectionContent
import app.account.ui.HelpSupportContent
import app.home.AccountViewModel
import app.listing.Item
import actions.ScreenComposables
import app.offers2.OffersViewModel
import app.ui.screens.ComposeContentLambda
import app.rewards.ScreenButtonLambda
import app.singletons.ListSingletons
import app.dalmera.ui.ItemSection
import app.sort2.ScreenContentLambda
import app.sync.UserData
import app.sync.ValidationData
import app.sync.OtpViewModel
import app.payment.ui3.IndexedListAction
import app.payment.ui3.PaymentsItemContent
import app.payment.ui3.ScreenLambda
import ixsavex.response.OfferInnerResponseItem
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableLongState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import unnamed.PackageListLambda
import unnamed.ScreenContentLambda as UnnamedScreenContentLambda
import kotlin.jvm.internal.Ref

class ShopListBuilder : Function1<LazyListScope, Unit> {
    /**
     * Set only by the constructors to 0, 1 or 2; invoke treats any value other than 0 and 1 the
     * same as 2.
     */
    private var variant: Int = 0
    /**
     * This field and the ones below hold different types per variant: for example, actions is an
     * ArrayList in variant 0, a NativeAdResponse in variant 1 and a Ref.ObjectRef in variant 2, so
     * a mismatched cast throws ClassCastException.
     */
    private var items: Any? = null
    private var state: Any? = null
    private var extraItems: Any? = null
    private var actions: Any? = null
    private var handler: Any? = null
    private var headerItems: Any? = null
    private var query: String? = null
    private var lazyState: Any? = null

    constructor(
        lazy: Lazy<Unit>,
        userData: UserData,
        validation: ValidationData,
        otp: OtpViewModel,
        s: String?,
        entries: ArrayList<Any?>,
        textState: MutableState<String>,
        longState: MutableLongState,
    ) {
        // Variant 0 stores user data, validation and the OTP model in items, state and extraItems,
        // then entries, text state and long state in actions, handler and headerItems.
        variant = 0
        this.items = userData
        this.state = validation
        this.extraItems = otp
        this.query = s
        this.lazyState = lazy
        this.actions = entries
        this.handler = textState
        this.headerItems = longState
    }

    constructor(
        topItems: List<OfferInnerResponseItem>,
        model: OffersViewModel,
        categoryItems: List<Item>?,
        lazy: Lazy<Unit>,
        adResponse: NativeAdResponse,
        adState: NativeAdState,
        packages: List<Item>,
        s: String?,
    ) {
        // Variant 1 stores the top offers, the offers model and the category items in items, state
        // and extraItems, then the ad response, ad state and packages in actions, handler and
        // headerItems.
        variant = 1
        this.items = topItems
        this.state = model
        this.extraItems = categoryItems
        this.query = s
        this.lazyState = lazy
        this.actions = adResponse
        this.handler = adState
        this.headerItems = packages
    }

    constructor(
        stateList: SnapshotStateList,
        lazy: Lazy<Unit>,
        firstRef: Ref.ObjectRef<*>,
        secondRef: Ref.ObjectRef<Int>,
        thirdRef: Ref.ObjectRef<Int>,
        sections: List<Unit>,
        accountModel: AccountViewModel,
        s: String?,
    ) {
        // Variant 2 stores its arguments in the same order that invoke later passes them to
        // PaymentsListBuilder.
        variant = 2
        this.items = stateList
        this.state = firstRef
        this.extraItems = secondRef
        this.query = s
        this.lazyState = lazy
        this.actions = thirdRef
        this.handler = sections
        this.headerItems = accountModel
    }

    override fun invoke(scope: LazyListScope) {
        when (variant) {
            0 -> {
                val userData = items as UserData
                val validation = state as ValidationData
                val otp = extraItems as OtpViewModel
                val s = query
                val entries = actions as ArrayList<Any?>
                val textState = handler as MutableState<String?>
                val longState = headerItems as MutableLongState
                val lazy = lazyState as Lazy<Unit>
                // The header, the content block and the payment block are added one after another
                // in this order.
                val header = UnnamedScreenContentLambda(lazy, 5)
                h7.a_2.j(scope, null, k1.b_2(header, true, 1881386279), 3)

                val content = ComposeContentLambda(userData, validation, otp, s, lazy, 1)
                h7.a_2.j(scope, null, k1.b_2(content, true, 557184542), 3)

                val payment =
                    PaymentScreenLambda(validation, otp, userData, entries, textState, longState, lazy, 0)
                h7.a_2.j(scope, null, k1.b_2(payment, true, 158471775), 3)
                Unit
            }
            1 -> {
                val collection = items as List<OfferInnerResponseItem?>
                val model = state as OffersViewModel
                val iterable = extraItems as List<Item?>?
                val adResponse = actions as NativeAdResponse
                val adState = handler as NativeAdState
                val s = query
                val packages = headerItems as List<Item?>
                val lazy = lazyState
                // The featured block is added only when there is at least one top offer.
                if (!collection.isEmpty()) {
                    val featured = ScreenComposables(collection, model, lazy, 3)
                    h7.a_2.j(scope, null, k1.b_2(featured, true, -486536671), 3)
                }

                // The ad block is always added, whatever the ad state holds.
                val ad = ItemSection(adResponse, adState, 2)
                h7.a_2.j(scope, null, k1.b_2(ad, true, 1921299292), 3)

                val packageList = PackageListLambda(packages, model, lazy, 1)
                // The package list goes through h7.a_2.x rather than h7.a_2.j and is added even
                // when the package list is empty.
                h7.a_2.x(scope, k1.b_2(packageList, true, 1839932368))

                if (model.showExtraSection) {
                    val button = ScreenButtonLambda(lazy as Lazy<Unit>, 13)
                    h7.a_2.j(scope, null, k1.b_2(button, true, -662263734), 3)
                }

                // Items whose category matches the query
                if (iterable != null) {
                    // A null category list skips the whole matching block; otherwise matches are
                    // gathered first and then emitted in a second loop, keeping their source
                    // order.
                    val matches = ArrayList<Any?>()
                    for (element in iterable) {
                        val item = element as Item?
                        if (item != null) {
                            val category = (item as OfferInnerResponseItem).category
                            // Items with a null category are never compared, so they never match;
                            // every other category is checked against the query s through
                            // ao.k_2.L0 with the flag true.
                            if (category != null) {
                                if (ao.k_2.L0(category, s, true)) {
                                    matches.add(element)
                                }
                            }
                        }
                    }
                    val size = matches.size
                    var index = 0
                    while (index < size) {
                        // Each match gets its own entry: for category items [A, null, B] where
                        // only A's category passes the check, one entry is added, for A.
                        val match = matches.get(index++) as Item?
                        if (match != null) {
                            val entry = ScreenContentLambda(
                                28,
                                match,
                                model
                            )
                            h7.a_2.j(scope, null, k1.b_2(entry, true, -1672838083), 3)
                        }
                    }
                }

                // The footer from ListSingletons is added last, after any matches, and is passed
                // as it is, without going through k1.b_2.
                h7.a_2.j(
                    scope,
                    null,
                    ListSingletons.footerItem,
                    3
                )
            }
            else -> {
                // This builds a new PaymentsListBuilder from the stored fields on every call and
                // runs it on the same scope.
                PaymentsListBuilder(items as SnapshotStateList<*>, lazyState as Lazy<Unit>, state as Ref.ObjectRef<*>, extraItems as Ref.ObjectRef<Int>,
                    actions as Ref.ObjectRef<Int>, handler as List<Unit>, headerItems as payments.PaymentsViewModel, query).invoke(scope)
            }
        }
    }
}
