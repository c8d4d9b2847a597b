package app.store.ui

import app.dimens.Dimens
import com.telmetec.R
import c1.*
import z0.*
import w1.*
import z2.*
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope

/**
 * The store locator's search row contents (app/store/ui/SearchComponents.kt), moved whole out of unbuilt dispatchers:
 * slots 7 and 8 of app/ixvivan/ContentSlot.kt (the two network buttons' store logos) and kind 2 of
 * app/cylebex/UiContentLambda.kt (the search field's icon). SearchComponents imports them under those names; the originals forward.
 */
class StoreLogoSlot(private val slot: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(outerParam1: Any?, outerParam2: Any?, outerParam3: Any?): Any? {
        when (slot) {
            7 -> {
                val conditionScope = outerParam1 as RowScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    // Uses the same 22 scaled-dp size as partner_store in slot 8, so changing one
                    // without the other makes the pair differ.
                    val painter = yp.c_2.G(R.drawable.bridavex_store, composer, 0)
                    val iconSize = Dimens.scaledDp(22, composer)
                    yp.c_2.f(
                        painter,
                        "carrier_store",
                        androidx.compose.foundation.layout.c_2.n(p1.o_2.b, iconSize),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
            8 -> {
                val conditionScope = outerParam1 as RowScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    val painter = yp.c_2.G(R.drawable.ptcl_store, composer, 0)
                    val iconSize = Dimens.scaledDp(22, composer)
                    yp.c_2.f(
                        painter,
                        "partner_store",
                        androidx.compose.foundation.layout.c_2.n(p1.o_2.b, iconSize),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
        }
        return Unit
    }
}

class StoreSearchIcon(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            2 -> {
                val composer = first as Composer
                val changed = second as kotlin.Int
                if (!composer.Q(changed and 1, changed and 3 != 2)) {
                    composer.T()
                } else {
                    // Row node holding the search icon and a spacer
                    val measurePolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
                    // The key hash, local map and modifier are all read before composer.d0(). The
                    // hash read here is compared with composer.N() below, and the setter runs only
                    // when composer.O is set or the two differ.
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    // The row and the icon share this one base modifier. Only the icon gets a size
                    // (11 sdp), so the row itself stays unsized.
                    val modifier = p1.o_2.b
                    val materializedModifier = p1.a_2.c(composer, modifier)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    // Kind 7 builds its row with the same steps. Order here is measure policy,
                    // local map, key hash check, then modifier, so keep the two blocks in step.
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val keyHashSetter = o2.k_2.g
                    if (composer.O || composer.N() != compositeKeyHash) {
                        unnamed.ComposeOutlines.setCompositeKeyHash(
                            compositeKeyHash,
                            composer,
                            compositeKeyHash,
                            keyHashSetter,
                        )
                    }
                    c1.c_2.q(composer, materializedModifier, o2.k_2.d)
                    yp.c_2.f(
                        yp.c_2.G(R.drawable.search_icon, composer, 0),
                        "",
                        androidx.compose.foundation.layout.c_2.n(
                            modifier,
                            app.util4.AppHelpers.sdpToDp(11, composer),
                        ),
                        null,
                        null,
                        0.0F,
                        null,
                        composer,
                        48,
                        120,
                    )
                    spacing.HorizontalSpacer(3, composer, 6)
                    // Runs after both children, so the icon and the spacer are emitted before this
                    // call.
                    composer.q(true)
                }
            }
        }
        return Unit
    }
}
