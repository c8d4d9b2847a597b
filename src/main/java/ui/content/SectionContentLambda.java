/*
 * Renders a top bar as a composable slot lambda, using a label and a SupportViewModel captured at
 * construction. Kind 0 shows the label, with null replaced by an empty string, and an ActionLambda
 * of variant 1. Any other kind shows the label as is, with variant 2. Both remember the callback
 * and rebuild it only when the view model instance changed, and both skip the slot when the
 * composer allows.
 */
package ui.content;

import c1.m_2;
import androidx.compose.runtime.Composer;

import app.compose2.TopBar;
import app.contactinfo.SupportViewModel;
import app.support.ActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    public final int kind;
    public final String label;
    public final SupportViewModel action;

    public SectionContentLambda(String label, SupportViewModel action, int i) {
        this.kind = i;
        this.label = label;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object intFlags) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                int flags = ((Integer) intFlags).intValue();
                // Runs unless the low flag bits equal 2 and skipping is allowed; e.g. flags 2 may
                // skip, while flags 0 or 3 always run.
                if (composer2.shouldExecute((flags & 3) != 2, flags & 1)) {
                    String str = this.label;
                    if (str == null) str = "";

                    SupportViewModel viewModelRef = this.action;

                    boolean changed = composer2.changedInstance(viewModelRef);
                    Object nextSlot = composer2.rememberedValue();

                    // Recreate the remembered callback when the view model changed
                    if (changed || nextSlot == m_2.a) {
                        nextSlot = new ActionLambda(viewModelRef, 1);
                        composer2.updateRememberedValue(nextSlot);
                    }

                    TopBar.showTopBar(str, false, false, 0, 0, 0L, null, (Function0) nextSlot, composer2, 0, 126);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;

            default:
                Composer composer3 = (Composer) composer;
                int flags2 = ((Integer) intFlags).intValue();
                if (composer3.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    SupportViewModel viewModelRef2 = this.action;

                    boolean changed = composer3.changedInstance(viewModelRef2);
                    Object nextSlot = composer3.rememberedValue();

                    if (changed || nextSlot == m_2.a) {
                        nextSlot = new ActionLambda(viewModelRef2, 2);
                        composer3.updateRememberedValue(nextSlot);
                    }

                    // Unlike kind 0, the label is passed on without a null check.
                    TopBar.showTopBar(this.label, false, false, 0, 0, 0L, null, (Function0) nextSlot, composer3, 0, 126);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
