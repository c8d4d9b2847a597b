/*
 * Implements a three-argument function so an instance can serve as Compose column content, with
 * its constructor values standing in for what a lambda would capture.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.bankaccount

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Ref
import shared.AccountCards
import shared.UndoStack
import work.space.superapp.data.common.languages.Translations

/**
 * Column content of a bank account card; forwards the captured values to the shared card body.
 */
class BankAccountCardContentLambda(
    val color: Long,
    val undoState: UndoStack,
    val enabled: Boolean,
    val tint: Long,
    val translations: Translations,
    val changed: Ref.BooleanRef,
) : Function3<ColumnScope, Composer, Int, Unit> {

  /**
   * Passes the fields first, in declaration order, followed by the column scope, composer and
   * change flags unchanged. The changed field is a mutable Ref.BooleanRef, so any write through it
   * is seen by every other holder of the same ref.
   */
  override fun invoke(accountCardBox: ColumnScope, composer: Composer, changedFlags: Int): Unit =
      AccountCards.accountCardBoxContent(
          this.color,
          this.undoState,
          this.enabled,
          this.tint,
          this.translations,
          this.changed,
          accountCardBox,
          composer,
          changedFlags)
}
