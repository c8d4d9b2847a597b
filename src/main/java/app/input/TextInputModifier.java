/*
 * Delegating node that links itself to a TextInputRegistry while attached and records its latest
 * position. onAttach claims the registry's attached slot, onDetach hands over to the registry's
 * detach, and onPositioned stores the coordinates in observable state.
 */
package app.input;

import app.rewards.model.DelegatingNode;

import debug.DebugLog;

import fieldstate.ViewModel;

import nodes.ObserverNode;
import nodes.PointerInputScope;
import nodes.PointerModifierNode;
import nodes.SemanticsNode;

import runtime.ComposerUtils;
import androidx.compose.runtime.MutableState;

import textselection.TextInputService;

/**
 * Registers itself with a {@link TextInputRegistry} while attached.
 */
public final class TextInputModifier extends DelegatingNode implements ObserverNode, SemanticsNode, PointerModifierNode {
    public TextInputRegistry node;
    public ViewModel state;
    public TextInputService manager;
    public final MutableState inputState;

    public TextInputModifier(TextInputRegistry textInputNode, ViewModel state, TextInputService manager) {
        this.node = textInputNode;
        this.state = state;
        this.manager = manager;
        // Starts null, so readers see no coordinates until the first onPositioned call.
        this.inputState = ComposerUtils.stateOf(null);
    }

    @Override
    public final void onAttach() {
        TextInputRegistry textInputModifierNode = this.node;
        // The slot holds one modifier; a second attach calls DebugLog.fail before the assignment
        // runs.
        if (textInputModifierNode.attached != null) {
            DebugLog.fail("Expected textInputModifierNode to be null");
        }
        textInputModifierNode.attached = this;
    }

    @Override
    public final void onDetach() {
        this.node.detach(this);
    }

    @Override
    public final void onPositioned(PointerInputScope coordinates) {
        // Writing the MutableState notifies Compose readers of inputState.
        this.inputState.setValue(coordinates);
    }
}
