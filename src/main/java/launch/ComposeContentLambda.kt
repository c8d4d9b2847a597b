/*
 * Adapts several composables to a Composer-taking function, with kind choosing which runs and
 * value cast to the type that branch expects. Kinds 0 to 4 and 6 forward value to a shared
 * composable, kind 5 builds a row inline from rootContent and a CompanyProfileState, and any other
 * kind passes value as an Account to AccountItem. A value of the wrong type for its kind fails
 * with ClassCastException.
 */
package launch

import account.Account
import account.ui.AccountItem

import androidx.compose.runtime.Composer

import colors.Palette

import container.ContentContainer

import credential.CredentialDetailState
import credential.ui.CredentialDetail

import device.DeviceInfo

import i0.k1_2

import screens.DeviceContent
import screens.ScaffoldContent

import sheet.CompanyProfileState
import sheet.ScaffoldState

import spacing.HorizontalSpacer

import app.forms.TextComposables.StyledText

import unnamed.ComposeOutlines

import wallet.WalletAction
import wallet.WalletEntry
import wallet.ui.WalletActionRow
import wallet.ui.WalletEntryRow

import z0.pc
import z0.qc_2
import c1.*
import z0.*

class ComposeContentLambda(
    val rootContent: Int,
    val kind: Int,
    val value: Any?,
) : Function2<Composer, Int, Unit> {
    constructor(rootContent: Int, value: CompanyProfileState) : this(rootContent, 5, value)
    // Selects the fallback branch with kind 7, which hands rootContent to AccountItem unchanged.
    constructor(value: Account, rootContent: Int, unused: Int) : this(rootContent, 7, value)
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Unit {
        when (kind) {
            0 -> {
                val state = value as ScaffoldState
                // The low bit is always forced on: rootContent 4 passes u(5), while rootContent 1
                // stays u(1). Kinds 1 to 4 and 6 do the same.
                ScaffoldContent(
                    state,
                    composer,
                    c1.c_2.u(rootContent or 0x1),
                )
            }
            1 -> {
                val state = value as CredentialDetailState
                CredentialDetail(
                    state,
                    composer,
                    c1.c_2.u(rootContent or 0x1),
                )
            }
            2 -> {
                val entry = value as WalletEntry
                WalletEntryRow(
                    entry,
                    composer,
                    c1.c_2.u(rootContent or 0x1),
                )
            }
            3 -> {
                val state = value as WalletAction
                WalletActionRow(
                    state,
                    composer,
                    c1.c_2.u(rootContent or 0x1),
                )
            }
            4 -> {
                val content = value as k1.b_2
                ContentContainer(
                    content,
                    composer,
                    c1.c_2.u(rootContent or 0x1),
                )
            }
            5 -> {
                val state = value as CompanyProfileState
                // Only this branch reads changed; the test is (changed and 3) != 2 because infix
                // and binds tighter than !=, and when Q returns false only T runs.
                if (composer.Q(changed and 0x1, changed and 0x3 != 0x2)) {
                    // row with the number and the title
                    val measurePolicy = k1_2.a(i0.h_2.a, p1.c_2.k, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val modifier = p1.a_2.c(composer, p1.o_2.b)
                    val factory = o2.k_2.b
                    // m(factory) or n0() runs, picked by composer.O, before the measure policy,
                    // local map, key hash and modifier are written in that order.
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    // store the key hash when inserting or when it changed
                    if (composer.O || composer.N() != keyHash) {
                        ComposeOutlines.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, modifier, o2.k_2.d)
                    // The number shown is rootContent itself, so rootContent 3 renders the text 3.
                    val label = rootContent.toString()
                    val typographyLocal = qc_2.a
                    // Both texts read the same typography local but take different fields, f for
                    // the number and l for the title, with one shared colour.
                    val style = (composer.l(typographyLocal) as pc).f
                    val color = Palette.textColor
                    StyledText(label, style, null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                    // The spacer sits between the two texts, and all three come before q(true).
                    HorizontalSpacer(5, composer, 6)
                    StyledText(
                        state.title,
                        (composer.l(typographyLocal) as pc).l,
                        null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012,
                    )
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
            6 -> {
                val state = value as DeviceInfo
                DeviceContent(
                    state,
                    composer,
                    c1.c_2.u(rootContent or 0x1),
                )
            }
            else -> {
                val state = value as Account
                // Unlike the other branches, rootContent goes in as its own argument and the last
                // argument is u(1), not u(rootContent or 1).
                AccountItem(
                    state,
                    rootContent,
                    composer,
                    c1.c_2.u(1),
                )
            }
        }
        return Unit
    }
}
