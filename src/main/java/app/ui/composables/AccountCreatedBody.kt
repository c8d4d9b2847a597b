package app.ui.composables

import app.theme.ColorTokens
import app.translation.TranslatedContentHost
import androidx.compose.runtime.Composer
import i0.a
import i0.d
import androidx.compose.foundation.layout.PaddingValues
import p1.c
import app.rewards.model.o_2
import graphics.matrix.h0_2
import c1.*

/**
 * The account created screen's body (its Scaffold content): app/ui/composables/ComposeItemContent.kt's case 8 (not
 * built), moved here whole; that case forwards here.
 */
class AccountCreatedBody(val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
	override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
		when (caseIndex) {
			8 -> {
				val paddingValues = receiver as PaddingValues
				val `$composer` = composerArg as Composer
				var `$changed` = changedArg as Int
				if ((`$changed` and 6) == 0) {
					`$changed` = `$changed` or if (`$composer`.h(paddingValues)) 4 else 2
				}
				if (`$composer`.Q(`$changed` and 1, (`$changed` and 19) != 18)) {
					val background = ColorTokens.screenBackground
					val shape = h0_2.a
					// Unlike case 4, this reads both d() and a() from paddingValues, and the
					// .c(...) call comes right after the background.
					TranslatedContentHost.Content(androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.a_2.b(o_2.b, background, shape).c(androidx.compose.foundation.layout.c_2.c), 0.0f, paddingValues.d(), 0.0f, paddingValues.a(), 5), `$composer`, 0)
				} else {
					`$composer`.T()
				}
				return Unit
			}
		}
		return Unit
	}
}
