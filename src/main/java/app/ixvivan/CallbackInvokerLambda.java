/*
 * Captures a one-argument callback, a TopBarItem and a mode so the callback can run later through
 * a no-argument Function0 that returns Unit. Modes 1 and 2 pass the name of the item's super view,
 * falling back to "**"; every other mode, including values outside 0 to 4, passes the item itself.
 */
package app.ixvivan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.superuser.SuperUserItemModel;
import app.topbar.TopBarItem;

public final class CallbackInvokerLambda implements Function0 {
    public final Function1 callback;
    public final int mode;
    public final TopBarItem item;

    public CallbackInvokerLambda(Function1 callback, TopBarItem item, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The callback's argument type depends on mode: a String for modes 1 and 2, the TopBarItem
        // otherwise.
        switch (this.mode) {
            case 0:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            case 1:
                Function1 function1 = this.callback;
                SuperUserItemModel superUserItemModel = this.item.getSuperView();
                // A null super view and a null name both lead to "**", so the callback never gets
                // null in these modes; a super view named "Home" yields "Home". The item itself
                // must be non-null, since getSuperView is called on it.
                String str = superUserItemModel != null ? superUserItemModel.getName() : null;
                if (str == null) {
                    str = "**";
                }
                function1.invoke(str);
                return Unit.INSTANCE;
            case 2:
                Function1 function12 = this.callback;
                SuperUserItemModel superUserItemModel2 = this.item.getSuperView();
                String str2 = superUserItemModel2 != null ? superUserItemModel2.getName() : null;
                if (str2 == null) {
                    str2 = "**";
                }
                function12.invoke(str2);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
