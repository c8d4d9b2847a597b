/*
 * A Compose content lambda that draws the add-new-number top bar. Every kind shows the same
 * localized title, read with the key ADD_NEW_NUMBER_SCREEN_lbl_add_new_number, and passes a
 * remembered back action. The kinds differ only in which ComposeAction kind they create: 0, 2 or
 * 3. All three of those actions pop the navigation back stack. The labels come from a Lazy that is
 * resolved only when the content actually composes.
 */
package app.addnumber;

import app.compose2.TopBar;

import app.language.LocalizedLabels;

import app.profile.flow.AddNewNumberViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;

public final class ComposeContent implements Function2 {

    public final int kind;

    public final AddNewNumberViewModel owner;

    /**
     * Stored as Object and cast to Lazy in invoke. Its getValue is reached only inside the branch
     * that composes, so a skipped composition never resolves the labels.
     */
    public final Object stringsLazy;

    public ComposeContent(AddNewNumberViewModel addNewNumberViewModel, Lazy lazy, int i) {
        this.kind = i;
        this.owner = addNewNumberViewModel;
        this.stringsLazy = lazy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Lazy lazy = (Lazy) this.stringsLazy;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Content is composed only when this returns true. It receives whether the low two
                // bits differ from 2 and bit 0 of the flags. For example, flags 2 pass (false, 0)
                // and flags 3 pass (true, 1).
                if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    String label = ((LocalizedLabels) lazy.getValue()).getLabel("ADD_NEW_NUMBER_SCREEN_lbl_add_new_number");
                    AddNewNumberViewModel addNewNumberViewModel = this.owner;
                    // The action is rebuilt only when the view model differs from the one seen in
                    // the last composition, or when nothing has been remembered yet (EMPTY).
                    // Otherwise the same ComposeAction instance is handed to TopBar again, so the
                    // bar receives a stable callback across recompositions.
                    boolean changed = composer.changed(addNewNumberViewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerEmpty.EMPTY) {
                        rememberedValue = new ComposeAction(addNewNumberViewModel, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The other arguments are constants, and they are the same in all three
                    // branches. Only the kind of the remembered action changes from branch to
                    // branch.
                    TopBar.showTopBar(label, false, false, 0, 0, 0L, null, (Function0) rememberedValue, composer, 0, 126);
                } else {
                    // Taken when shouldExecute reports that composition can be skipped. The group
                    // is skipped whole, so the top bar emitted earlier stays in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    String label2 = ((LocalizedLabels) lazy.getValue()).getLabel("ADD_NEW_NUMBER_SCREEN_lbl_add_new_number");
                    AddNewNumberViewModel addNewNumberViewModel2 = this.owner;
                    boolean changed2 = composer2.changed(addNewNumberViewModel2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == ComposerEmpty.EMPTY) {
                        // Kind 1 remembers a kind 2 action. ComposeAction handles kind 2 exactly
                        // like kind 0 and pops the back stack.
                        rememberedValue2 = new ComposeAction(addNewNumberViewModel2, 2);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    TopBar.showTopBar(label2, false, false, 0, 0, 0L, null, (Function0) rememberedValue2, composer2, 0, 126);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                if (composer3.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    String label3 = ((LocalizedLabels) lazy.getValue()).getLabel("ADD_NEW_NUMBER_SCREEN_lbl_add_new_number");
                    AddNewNumberViewModel addNewNumberViewModel3 = this.owner;
                    boolean changed3 = composer3.changed(addNewNumberViewModel3);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (changed3 || rememberedValue3 == ComposerEmpty.EMPTY) {
                        // Any kind other than 0 or 1 remembers a kind 3 action. ComposeAction has
                        // no case for 3, so it falls to the default branch, which also pops the
                        // back stack.
                        rememberedValue3 = new ComposeAction(addNewNumberViewModel3, 3);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    TopBar.showTopBar(label3, false, false, 0, 0, 0L, null, (Function0) rememberedValue3, composer3, 0, 126);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
