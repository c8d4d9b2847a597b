/*
 * Captures the arguments for TutorialUILambdas.tutorialScreenContent: a RevealState, two strings,
 * two index and step pairs, a Function1 and a boolean. It replays them each time it is invoked as
 * a two-argument function with a Composer and an Integer.
 */
package work.space.superapp.presentation.activities.user.tutorial;

import androidx.compose.runtime.Composer;

import com.svenjacobs.reveal.RevealState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import shared.TutorialStep;
import shared.TutorialUILambdas;

public final class TutorialUILambda0 implements Function2 {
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
     * The constructor only stores references and checks nothing, so a null argument reaches the
     * callee unchanged. Argument order must match the field order that invoke uses.
     */
    public TutorialUILambda0(RevealState state, String title, String subtitle, int firstIndex, int secondIndex, TutorialStep firstStep, TutorialStep secondStep, Function1 onClick, boolean enabled) {
        this.revealState = state;
        this.title = title;
        this.subtitle = subtitle;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.firstStep = firstStep;
        this.secondStep = secondStep;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return TutorialUILambdas.tutorialScreenContent(this.revealState, this.title, this.subtitle, this.firstIndex, this.secondIndex, this.firstStep, this.secondStep, this.onClick, this.enabled, (Composer) o1, (Integer) o2);
    }
}
