/*
 * Supplies composable bodies for lazy list items, button rows and padded screen content, chosen by
 * the integer caseIndex given at construction. Each invoke call casts its three untyped arguments
 * to a receiver scope, a Composer and an Int change mask, then either emits that case's content or
 * calls T on the composer. Most cases emit a spacer, an image or a label. Cases 4, 14 and 20 take
 * PaddingValues and feed paddingValues.d() into a screen's modifier, and case 8 hands its
 * arguments to AccountCreatedBody.
 */
package app.ui.composables

import i0.a
import i0.d
import app.feedback.FeedbackScreens
import app.forms.getService
import app.forms.TextComposables
import app.help2.HelpAndSupportContent
import app.theme.ColorTokens
import app.translation.TranslatedContentHost
import app.ui.content.ScreenBody
import spacing.SpacerItems
import app.ui.spacing.Spacing
import app.util4.Dimens
import androidx.compose.runtime.Composer
import com.telmetec.R
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import i0.h_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import m2.j_2
import o2.k_2
import app.rewards.model.o_2
import graphics.matrix.h0_2
import androidx.compose.ui.graphics.Color
import z0.ca
import z0.h9_2
import z0.pc
import z0.qc_2
import z0.xb_2
import c1.*
import z0.*
import w1.*
import p1.c

/**
 * caseIndex is fixed for the instance's lifetime, so one instance renders the same content on
 * every call. The receiver must match the case, because each branch casts it with as and a
 * mismatched receiver throws ClassCastException.
 */
