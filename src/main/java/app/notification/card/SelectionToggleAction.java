/*
 * Tap handler for a notification history card that toggles the expanded flag held in a Compose
 * MutableState. Before expanding an item whose status is "u", it passes the item to onSelect.
 * Collapsing, or any other status, only flips the flag. The same steps run for every kind value.
 */
package app.notification.card;

import androidx.compose.runtime.MutableState;

import data.dto.notification.NotificationHistoryItemResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionToggleAction implements Function0 {
    public final MutableState expanded;
    public final NotificationHistoryItemResponse item;
    public final Function1 onSelect;
    public final int kind;

    public SelectionToggleAction(NotificationHistoryItemResponse item, Function1 onSelect, MutableState expanded, int kind) {
        this.kind = kind;
        this.item = item;
        this.onSelect = onSelect;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
      case 0: {
            NotificationHistoryItemResponse item = this.item;
            String status = item.getStatus();
            // A null status is treated as empty, so it never triggers onSelect.
            if (status == null) {
                status = "";
            }
            // Expanded is read before the toggle below, so onSelect fires only on the
            // collapsed-to-expanded change: false to true calls it, true to false does not.
            if (status.equals("u") && !(Boolean) expanded.getValue()) {
                onSelect.invoke(item);
            }
            expanded.setValue(!(Boolean) expanded.getValue());
            return Unit.INSTANCE;
        }
      default: {
            NotificationHistoryItemResponse item = this.item;
            String status = item.getStatus();
            if (status == null) {
                status = "";
            }
            if (status.equals("u") && !(Boolean) expanded.getValue()) {
                onSelect.invoke(item);
            }
            expanded.setValue(!(Boolean) expanded.getValue());
            return Unit.INSTANCE;
        }
    }
    }
}
