/*
 * Supplies sheet content as a function of a ColumnScope, a Composer and an Int. For the kind it
 * was built with, it calls SheetSync.attach with the sheet state and visibility flag. It then
 * passes a value derived from ThemeState.currentLayoutDirection, together with a SheetBodyLambda
 * wrapped by k1.h_2.d, to c1.c_2.a.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.flow3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

import kotlinx.coroutines.CoroutineScope

import androidx.compose.foundation.layout.ColumnScope

import work.space.superapp.data.common.languages.Translations

import p2.s1_2

import sync.SheetSync

import app.theme.ThemeState

import viewmodel.SheetViewModel

import androidx.compose.material3.SheetState
import c1.*
import z0.*

/**
 * Content of the secondary (kind 0) and tertiary (kind 1) modal bottom sheets.
 */
class SheetContentLambda(
    @JvmField val sheetState: SheetState,
    @JvmField val visibleState: MutableState<Boolean>,
    @JvmField val scope: CoroutineScope,
    @JvmField val viewModel: SheetViewModel,
    @JvmField val translations: Translations,
    @JvmField val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    // The ColumnScope receiver is never read; changedSlot feeds both Q arguments, and when Q
    // returns false only T runs.
    override operator fun invoke(
        `$this$ModalBottomSheet`: ColumnScope,
        composer: Composer,
        changedSlot: Int,
    ) {
        var changed = changedSlot
        // Any kind other than 0, not only 1, takes the else branch, which differs only in the
        // k1.h_2.d constant and SheetBodyLambda kind 1.
        when (kind) {
            0 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val sheetState = this.sheetState
                    // Runs on each pass where Q returns true, before the body content is built.
                    SheetSync.attach(sheetState, visibleState)
                    c1.c_2.a(
                        s1_2.n.a(ThemeState.currentLayoutDirection()),
                        k1.h_2.d(
                            189025572,
                            SheetBodyLambda(scope, sheetState, viewModel, translations, 0),
                            composer,
                        ),
                        composer,
                        56,
                    )
                } else {
                    composer.T()
                }
            }
            else -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val sheetState = this.sheetState
                    SheetSync.attach(sheetState, visibleState)
                    c1.c_2.a(
                        s1_2.n.a(ThemeState.currentLayoutDirection()),
                        k1.h_2.d(
                            1673908742,
                            SheetBodyLambda(scope, sheetState, viewModel, translations, 1),
                            composer,
                        ),
                        composer,
                        56,
                    )
                } else {
                    composer.T()
                }
            }
        }
    }
}
