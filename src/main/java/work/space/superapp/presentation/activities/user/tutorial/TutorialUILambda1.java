/*
 * Captures a Modifier, a RevealState, two strings, two index and step pairs, a Function1, a
 * boolean and two more ints. On each invocation it forwards all twelve captured fields, then the
 * Composer and Integer it receives, to TutorialUILambdas.tutorialScreenContentWithModifier.
 */
package work.space.superapp.presentation.activities.user.tutorial;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.svenjacobs.reveal.RevealState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import shared.TutorialStep;
import shared.TutorialUILambdas;

public final class TutorialUILambda1 implements Function2 {
    public final Modifier modifier;
    public final RevealState revealState;
    public final String title;
    public final String subtitle;
    public final int firstIndex;
    public final int secondIndex;
    public final TutorialStep firstStep;
    public final TutorialStep secondStep;
    public final Function1 onClick;
    public final boolean enabled;
    /**
     * firstFlag and secondFlag go after the boolean and before the Composer. The callee receives
     * them by position, so swapping the two ints would still compile but would change what the
     * callee gets.
     */
    public final int firstFlag;
    public final int secondFlag;

    public TutorialUILambda1(Modifier modifier, RevealState state, String title, String subtitle, int firstIndex, int secondIndex, TutorialStep firstStep, TutorialStep secondStep, Function1 onClick, boolean enabled, int firstFlag, int secondFlag) {
        this.modifier = modifier;
        this.revealState = state;
        this.title = title;
        this.subtitle = subtitle;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.firstStep = firstStep;
        this.secondStep = secondStep;
        this.onClick = onClick;
        this.enabled = enabled;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // o1 is cast to Composer and o2 to Integer; a call with other argument types fails here
        // with ClassCastException before the callee runs.
        return TutorialUILambdas.tutorialScreenContentWithModifier(this.modifier, this.revealState, this.title, this.subtitle, this.firstIndex, this.secondIndex, this.firstStep, this.secondStep, this.onClick, this.enabled, this.firstFlag, this.secondFlag, (Composer) o1, (Integer) o2);
    }
}
