/*
 * Composite edit that applies each contained EditOp to the same buffer.
 */
package app.input;

import editing.EditOp;
import editing.EditingBuffer;

public final class EditCommandList implements EditOp {
    public final EditOp[] edits;

    public EditCommandList(EditOp[] editOpArr) {
        this.edits = editOpArr;
    }

    @Override
    public final void applyEdits(EditingBuffer editingBuffer) {
        // Array order is kept, so each edit sees the buffer as the previous one left it; an empty
        // array changes nothing.
        for (EditOp editOp : this.edits) {
            editOp.applyEdits(editingBuffer);
        }
    }
}
