/*
 * Resolves a ComponentName for WorkManager's SystemJobService in the calling application's
 * package, next to a logging tag built by Logger2.
 */
package app.jobs;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import logging.Logger2;

public final class SystemJobComponentHolder {
    public static final String TAG = Logger2.makeTag("SystemJobInfoConverter");
    public final ComponentName component;

    public SystemJobComponentHolder(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.component = new ComponentName(applicationContext, SystemJobService.class);
    }
}
