package work.space.superapp.presentation.activities.user.troubleshoot.running_troubleshoot;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import ui.CursorHandleHolder;
import ui.StepsUiContent;

/**
 * Captures a single int that is passed to the steps content on every invocation.
 */
public final class StepsUiKt$$ExternalSyntheticLambda0 implements Function2 {
    public final int f$0;

    // Looks up a declared field of a coroutines class reflectively and stores it in the shared slot.
    public static void loadFlowField() {
        try {
            // Slot zero of the shared array is overwritten on each call. A missing class or field
            // throws ClassNotFoundException or NoSuchFieldException, which is passed on unwrapped.
            CursorHandleHolder.reflectedFields[0] = Class.forName("kotlinx.coroutines.flow.FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1$1").getDeclaredField("r8lambdaJpVxmJk4gqsXqq1wJarL8HFc6T4");
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public StepsUiKt$$ExternalSyntheticLambda0(int index) {
        this.f$0 = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        return StepsUiContent.$r8$lambda$0RP_Eu4bOMuDCId0d5s9b9iae_E(this.f$0, (Composer) composer, (Integer) changed);
    }

    // Rethrows the throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not,
        // propagates as is.
        throw (T) thrown;
    }
}
