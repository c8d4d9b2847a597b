/*
 * Maps a fixed integer tag to one behavior: tags 0, 6, 9, 21, 23 and 24 attach a set test tag to a
 * semantics receiver, and every other tag does nothing.
 */
package app.ui.screens

import w2.Properties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Several one-argument lambdas in one class; [tag] selects the body that runs. Tags 13 to 20 (Ktor client plugin
 * setups R8 had merged in) stand in ClientConfigLambdaLibraryMembers.
 */
class ClientConfigLambda(val tag: Int) : Function1<Any?, Any?> {

  /**
   * Always returns Unit. The argument is cast only in the tagging branches, so a non-receiver
   * argument fails only for those tags.
   */
  override operator fun invoke(p1: Any?): Any? {
    // Tags 13 to 20 have no branch and reach the else branch.
    when (tag) {
      0 -> {
        // Tags 0 and 21 give the same "crossIcon" tag.
        Properties.testTag(p1 as SemanticsPropertyReceiver, "crossIcon")
        return Unit
      }

      1 -> {return Unit}

      2 -> {return Unit}

      3 -> {return Unit}

      4 -> {return Unit}

      5 -> {return Unit}

      6 -> {
        Properties.testTag(p1 as SemanticsPropertyReceiver, "VERIFY_OTP_SCREEN_btn_resend_code")
        return Unit
      }

      7 -> {return Unit}

      8 -> {return Unit}

      9 -> {
        Properties.testTag(p1 as SemanticsPropertyReceiver, "ADD_NEW_NUMBER_SCREEN_placeholder_accountId_ptcl_bridavex_number")
        return Unit
      }

      10 -> {return Unit}

      11 -> {return Unit}

      12 -> {return Unit}

      21 -> {
        Properties.testTag(p1 as SemanticsPropertyReceiver, "crossIcon")
        return Unit
      }

      22 -> {return Unit}

      23 -> {
        // Tags 23 and 24 give the same "Search" tag.
        Properties.testTag(p1 as SemanticsPropertyReceiver, "Search")
        return Unit
      }

      24 -> {
        Properties.testTag(p1 as SemanticsPropertyReceiver, "Search")
        return Unit
      }

      25 -> {return Unit}

      26 -> {return Unit}

      27 -> {return Unit}

      28 -> {return Unit}

      else -> {return Unit}
    }
  }
}
