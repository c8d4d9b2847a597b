/*
 * Modifier node that publishes a text field's accessibility semantics. applySemantics reads text
 * and selection from the selection value, editable text from inputSession and the IME action from
 * layout. It then registers actions whose availability depends on editable, focused and whether
 * the selection is collapsed. notifyTextChange is a static helper that pushes new text through the
 * session when one exists, or else straight to the value listener.
 */
package app.input;

import app.autofill2.DefaultValue;

import app.dispatch.ComposeLambda;

import app.focus.Dismissable;

import app.screens.ScreenHelpersKt;

import app.ui.shared.ComposeUiHelpers;

import editing.AccessPolicy;
import editing.ActionCode;
import editing.ButtonColors2;
import editing.EditOp;
import editing.FinishComposing;
import editing.ImeOptions;
import editing.KeyTextInput;
import androidx.compose.ui.text.input.TextFieldValue;
import editing.TextLayout;

import fieldstate.ViewModel;

import java.util.List;

import kotlin.reflect.KProperty;

import nodes.ModifierNodeBase;
import nodes.NodeHook;

import richtext.AnnotatedText;
import richtext.TextRangeUtils;

import semantics.MutableStore;
import semantics.Properties;
import semantics.SemanticsAction;
import semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import semantics.SettingKey;
import semantics.Settings2;

import textselection.TextInputService;

/**
 * Semantics node of a text field.
 */
public final class TextFieldModifierNode extends ModifierNodeBase implements NodeHook {
    public ImeOptions imeOptions;
    public ViewModel state;
    /**
     * Supplies both the inputText value and the packed selectionRange.
     */
    public TextFieldValue selection;
    /**
     * Supplies the editableText value.
     */
    public AccessPolicy inputSession;
    public Dismissable focusRequester;
    public boolean editable;
    /**
     * Its imeAction is copied into the semantics wrapped in an ActionCode.
     */
    public TextLayout layout;
    public TextInputService manager;
    /**
     * With editable it gates setText, insertText, cut and paste: those appear only while editable
     * is true and focused is false.
     */
    public boolean focused;