class ComposeItemContent(val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
	/**
	 * Every branch returns Unit; the Any return type only satisfies Function3.
	 */
	override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
		when (caseIndex) {
			0 -> {
				val `$this$items` = receiver as LazyItemScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				// Q gets bit 0 of the mask and a flag that is false only when bits 0 and 4 read
				// exactly 16. For example, $changed = 16 gives 16 and 17 = 16, so the flag is
				// false, while 17 gives 17 and the flag is true. The spacer is emitted only when Q
				// returns true.
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					Spacing.verticalSpacer(1, `$composer`, 6)
				} else {
					// Reached when Q returns false; no content is emitted on this path.
					`$composer`.T()
				}
				return Unit
			}
			1 -> {
				val `$this$items` = receiver as LazyItemScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					// Loads the create drawable as a painter. The single size from
					// Dimens.scaled(150) is the only dimension passed into the image's modifier,
					// and the slot after the painter is null.
					val painter = yp.c_2.G(R.drawable.ixrorix_create, `$composer`, 0)
					val size = Dimens.scaled(150, `$composer`)
					yp.c_2.f(painter, null, androidx.compose.foundation.layout.c_2.n(o_2.b, size), null, null, 0.0f, null,
							`$composer`, 48, 120)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			2 -> {
				val `$this$items` = receiver as LazyItemScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					Spacing.verticalSpacer(1, `$composer`, 6)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			3 -> {
				val `$this$items` = receiver as LazyItemScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					val painter = yp.c_2.G(R.drawable.ixrorix_banner, `$composer`, 0)
					val size = Dimens.scaled(147, `$composer`)
					// Unlike case 1, the modifier is built in two steps: c_2.f with the 147 size,
					// then c_2.d with 1.0f. j_2.d also fills the fifth argument that case 1 leaves
					// null.
					yp.c_2.f(painter, null, androidx.compose.foundation.layout.c_2.d(
							androidx.compose.foundation.layout.c_2.f(o_2.b, size),
							1.0f,
					), null, j_2.d, 0.0f, null, `$composer`, 24624, 104)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			4 -> {
				val paddingValues = receiver as PaddingValues
				val `$composer` = composerArg as Composer
				var `$changed` = changedArg as Int
				// When bits 1 and 2 are both clear, the mask gains 4 if h(paddingValues) returns
				// true and 2 if not. For example, $changed = 0 with h false becomes 2, and 2 and
				// 19 = 2 differs from 18, so content is emitted. A mask of 18 already has bit 1
				// set, skips this step, and gives 18 and 19 = 18, so T is called instead.
				if ((`$changed` and 6) == 0) {
					`$changed` = `$changed` or if (`$composer`.h(paddingValues)) 4 else 2
				}
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 19) != 18)) {
					// Background color and shape are applied first. paddingValues.d() then goes to
					// b_2.o with the other three values at 0.0f, and the result is the only
					// modifier HelpAndSupportContent receives inside runtime.compose.
					val background = ColorTokens.screenBackground
					val shape = h0_2.a
					runtime.compose(`$composer`) { HelpAndSupportContent(androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.a_2.b(o_2.b, background, shape), 0.0f, paddingValues.d(), 0.0f, 0.0f, 13)) }
				} else {
					`$composer`.T()
				}
				return Unit
			}
			5 -> {
				val `$this$items` = receiver as LazyItemScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					// Case 6 makes the identical call; the composer is passed twice, once on each
					// side of the base modifier o_2.b.
					SpacerItems.verticalSpacer(
							10,
							`$composer`,
							o_2.b,
							`$composer`,
					)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			6 -> {
				val `$this$items` = receiver as LazyItemScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					SpacerItems.verticalSpacer(
							10,
							`$composer`,
							o_2.b,
							`$composer`,
					)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			7 -> {
				val `$this$items` = receiver as LazyItemScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					// Same pattern as cases 0 and 2, with 20 instead of 1 as the first argument.
					Spacing.verticalSpacer(20, `$composer`, 6)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			// The account created screen's body, moved whole into AccountCreatedBody.kt.
			8 -> return AccountCreatedBody(8)(receiver, composerArg, changedArg)
			9 -> {
				val `$this$Button` = receiver as RowScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					// The label text is looked up through getService() by key. The style is field
					// k of the value l(qc_2.a) returns, so anything there that is not a pc throws
					// ClassCastException.
					TextComposables.text(getService().get("COMMON_SCREEN_btn_update"), (`$composer`.l(qc_2.a) as pc).k, o_2.b, 0L, null, 3, 0L, 0, 0, 0, `$composer`, 384, 984)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			10 -> {
				val `$this$Button` = receiver as RowScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					// Identical to case 9 apart from the lookup key.
					TextComposables.text(getService().get("COMMON_SCREEN_btn_continue"), (`$composer`.l(qc_2.a) as pc).k, o_2.b, 0L, null, 3, 0L, 0, 0, 0, `$composer`, 384, 984)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			11 -> {
				val `$this$Button` = receiver as RowScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					// Cases 11 and 12 are identical. Both use style f instead of case 10's k, a
					// c_2.d(o_2.b, 1.0f) modifier and a fixed Color.f.
					val label = getService().get("COMMON_SCREEN_btn_continue")
					val style = (`$composer`.l(qc_2.a) as pc).f
					val color = Color.f
					TextComposables.text(label, style, androidx.compose.foundation.layout.c_2.d(o_2.b, 1.0f), color, null, 0, 0L, 0, 0, 0, `$composer`, 3456, 1008)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			12 -> {
				val `$this$Button` = receiver as RowScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					val label = getService().get("COMMON_SCREEN_btn_continue")
					val style = (`$composer`.l(qc_2.a) as pc).f
					val color = Color.f
					TextComposables.text(label, style, androidx.compose.foundation.layout.c_2.d(o_2.b, 1.0f), color, null, 0, 0L, 0, 0, 0, `$composer`, 3456, 1008)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			13 -> {
				val `$this$Button` = receiver as RowScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					// The label is a literal, not a getService() lookup like the labels above.
					// Case 15 follows the same pattern with a different text and a 6 in the first
					// changed-flag position.
					xb_2.b("Go To Settings", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`, 0, 0, 131070)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			14 -> {
				val paddingValues = receiver as PaddingValues
				val `$composer` = composerArg as Composer
				var `$changed` = changedArg as Int
				if ((`$changed` and 6) == 0) {
					// Same mask widening as case 4: 4 or 2 is added, depending on
					// h(paddingValues), only when bits 1 and 2 are clear.
					`$changed` = `$changed` or if (`$composer`.h(paddingValues)) 4 else 2
				}
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 19) != 18)) {
					// Both top and bottom come from paddingValues.d(), while start and end are
					// each Dimens.scaled(17). The four are passed to b_2.n in start, top, end,
					// bottom order.
					val top = paddingValues.d()
					val bottom = paddingValues.d()
					val start = Dimens.scaled(17, `$composer`)
					val end = Dimens.scaled(17, `$composer`)
					FeedbackScreens.Content(androidx.compose.foundation.layout.b_2.n(
							o_2.b,
							start,
							top,
							end,
							bottom,
					), `$composer`, 0)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			15 -> {
				val `$this$Button` = receiver as RowScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					xb_2.b("Open Bottom Sheet", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`, 6, 0, 131070)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			16 -> {
				val `$this$items` = receiver as LazyItemScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					// Cases 16 to 19 alternate Spacing.spacer values of 20 and 10; cases 23 and 24
					// repeat 20, and case 25 uses 9.
					Spacing.spacer(0, 20, `$composer`, 48, 1)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			17 -> {
				val `$this$items` = receiver as LazyItemScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					Spacing.spacer(0, 10, `$composer`, 48, 1)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			18 -> {
				val `$this$items` = receiver as LazyItemScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					Spacing.spacer(0, 20, `$composer`, 48, 1)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			19 -> {
				val `$this$items` = receiver as LazyItemScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					Spacing.spacer(0, 10, `$composer`, 48, 1)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			20 -> {
				val paddingValues = receiver as PaddingValues
				val `$composer` = composerArg as Composer
				var `$changed` = changedArg as Int
				if ((`$changed` and 6) == 0) {
					`$changed` = `$changed` or if (`$composer`.h(paddingValues)) 4 else 2
				}
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 19) != 18)) {
					val top = paddingValues.d()
					// The padding from paddingValues.d() is the inner call of the chain, so it is
					// applied before the background color and shape h0_2.a.
					val `modifier$iv$iv$iv` = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.b_2.o(o_2.b,
							0.0f, top, 0.0f, 0.0f, 13), ColorTokens.screenBackground, h0_2.a)
					// Column layout node emitted inline
					val `measurePolicy$iv$iv` = i0.q_2.a(h_2.c, p1.c_2.m, `$composer`, 0)
					// The hash is read before the node starts. Block k_2.g runs through d_2.x only
					// when O is true or N() returns a value different from that hash.
					val `compositeKeyHash$iv$iv` = `$composer`.P
					val `localMap$iv$iv` = `$composer`.n()
					val `materializedModifier$iv$iv$iv` = p1.a_2.c(`$composer`, `modifier$iv$iv$iv`)
					val `factory$iv$iv$iv` = k_2.b
					// The calls run in a fixed order. d0 comes first, then m(factory) when O is
					// true or n0() otherwise. Next come the measure policy, local map, hash block
					// and materialized modifier through c1.c_2.q, then ScreenBody.Content, and
					// q(true) last. The content call sits between the start and q(true).
					`$composer`.d0()
					if (`$composer`.O) {
						`$composer`.m(`factory$iv$iv$iv`)
					} else {
						`$composer`.n0()
					}
					c1.c_2.q(`$composer`, `measurePolicy$iv$iv`, k_2.f)
					c1.c_2.q(`$composer`, `localMap$iv$iv`, k_2.e)
					val `block$iv$iv$iv` = k_2.g
					if (`$composer`.O || `$composer`.N() != `compositeKeyHash$iv$iv`) {
						unnamed.d_2.x(`compositeKeyHash$iv$iv`, `$composer`, `compositeKeyHash$iv$iv`, `block$iv$iv$iv`)
					}
					c1.c_2.q(`$composer`, `materializedModifier$iv$iv$iv`, k_2.d)
					ScreenBody.Content(0, `$composer`)
					`$composer`.q(true)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			21 -> {
				val `$this$Button` = receiver as RowScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					val color = Color.f
					// Literal label in style f with Color.f and a null modifier. Case 22 differs
					// only in its text and color.
					TextComposables.text("Yes, this is my email", (`$composer`.l(qc_2.a) as pc).f, null, color, null, 0, 0L, 0, 0, 0, `$composer`, 3078, 1012)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			22 -> {
				val `$this$Button` = receiver as RowScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					// This branch takes its color from ColorTokens.textAccent, while case 21 uses
					// Color.f. The style is the same in both.
					val color = ColorTokens.textAccent
					TextComposables.text("No, enter new email", (`$composer`.l(qc_2.a) as pc).f, null, color, null, 0, 0L, 0, 0, 0, `$composer`, 3078, 1012)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			23 -> {
				val `$this$items` = receiver as LazyItemScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					Spacing.spacer(0, 20, `$composer`, 48, 1)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			24 -> {
				val `$this$items` = receiver as LazyItemScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					Spacing.spacer(0, 20, `$composer`, 48, 1)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			25 -> {
				val `$this$items` = receiver as LazyItemScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					Spacing.spacer(0, 9, `$composer`, 48, 1)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			26 -> {
				val scope = receiver as ca
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					// contentColor is read once and passed twice into h9_2.f, so both of those
					// color slots always match. The size passed below is 4 by 25 Dp.
					val defaults = h9_2.a
					// Reuses the remembered interaction source, creating it on first composition
					val remembered = `$composer`.N()
					val contentColor = ColorTokens.fieldContent
					defaults.a(
							(if (remembered == c1.m_2.a) unnamed.d_2.i(`$composer`) else remembered) as MutableInteractionSource,
							null,
							h9_2.f(
									ColorTokens.fieldBackground,
									contentColor,
									contentColor,
									`$composer`,
									1012,
							),
							true,
							androidx.compose.ui.unit.DpSize(androidx.compose.ui.unit.Dp(4f), androidx.compose.ui.unit.Dp(25f)),
							`$composer`,
							224262,
							2,
					)
				} else {
					`$composer`.T()
				}
				return Unit
			}
			else -> {
				// Any caseIndex below 0 or above 26 lands here. It casts the receiver to
				// LazyItemScope and emits a 5-unit vertical spacer.
				val `$this$items` = receiver as LazyItemScope
				val `$composer` = composerArg as Composer
				val `$changed` = changedArg as Int
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
					Spacing.verticalSpacer(5, `$composer`, 6)
				} else {
					`$composer`.T()
				}
				return Unit
			}
		}
	}
}
