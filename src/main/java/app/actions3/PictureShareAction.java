/*
 * Passes the held Activity and Picture to AppUtils.INSTANCE.savePictureAsync, then returns Unit.
 * All five branches of the switch make that same call, so the kind value given to the constructor
 * does not change what happens.
 */
package app.actions3;

import android.app.Activity;
import android.graphics.Picture;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import appstate.AppUtils;

public final class PictureShareAction implements Function0 {
    public final int kind;
    public final Activity activity;
    public final Picture picture;

    public PictureShareAction(Activity activity, Picture picture, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.picture = picture;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The fields are read into locals once before the switch, so every case forwards the same
        // activity and picture unchanged.
        int kind = this.kind;
        Picture picture = this.picture;
        Activity activity = this.activity;
        switch (kind) {
            case 0:
                AppUtils appUtils = AppUtils.INSTANCE;
                AppUtils.INSTANCE.savePictureAsync(activity, picture);
                return Unit.INSTANCE;
            case 1:
                AppUtils appUtils2 = AppUtils.INSTANCE;
                AppUtils.INSTANCE.savePictureAsync(activity, picture);
                return Unit.INSTANCE;
            case 2:
                AppUtils appUtils3 = AppUtils.INSTANCE;
                AppUtils.INSTANCE.savePictureAsync(activity, picture);
                return Unit.INSTANCE;
            case 3:
                AppUtils appUtils4 = AppUtils.INSTANCE;
                AppUtils.INSTANCE.savePictureAsync(activity, picture);
                return Unit.INSTANCE;
            default:
                AppUtils appUtils5 = AppUtils.INSTANCE;
                AppUtils.INSTANCE.savePictureAsync(activity, picture);
                return Unit.INSTANCE;
        }
    }
}