    /**
     * Nothing happens when locked is true or active is false.
     */
    public static final void notifyTextChange(TextFieldModifierNode textFieldModifierNode, ViewModel viewModel, String text, boolean locked, boolean active) {
        if (locked || !active) {
            return;
        }
        ButtonColors2 buttonColors2 = viewModel.session;
        fieldstate.ValueListener valueListener = viewModel.onValueChange;
        // The processor applies the two ops in list order, FinishComposing first; its result
        // updates the session and then reaches the listener.
        if (buttonColors2 != null) {
            List listOfArgs = ScreenHelpersKt.listOfArgs(new EditOp[]{new FinishComposing(), new KeyTextInput(text, 1)});
            TextFieldValue newValue = viewModel.processor.apply(listOfArgs);
            buttonColors2.update(null, newValue);
            valueListener.invoke(newValue);
        } else {
            // Without a session the listener gets the raw text with a collapsed cursor at its end,
            // for example "abc" packs 3..3.
            valueListener.invoke(new TextFieldValue(text, ComposeUiHelpers.packRange(text.length(), text.length()), 4));
        }
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver semanticsScope) {
        AnnotatedText annotatedText = this.selection.text;
        KProperty[] kPropertyArr = Properties.properties;
        SettingKey settingKey = Settings2.inputText;
        KProperty[] kPropertyArr2 = Properties.properties;
        KProperty kProperty = kPropertyArr2[16];
        settingKey.set(semanticsScope, annotatedText);
        AnnotatedText annotatedText2 = this.inputSession.text;
        SettingKey settingKey2 = Settings2.editableText;
        KProperty kProperty2 = kPropertyArr2[17];
        settingKey2.set(semanticsScope, annotatedText2);
        long range = this.selection.selection;
        SettingKey settingKey3 = Settings2.selectionRange;
        KProperty kProperty3 = kPropertyArr2[18];
        settingKey3.set(semanticsScope, new TextRangeUtils(range));
        SettingKey settingKey4 = Settings2.inputKind;
        KProperty kProperty4 = kPropertyArr2[8];
        settingKey4.set(semanticsScope, DefaultValue.INSTANCE);
        SemanticsAction semanticsAction = new SemanticsAction(null, new TextFieldLambda(this, 0));
        MutableStore mutableStore = (MutableStore) semanticsScope;
        mutableStore.put(SemanticsProperties.fillText, semanticsAction);
        // A non-editable field is marked disabled, yet still receives the selection, IME, click
        // and long-click actions below.
        if (!this.editable) {
            Properties.markDisabled(semanticsScope);
        }
        // Example: editable true and focused false give canEdit true; focused true makes it false
        // even for an editable field.
        boolean canEdit = this.editable && !this.focused;
        SettingKey settingKey5 = Settings2.isEditable;
        KProperty kProperty5 = kPropertyArr2[24];
        settingKey5.set(semanticsScope, Boolean.valueOf(canEdit));
        Properties.setLayoutResultAction(semanticsScope, new TextFieldLambda(this, 1));
        if (canEdit) {
            SemanticsAction semanticsAction2 = new SemanticsAction(null, new TextFieldLambda(this, 2));
            SettingKey settingKey7 = SemanticsProperties.setText;
            mutableStore.put(settingKey7, semanticsAction2);
            SemanticsAction semanticsAction3 = new SemanticsAction(null, new TextFieldLambda(this, semanticsScope));
            SettingKey settingKey8 = SemanticsProperties.insertText;
            mutableStore.put(settingKey8, semanticsAction3);
        }
        // setSelection, imeAction, onImeAction, onClick and onLongClick are registered on every
        // call, whatever canEdit is.
        SemanticsAction semanticsAction4 = new SemanticsAction(null, new ComposeLambda(this, 6));
        SettingKey settingKey9 = SemanticsProperties.setSelection;
        mutableStore.put(settingKey9, semanticsAction4);
        int action = this.layout.imeAction;
        SettingKey settingKey10 = Settings2.imeAction;
        mutableStore.put(settingKey10, new ActionCode(action));
        SemanticsAction semanticsAction5 = new SemanticsAction(null, new TextFieldCallback(this, 3));
        SettingKey settingKey11 = SemanticsProperties.onImeAction;
        mutableStore.put(settingKey11, semanticsAction5);
        SemanticsAction semanticsAction6 = new SemanticsAction(null, new TextFieldCallback(this, 4));
        SettingKey settingKey12 = SemanticsProperties.onClick;
        mutableStore.put(settingKey12, semanticsAction6);
        SemanticsAction semanticsAction7 = new SemanticsAction(null, new TextFieldCallback(this, 5));
        SettingKey settingKey13 = SemanticsProperties.onLongClick;
        mutableStore.put(settingKey13, semanticsAction7);
        // Copy needs a non-collapsed selection; cut also needs the editable-and-not-focused test.
        if (!TextRangeUtils.isCollapsed(this.selection.selection)) {
            SemanticsAction semanticsAction8 = new SemanticsAction(null, new TextFieldCallback(this, 6));
            SettingKey settingKey14 = SemanticsProperties.copyText;
            mutableStore.put(settingKey14, semanticsAction8);
            if (this.editable && !this.focused) {
                SemanticsAction semanticsAction9 = new SemanticsAction(null, new TextFieldCallback(this, 1));
                SettingKey settingKey15 = SemanticsProperties.cutText;
                mutableStore.put(settingKey15, semanticsAction9);
            }
        }
        // Paste needs no selection, only the editable-and-not-focused test.
        if (this.editable && !this.focused) {
            SemanticsAction semanticsAction10 = new SemanticsAction(null, new TextFieldCallback(this, 2));
            SettingKey settingKey16 = SemanticsProperties.pasteText;
            mutableStore.put(settingKey16, semanticsAction10);
        }
    }

    @Override
    public final boolean isSelectionEnabled() {
        // Fixed answers: selection is always enabled and stylus input is never supported by this
        // node.
        return true;
    }

    @Override
    public final boolean supportsStylus() {
        return false;
    }
}
