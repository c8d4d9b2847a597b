/*
 * Turns handwriting gestures into edit operations handed to a caller's update action.
 * handleFallbackText inserts a gesture's fallback text, while adjustDeletionRange may widen a
 * packed range over neighbouring spaces before sending its edit.
 */
package app.input;

import android.view.inputmethod.HandwritingGesture;

import app.functional.ActionLambda;

import app.ui.shared.ComposeUiHelpers;

import app.analytics4.ScreenUtils;

import editing.EditOp;
import editing.KeyTextInput;
import editing.MoveCursor;
import editing.SetSelection;

import richtext.AnnotatedText;
import richtext.TextRangeUtils;

public abstract class HandwritingGestures {
  /**
   * Inserts the gesture's fallback text, if it has one.
   *
   * @param gesture The gesture to handle
   * @param update  The update action
   */
  public static int handleFallbackText(
          HandwritingGesture gesture, ActionLambda update) {
    String insertedString = gesture.getFallbackText();
    // Without fallback text nothing is sent and 3 is returned; with it, one KeyTextInput is sent
    // and 5 is returned.
    if (insertedString != null) {
      KeyTextInput insertTextGesture = new KeyTextInput(
              insertedString,
              1
      );

      update.invoke(insertTextGesture);
      return 5;
    } else {
      return 3;
    }
  }

    /**
     * deletionRange packs the start in its high 32 bits and the end in its low 32 bits; with
     * granularity false it is used as given. The final edit is SetSelection collapsed at the range
     * end followed by MoveCursor with the range length and 0.
     */
    public static void adjustDeletionRange(
            long deletionRange,
            AnnotatedText text,
            boolean granularity,
            ActionLambda update) {
        if (granularity) {
            int length = TextRangeUtils.UNSPECIFIED;
            int codePointStart = (int) (deletionRange >> 32);
            int codePointEnd = (int) (deletionRange & 0xffffffffL);
            // Both neighbours default to 10 when no code point exists on that side, and that value
            // still goes through the tests below.
            int isFollowingInvalid = 10;
            int codePointBefore = 10;
            // codePointBefore throws at index 0 and codePointAt throws at the text length, hence
            // these bounds checks.
            if (codePointStart > 0) {
                codePointBefore = Character.codePointBefore(text, codePointStart);
            }
            if (codePointEnd < text.text.length()) {
                isFollowingInvalid = Character.codePointAt(text, codePointEnd);
            }
            // Example: start 5, end 8, code points 3 and 4 pass isSpace, 2 does not, 8 passes
            // isWhitespace: start steps 5, 4, 3 and stops, giving 3..8. Only one side is widened,
            // this one when both match.
            if (ScreenUtils.isSpace(codePointBefore)
                    && (ScreenUtils.isWhitespace(isFollowingInvalid) || ScreenUtils.isPunctuation(isFollowingInvalid))) {
                // Extend the start backwards over the preceding spaces.
                do {
                    // charCount is 2 for a supplementary code point, so a step never splits a
                    // surrogate pair.
                    codePointStart -= Character.charCount(codePointBefore);
                    // Seek back until a non-space is found, at 0 at the latest.
                    if (codePointStart == 0) {
                        break;
                    }
                    codePointBefore = Character.codePointBefore(text, codePointStart);
                } while (ScreenUtils.isSpace(codePointBefore));
                deletionRange = ComposeUiHelpers.packRange(codePointStart, codePointEnd);
            } else if (ScreenUtils.isSpace(isFollowingInvalid)
                    && (ScreenUtils.isWhitespace(codePointBefore) || ScreenUtils.isPunctuation(codePointBefore))) {
                // Extend the end forward over the following spaces.
                do {
                    codePointEnd += Character.charCount(isFollowingInvalid);
                    // Seek forward until a non-space is found, at end of text at the latest.
                    if (codePointEnd == text.text.length()) {
                        break;
                    }
                    isFollowingInvalid = Character.codePointAt(text, codePointEnd);
                } while (ScreenUtils.isSpace(isFollowingInvalid));
                deletionRange = ComposeUiHelpers.packRange(codePointStart, codePointEnd);
            }
        }
        // Perform the delete operation.
        update.invoke(
                new EditCommandList(
                        new EditOp[] {
                                new SetSelection(
                                        (int) (deletionRange & 0xffffffffL),
                                        (int) (deletionRange & 0xffffffffL)),
                                new MoveCursor(TextRangeUtils.length(deletionRange), 0)
            }));
    }
}
