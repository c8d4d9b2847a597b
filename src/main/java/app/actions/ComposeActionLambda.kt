/*
 * Packs one of eleven composable calls into a single Function2<Composer, Int, Unit>, so any of
 * them can be handed over wherever such a content lambda is expected. Each constructor fills the
 * three untyped slots and the flag, and either fixes id itself or takes it from the caller. invoke
 * then switches on id and casts the slots to whatever the selected composable takes. A slot of the
 * wrong type is therefore not caught at construction and only throws when invoke runs that branch.
 */
package app.actions

import account.ManageAccountState
import app.billpay.ui.BillPaymentViewModel
import app.carousel2.GetCarousalItemListResponse as CarousalItem
import changelanguage.LanguageSheets
import app.checkout.model.BlazeDeviceCardData
import app.executor2.ScreenComposablesKt
import dimens.Dimensions
import ui.helpsupport.HelpSupportComposables
import items.Item
import items.ItemDetails
import app.language.LocalizedLabels
import z80.ManageAccountScreens
import app.motion.ScreenHelpers
import app.profile.model.ProfileDataModel
import profileactions.ProfileDataModelLambda
import app.provisioning.UpgradePrompt
import app.recharge.ui2.showAddCardConfirmation
import app.ixvivan.ScreenContentLambda
import app.payment.checkout.BundleSubscribeButton
import app.model.fourth.TaxCalculatorItemResponse
import app.ui.ComposeHelpers
import app.theme.ColorTokens
import navigation.savable.UserProfileDetails
import c1.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Shared composable lambda: id selects the composable to call, the other fields carry its arguments.
class ComposeActionLambda : Function2<Composer, Int, Unit> {
    /**
     * Picks the branch in invoke: 0 through 10 each have their own branch, and every other value,
     * negatives included, falls through to the manage-account screen.
     */
    val id: Int
    /**
     * Untyped slot: which argument it carries depends on id, so the constructor used and the
     * branch that reads it must agree on its order.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val flag: Boolean

    /**
     * The flags argument is not stored, and none of the other constructors store theirs either;
     * the caller passes id, which must match how the slots are filled.
     */
    constructor(first: Any?, second: Any?, third: Any?, flag: Boolean, flags: Int, id: Int) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
        this.flag = flag
    }

    /**
     * Casts to generic function types check only the interface at runtime, so a callback with the
     * wrong parameter type fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (id) {
            0 -> {
                // Most direct calls pass c1.c_2.u(1) as the last argument rather than forwarding
                // changed; only id 7 passes a different constant.
                ComposeHelpers.TaxCalculatorItemRow(
                    flag,
                    first as Function1<Any?, Unit>,
                    second as Function1<Any?, Unit>,
                    third as TaxCalculatorItemResponse,
                    composer,
                    c1.c_2.u(1)
                )
            }

            // The item comes from third and the callbacks from first and second, the layout that
            // the Item constructor further down sets up for id 1.
            1 -> {
                ScreenHelpers.ItemRow(
                    third as Item,
                    first as Function1<Any?, Unit>,
                    second as Function1<Any?, Unit>,
                    flag,
                    composer,
                    c1.c_2.u(1)
                )
            }

            // The view model and title are cast before the Q check, so a wrong slot type throws
            // even on the path that skips content.
            2 -> {
                val viewModel = first as BillPaymentViewModel
                val title = second as String
                // Q gets bit 0 of changed and whether bits 0-1 differ from 2: changed=2 gives (0,
                // false) and changed=3 gives (1, true); when it returns false, only composer.T()
                // runs.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // The labels are held as a Lazy in third and read through value inside the
                    // block given to runtime.compose, whereas id 3 receives them directly.
                    runtime.compose(composer) { BundleSubscribeButton(
                        (third as Lazy<*>).value as LocalizedLabels,
                        viewModel,
                        title,
                        flag
                    ) }
                } else {
                    composer.T()
                }
            }

            // Same button as id 2 but without the Q check or the T() path, with labels in first,
            // the view model in second and the title in third.
            3 -> {
                runtime.compose(composer) { BundleSubscribeButton(
                    first as LocalizedLabels,
                    second as BillPaymentViewModel,
                    third as String,
                    flag
                ) }
            }

            // Slot layout matches the Modifier constructor: modifier in first, title in second,
            // subtitle in third.
            4 -> {
                ScreenComposablesKt.TitledSection(
                    first as Modifier,
                    flag,
                    second as String,
                    third as String,
                    composer,
                    c1.c_2.u(1)
                )
            }

            // The carousel item sits in second and the click callback in first, as the
            // CarousalItem constructor arranges them.
            5 -> {
                HelpSupportComposables.CarouselCard(
                    second as CarousalItem,
                    third as String,
                    flag,
                    first as Function1<Any?, Unit>,
                    composer,
                    c1.c_2.u(1)
                )
            }

            // All three slots are cast to Function0 callbacks, so this id needs a constructor that
            // takes id from the caller.
            6 -> {
                runtime.compose(composer) { showAddCardConfirmation(
                    flag,
                    first as Function0<Unit>,
                    second as Function0<Unit>,
                    third as Function0<Unit>
                ) }
            }

            // The only direct call whose last argument is c1.c_2.u(25009) instead of c1.c_2.u(1).
            7 -> {
                LanguageSheets.LanguageSheet(
                    flag,
                    first as Function1<Any?, Unit>,
                    second as Function1<Any?, Unit>,
                    third as Function0<Unit>,
                    composer,
                    c1.c_2.u(25009)
                )
            }

            // Title is read from third, where the String constructor that fixes id 8 puts it.
            8 -> {
                runtime.compose(composer) { UpgradePrompt(
                    third as String,
                    flag,
                    first as Function1<Any?, Unit>,
                    second as Function1<Any?, Unit>
                ) }
            }

            // Builds an icon layout inline instead of calling a helper: a clickable image, plus a
            // badge drawn over it when flag is true.
            9 -> {
                val iconRes = first as Int?
                val onClick = second as Function0<*>
                // badgeValue is only read by the badge content, so it plays no part when flag is
                // false.
                val badgeValue = third as Int?
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = i0.m_2.d(p1.c_2.a, false)
                    val compoundKeyHash = composer.P
                    val localMap = composer.n()
                    val modifier = p1.o_2.b
                    val materialized = p1.a_2.c(composer, modifier)
                    val nodeConstructor = o2.k_2.b
                    // Every path after d0 reaches both q(false) and q(true) at the end of this
                    // branch, so the calls keep the same pairing whichever way flag goes.
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setCompoundKeyHash = o2.k_2.g
                    // The compound key hash is written when composer.O is true or the value N()
                    // returns differs from P, so an unchanged hash skips the call.
                    if (composer.O || composer.N() != compoundKeyHash) {
                        unnamed.d_2.x(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
                    }
                    c1.c_2.q(composer, materialized, o2.k_2.d)
                    val painter = yp.c_2.G(iconRes, composer, 0)
                    // A new wrapper is built and stored with k0 only when h(onClick) is true or
                    // N() returns c1.m_2.a; otherwise the value from N() is reused.
                    val clickChanged = composer.h(onClick)
                    var onClickAction = composer.N()
                    if (clickChanged || onClickAction == c1.m_2.a) {
                        onClickAction = ProfileDataModelLambda(onClick, 13)
                        composer.k0(onClickAction)
                    }
                    // The image gets an empty content description, and its modifier is wrapped by
                    // d_2.b around the click action built above.
                    yp.c_2.f(
                        painter,
                        "",
                        androidx.compose.foundation.d_2.b(modifier, null, onClickAction as Function0<*>, 7),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                    // Each branch calls Z with its own constant, and only the true branch emits
                    // the badge.
                    if (flag) {
                        composer.Z(-625087936)
                        val badgeColor = ColorTokens.badgeBackground
                        val alignment = p1.c_2.c
                        // material3 Badge (modifier, container colour, default content colour, content).
                        val badgeModifier = androidx.compose.foundation.layout.b_2.i(
                            androidx.compose.foundation.layout.a_2.a.a(modifier, alignment),
                            Dimensions.spacing(5, composer),
                            0.0f,
                            2
                        )
                        // Badge content wraps badgeValue in ScreenContentLambda with selector 27,
                        // under the constant -603047076.
                        val badgeContent = k1.h_2.d(-603047076, ScreenContentLambda(badgeValue, 27), composer)
                        runtime.compose(composer) {
                            androidx.compose.material3.Badge(
                                badgeModifier,
                                badgeColor,
                                content = badgeContent as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit
                            )
                        }
                    } else {
                        composer.Z(-629851458)
                    }
                    composer.q(false)
                    composer.q(true)
                } else {
                    // Taken when Q returns false, so none of the node, image or badge calls run.
                    composer.T()
                }
            }

            // Card data is in first, the callback in second and the item details in third.
            10 -> {
                ScreenComposablesKt.DeviceCard(
                    first as BlazeDeviceCardData,
                    second as Function0<Unit>,
                    third as ItemDetails,
                    flag,
                    composer,
                    c1.c_2.u(1)
                )
            }

            else -> {
                // Reached by any id that is not 0 through 10, so a mistyped id renders this screen
                // or throws on its casts.
                ManageAccountScreens.ManageAccountScreen(
                    first as ProfileDataModel,
                    second as UserProfileDetails,
                    third as ManageAccountState,
                    flag,
                    composer,
                    c1.c_2.u(1)
                )
            }
        }
    }

    /**
     * Takes flag before third, unlike the constructor at the top, which has the same slots and
     * also takes an id; passing arguments by position is easy to get wrong here.
     */
    constructor(first: Any?, second: Any?, flag: Boolean, third: Any?, id: Int) {
        this.id = id
        this.first = first
        this.second = second
        this.flag = flag
        this.third = third
    }

    /**
     * Fixes id 8 and puts the title in third, the slot the id 8 branch reads.
     */
    constructor(title: String?, flag: Boolean, first: Function1<*, *>?, second: Function1<*, *>?, flags: Int) {
        this.id = 8
        this.third = title
        this.flag = flag
        this.first = first
        this.second = second
    }

    /**
     * Fixes id 4, with the modifier in first, the title in second and the subtitle in third.
     */
    constructor(modifier: Modifier?, flag: Boolean, title: String?, subtitle: String?, flags: Int) {
        this.id = 4
        this.first = modifier
        this.flag = flag
        this.second = title
        this.third = subtitle
    }

    /**
     * Fixes id 1, with the item stored in third and not in first.
     */
    constructor(item: Item?, first: Function1<*, *>?, second: Function1<*, *>?, flag: Boolean, flags: Int) {
        this.id = 1
        this.third = item
        this.first = first
        this.second = second
        this.flag = flag
    }

    /**
     * Fixes id 5, with the click callback in first and the item in second.
     */
    constructor(item: CarousalItem?, title: String?, flag: Boolean, onClick: Function1<*, *>?, flags: Int) {
        this.id = 5
        this.second = item
        this.third = title
        this.flag = flag
        this.first = onClick
    }

    /**
     * id comes from the caller; first and second accept any Function, so the arity is checked only
     * by the cast in the chosen branch.
     */
    constructor(flag: Boolean, first: Function<*>?, second: Function<*>?, third: Any?, flags: Int, id: Int) {
        this.id = id
        this.flag = flag
        this.first = first
        this.second = second
        this.third = third
    }
}
