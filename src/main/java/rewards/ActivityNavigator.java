/*
 * Turns a String callback into a blocking coroutine launch tied to an Activity. Kind 0 runs
 * SetRewardIdLambda with the string, and any other kind runs HistoryActivityLauncher. Both
 * branches pass null as launchBlocking's first argument and return Unit.
 */
package rewards;

import android.app.Activity;

import coroutines.CoroutineLauncher;
import app.dailyreward2.HistoryActivityLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityNavigator implements Function1 {
    public final int kind;
    public final Activity $activity;

    public ActivityNavigator(Activity activity, int i) {
        this.kind = i;
        this.$activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument is cast to String unchecked, so a value of another type throws
        // ClassCastException before either launch happens.
        String str = (String) obj;
        switch (i) {
            case 0:
                CoroutineLauncher.INSTANCE.launchBlocking(null, new SetRewardIdLambda(this.$activity, str));
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.INSTANCE.launchBlocking(null, new HistoryActivityLauncher(this.$activity, str));
                return Unit.INSTANCE;
        }
    }
}
