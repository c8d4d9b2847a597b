/*
 * Holds one integer, kind, fixed at construction. On every invoke it dispatches on kind to one of
 * thirty bodies that share the two-argument Function2 shape. Most bodies cast the first argument
 * to Composer and the second to Int, then either draw an R.drawable icon sized through sdpToDp or
 * hand the composer to a screen composable elsewhere in the app. Kind 26 works on a Boolean, and
 * kinds 27 and 28 work on a CoroutineContext and an element; these are the only kinds whose result
 * is not Unit. Callers must pair each kind with arguments of the types its branch casts to.
 */
package app.cylebex

import com.telmetec.R
import kotlin.coroutines.CoroutineContext
import c1.*
import z0.*
import z2.*
import androidx.compose.runtime.Composer

/**
 * Composable and coroutine-context lambdas merged into one class; [kind] selects the body.
 * Composable bodies receive the composer and the changed flags.
 */
class UiContentLambda(
    @JvmField val kind: kotlin.Int,
) : kotlin.jvm.functions.Function2<kotlin.Any?, kotlin.Any?, kotlin.Any?> {
    /**
     * Returns the Boolean for kind 26, the merged CoroutineContext for kinds 27 and 28, and Unit
     * for every other kind, including kind 2, whose delegate result is dropped. An argument of the
     * wrong type for the kind ends in a ClassCastException from that branch's casts.
     */
    override fun invoke(
        first: kotlin.Any?,
        second: kotlin.Any?,
    ): kotlin.Any? {
        // Kinds 0 to 28 each have their own branch. Any other value, negative ones included, falls
        // to the else branch and draws close_circle.
        when (kind) {
            // Same body as kind 24: draws cross_icon at a size of sdpToDp(44) through n5_2.a, with
            // the description "close" and 0L in the slot where kind 5 passes a colour.
            0 -> {
                val composer = first as Composer
                val changed = second as kotlin.Int
                // The second argument to Q is false only when the low two bits of changed are
                // exactly 2. For example, changed 2 or 6 gives false, while 0, 1 or 3 gives true.
                // When Q returns false the branch only calls T() and draws nothing. Every branch
                // that reads changed repeats this same test.
                if (!composer.Q(changed and 1, changed and 3 != 2)) {
                    composer.T()
                } else {
                    val painter = yp.c_2.G(R.drawable.cross_icon, composer, 0)
                    // sdpToDp also takes the composer, so the size is worked out during
                    // composition instead of being a fixed constant.
                    val size = app.util4.AppHelpers.sdpToDp(44, composer)
                    z0.n5_2.a(
                        painter,
                        "close",
                        androidx.compose.foundation.layout.c_2.n(p1.o_2.b, size),
                        0L,
                        composer,
                        48,
                        8,
                    )
                }
            }
            // Draws black_cross at sdpToDp(35) with an empty description. Unlike kind 0, it goes
            // through yp.c_2.f and wraps the sized modifier with a_2.a.a and p1.c_2.e.
            1 -> {
                val composer = first as Composer
                val changed = second as kotlin.Int
                if (!composer.Q(changed and 1, changed and 3 != 2)) {
                    composer.T()
                } else {
                    val painter = yp.c_2.G(R.drawable.black_cross, composer, 0)
                    val size = app.util4.AppHelpers.sdpToDp(35, composer)
                    yp.c_2.f(
                        painter,
                        "",
                        androidx.compose.foundation.layout.a_2.a.a(
                            androidx.compose.foundation.layout.c_2.n(
                                p1.o_2.b,
                                size,
                            ),
                            p1.c_2.e,
                        ),
                        null,
                        null,
                        0.0F,
                        null,
                        composer,
                        48,
                        120,
                    )
                }
            }
            // The store search field's icon, moved whole into app/store/ui/StoreSearchSlots.kt.
            2 -> app.store.ui.StoreSearchIcon(kind)(first, second)
            // Screen branches like this one read only the composer. Because second is never cast
            // here, any value is accepted, and c1.c_2.u(1) goes to the callee as its first
            // argument.
            3 -> {
                val composer = first as Composer
                app.ui.cards.UsageSummaryScreen.callDetailsScreen(
                    c1.c_2.u(1),
                    composer,
                )
            }
            // Kinds 4 and 21 emit nothing. When Q returns true the branch simply ends, and
            // otherwise it only calls T().
            4 -> {
                val composer = first as Composer
                val changed = second as kotlin.Int
                if (!composer.Q(changed and 1, changed and 3 != 2)) {
                    composer.T()
                }
            }
            // Draws the trash icon at sdpToDp(16), described as "Remove" and tinted with
            // RemoveIconColor where kinds 0 and 24 pass 0L. Its trailing ints are 3120 and 0
            // instead of 48 and 8.
            5 -> {
                val composer = first as Composer
                val changed = second as kotlin.Int
                if (!composer.Q(changed and 1, changed and 3 != 2)) {
                    composer.T()
                } else {
                    val painter = yp.c_2.G(R.drawable.trash, composer, 0)
                    val size = app.util4.AppHelpers.sdpToDp(16, composer)
                    z0.n5_2.a(
                        painter,
                        "Remove",
                        androidx.compose.foundation.layout.c_2.n(p1.o_2.b, size),
                        app.theme.ColorTokens.RemoveIconColor,
                        composer,
                        3120,
                        0,
                    )
                }
            }
            6 -> {
                val composer = first as Composer
                app.fnf.ui.FnfScreens.fnfScreen(
                    c1.c_2.u(1),
                    composer,
                )
            }
            // Builds the row by hand rather than through a row composable. The order is: a measure
            // policy from i0.k1_2.a, then node setup on the composer, the icon, a spacer, and
            // finally composer.q(true).
            7 -> {
                val composer = first as Composer
                val changed = second as kotlin.Int
                if (!composer.Q(changed and 1, changed and 3 != 2)) {
                    composer.T()
                } else {
                    // Row node holding the earth icon and a spacer
                    val height = app.util4.AppHelpers.sdpToDp(30, composer)
                    // p1.o_2.b is kept in a local because it seeds both the row's modifier sized
                    // by sdpToDp(30) and the icon's modifier sized by sdpToDp(18) further down.
                    val modifier = p1.o_2.b
                    val sizedModifier = androidx.compose.foundation.layout.c_2.n(
                        modifier,
                        height,
                    )
                    val measurePolicy = i0.k1_2.a(
                        i0.h_2.e,
                        p1.c_2.k,
                        composer,
                        54,
                    )
                    // The key hash and local map are read here, before d0(), and are used only
                    // after the node branch below.
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = p1.a_2.c(composer, sizedModifier)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    // composer.O picks the path: when it is true, m is called with the factory
                    // o2.k_2.b, and otherwise n0() is called. The same flag also forces the hash
                    // step below.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    // The three c1.c_2.q calls each pair a value with its own o2.k_2 entry: the
                    // measure policy with f, the local map with e, and the materialized modifier
                    // with d. The modifier call runs after the hash step.
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val keyHashSetter = o2.k_2.g
                    // The hash step runs when O is true or when N() differs from the hash read
                    // above, and is skipped otherwise. compositeKeyHash is passed in both the
                    // first and third positions.
                    if (composer.O || composer.N() != compositeKeyHash) {
                        unnamed.ComposeOutlines.setCompositeKeyHash(
                            compositeKeyHash,
                            composer,
                            compositeKeyHash,
                            keyHashSetter,
                        )
                    }
                    c1.c_2.q(composer, materializedModifier, o2.k_2.d)
                    // The icon and spacer are emitted between d0() and the q(true) call below. Any
                    // further child of this row belongs inside that same span.
                    val painter = yp.c_2.G(R.drawable.earth, composer, 0)
                    val size = app.util4.AppHelpers.sdpToDp(18, composer)
                    yp.c_2.f(
                        painter,
                        "",
                        androidx.compose.foundation.layout.c_2.n(
                            modifier,
                            size,
                        ),
                        null,
                        null,
                        0.0F,
                        null,
                        composer,
                        48,
                        120,
                    )
                    app.config2.AppUtils.VerticalSpacer(
                        8,
                        0,
                        composer,
                        6,
                        2,
                    )
                    composer.q(true)
                }
            }
            // Draws plus_store_shop at sdpToDp(17), the same size as the else branch's
            // close_circle, through yp.c_2.f.
            8 -> {
                val composer = first as Composer
                val changed = second as kotlin.Int
                if (!composer.Q(changed and 1, changed and 3 != 2)) {
                    composer.T()
                } else {
                    val painter = yp.c_2.G(R.drawable.plus_store_shop, composer, 0)
                    val size = app.util4.AppHelpers.sdpToDp(17, composer)
                    yp.c_2.f(
                        painter,
                        "close",
                        androidx.compose.foundation.layout.c_2.n(p1.o_2.b, size),
                        null,
                        null,
                        0.0F,
                        null,
                        composer,
                        48,
                        120,
                    )
                }
            }
            9 -> {
                val composer = first as Composer
                app.config.FamilyScreenTabs(
                    c1.c_2.u(1),
                    composer,
                )
            }
            // Passes the composer to runtime.compose along with a lambda that calls
            // OfferSelectionScreen with no arguments. second is never read.
            10 -> {
                val composer = first as Composer
                runtime.compose(composer) { app.auth2.ComposeHelpers.OfferSelectionScreen() }
            }
            // Kinds 11 to 16 each forward to one ComplaintStatusContent function, and kinds 17, 18
            // and 20 forward to ComplaintsScreens. All of them pass only c1.c_2.u(1) and the
            // composer.
            11 -> {
                val composer = first as Composer
                app.complaints2.ComplaintStatusContent.showTickAndPendingIcons(
                    c1.c_2.u(1),
                    composer,
                )
            }
            12 -> {
                val composer = first as Composer
                app.complaints2.ComplaintStatusContent.showPendingIcons(
                    c1.c_2.u(1),
                    composer,
                )
            }
            13 -> {
                val composer = first as Composer
                app.complaints2.ComplaintStatusContent.showInProgressStatus(
                    c1.c_2.u(1),
                    composer,
                )
            }
            14 -> {
                val composer = first as Composer
                app.complaints2.ComplaintStatusContent.showClosedStatus(
                    c1.c_2.u(1),
                    composer,
                )
            }
            15 -> {
                val composer = first as Composer
                app.complaints2.ComplaintStatusContent.showOpenStatus(
                    c1.c_2.u(1),
                    composer,
                )
            }
            16 -> {
                val composer = first as Composer
                app.complaints2.ComplaintStatusContent.showTickIcons(
                    c1.c_2.u(1),
                    composer,
                )
            }
            17 -> {
                val composer = first as Composer
                app.complaints2.ComplaintsScreens.ComplaintsScreen(
                    c1.c_2.u(1),
                    composer,
                )
            }
            18 -> {
                val composer = first as Composer
                app.complaints2.ComplaintsScreens.ComplaintReceivedContent(
                    c1.c_2.u(1),
                    composer,
                )
            }
            // Draws StyledText with an empty string. Its style is built by z2.m0_2.a from field k
            // of the pc value that composer.l returns for qc_2.a, sized with sdpToSp(11), which is
            // an sp value rather than the dp used by the icon branches.
            19 -> {
                val composer = first as Composer
                val changed = second as kotlin.Int
                if (!composer.Q(changed and 1, changed and 3 != 2)) {
                    composer.T()
                } else {
                    app.forms.TextComposables.StyledText(
                        "",
                        z2.m0_2.a(
                            (composer.l(z0.qc_2.a) as z0.pc).k,
                            0L,
                            app.util4.AppHelpers.sdpToSp(11, composer),
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            16777213,
                        ),
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        6,
                        1020,
                    )
                }
            }
            20 -> {
                val composer = first as Composer
                app.complaints2.ComplaintsScreens.ComplaintsInitScreen(
                    c1.c_2.u(1),
                    composer,
                )
            }
            21 -> {
                val composer = first as Composer
                val changed = second as kotlin.Int
                if (!composer.Q(changed and 1, changed and 3 != 2)) {
                    composer.T()
                }
            }
            // Draws delete_red at sdpToDp(26) with an empty description, through the same yp.c_2.f
            // path as kinds 1, 8 and 22.
            22 -> {
                val composer = first as Composer
                val changed = second as kotlin.Int
                if (!composer.Q(changed and 1, changed and 3 != 2)) {
                    composer.T()
                } else {
                    val painter = yp.c_2.G(R.drawable.delete_red, composer, 0)
                    val size = app.util4.AppHelpers.sdpToDp(26, composer)
                    yp.c_2.f(
                        painter,
                        "",
                        androidx.compose.foundation.layout.c_2.n(
                            p1.o_2.b,
                            size,
                        ),
                        null,
                        null,
                        0.0F,
                        null,
                        composer,
                        48,
                        120,
                    )
                }
            }
            23 -> {
                val composer = first as Composer
                app.ui.screens3.WalletScreens.WalletRoute(
                    c1.c_2.u(1),
                    composer,
                )
            }
            // Identical to kind 0 and renders the same 44-size cross_icon. The two branches are
            // separate code, so editing one leaves the other unchanged.
            24 -> {
                val composer = first as Composer
                val changed = second as kotlin.Int
                if (!composer.Q(changed and 1, changed and 3 != 2)) {
                    composer.T()
                } else {
                    val painter = yp.c_2.G(R.drawable.cross_icon, composer, 0)
                    val size = app.util4.AppHelpers.sdpToDp(44, composer)
                    z0.n5_2.a(
                        painter,
                        "close",
                        androidx.compose.foundation.layout.c_2.n(p1.o_2.b, size),
                        0L,
                        composer,
                        48,
                        8,
                    )
                }
            }
            // The whole body lives in setPaddedModifierContent. This branch supplies 6, p1.o_2.b
            // and the composer, which is passed twice, second and fourth.
            25 -> {
                val composer = first as Composer
                val changed = second as kotlin.Int
                if (!composer.Q(changed and 1, changed and 3 != 2)) {
                    composer.T()
                } else {
                    app.util.helpers.AppUtils.setPaddedModifierContent(
                        6,
                        composer,
                        p1.o_2.b,
                        composer,
                    )
                }
            }
            // second is never read, so the result is always the first argument. For example, true
            // with false gives true, and false with true gives false.
            26 -> {
                // Fold step that keeps the accumulated flag
                return first as kotlin.Boolean
            }
            // CoroutineContext.plus replaces any element in context that has the same key as
            // element. So adding a dispatcher to a context that already holds one keeps only the
            // new dispatcher.
            27 -> {
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                return context.plus(element)
            }
            // Runs the same plus as kind 27, so equal inputs give equal results under either kind.
            28 -> {
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                return context.plus(element)
            }
            else -> {
                // Catch-all for every kind outside 0 to 28. It draws close_circle at sdpToDp(17)
                // with the description "close".
                val composer = first as Composer
                val changed = second as kotlin.Int
                if (!composer.Q(changed and 1, changed and 3 != 2)) {
                    composer.T()
                } else {
                    val painter = yp.c_2.G(R.drawable.close_circle, composer, 0)
                    val size = app.util4.AppHelpers.sdpToDp(17, composer)
                    yp.c_2.f(
                        painter,
                        "close",
                        androidx.compose.foundation.layout.c_2.n(p1.o_2.b, size),
                        null,
                        null,
                        0.0F,
                        null,
                        composer,
                        48,
                        120,
                    )
                }
            }
        }
        // Reached by every branch that does not return early, so kinds 0 to 25 and any unlisted
        // kind all yield Unit.
        return kotlin.Unit
    }

    // The first argument is ignored; the second selects the body.
    constructor(
        ignored: kotlin.Int,
        kind: kotlin.Int,
    ) : this(kind)
}
