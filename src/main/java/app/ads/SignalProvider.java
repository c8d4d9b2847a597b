/*
 * One class covers several kinds of signal source, and the mode set by the constructor decides
 * which. Each constructor puts its arguments into the generic context, source, config and holder
 * fields, which fetch then casts to the types its mode expects. Most modes queue a SignalCallable
 * tagged with a task code on the executor held in source. Mode 1 instead transforms a
 * CachedSupplier's result, and mode 2 decides between a cached, an empty or a freshly computed
 * signal. getKind maps each mode to a kind number, and getScaledInsets turns system-bar insets
 * into density-independent units.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.Set;
import java.util.WeakHashMap;

import cc.ApplicationContainer;
import cg.AsyncResult;
import ads.Configuration;
import e4.EdgeInsets;
import o4.InsetsSnapshot;
import o4.ViewCache;
import o4.ViewInsetsHelper;

public final class SignalProvider implements SignalSource {
    public final int mode;
    public final Object context;
    public final Object source;
    public final Object config;
    public final Object holder;

    /**
     * Fixed to mode 6, whose fetch submits task code 23 and whose kind is 53.
     */
    public SignalProvider(Context context, AsyncExecutor source, ConfigSource config, hc.Payload holder) {
        this.mode = 6;
        this.context = context;
        this.source = source;
        this.config = config;
        this.holder = holder;
    }

    public SignalProvider(AsyncExecutor source, Object context, Object config, Object holder, int mode) {
        this.mode = mode;
        this.source = source;
        this.context = context;
        this.config = config;
        this.holder = holder;
    }

    /**
     * Holds the same fields as the constructor above, but with source, config and context in a
     * different parameter order. The mode decides how fetch casts them.
     */
    public SignalProvider(Object source, ConfigSource config, Object context, Object holder, int mode) {
        this.mode = mode;
        this.source = source;
        this.config = config;
        this.context = context;
        this.holder = holder;
    }

    /**
     * Mode 4 keeps the view set in config and the container in holder.
     */
    public SignalProvider(AsyncExecutor source, ViewGroup container, Context context, Set views) {
        this.mode = 4;
        this.source = source;
        this.config = views;
        this.holder = container;
        this.context = context;
    }

    /**
     * A zero density returns EdgeInsets.ZERO, which avoids dividing by zero. If no window manager
     * or current activity window is found, the zero insets are scaled and so stay zero.
     */
    public EdgeInsets getScaledInsets(float density) {
        EdgeInsets insets = EdgeInsets.ZERO;
        if (density == 0.0F) {
            return insets;
        } else {
            int flags;
            // From API 30, the insets come from the current window metrics and combine caption
            // bar, display cutout, navigation and status bars.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowInsets windowInsets;
                WindowManager windowManager = (WindowManager)((Context)this.context).getSystemService("window");
                if (windowManager != null) {
                    windowInsets = windowManager.getCurrentWindowMetrics().getWindowInsets();
                    flags = WindowInsets.Type.captionBar() | WindowInsets.Type.displayCutout() | WindowInsets.Type.navigationBars() | WindowInsets.Type.statusBars();
                    insets = EdgeInsets.fromPlatform(windowInsets.getInsets(flags));
                }
            } else {
                // Older versions read the root insets of the current activity's decor view, and
                // any missing link in that chain leaves the insets at zero.
                Activity activity = ApplicationContainer.instance.activityTracker.getCurrentActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            WeakHashMap map = ViewCache.entries;
                            InsetsSnapshot windowInsets = ViewInsetsHelper.getRootInsets(decorView);
                            if (windowInsets != null) {
                                insets = windowInsets.impl.getInsets(647);
                            }
                        }
                    }
                }
            }

            // Each side is divided by density and rounded up. At density 2.625, a 63 px top gives
            // 24, and a 64 px bottom gives 24.38, which rounds up to 25.
            return EdgeInsets.of((int)Math.ceil((double)((float)insets.left / density)), (int)Math.ceil((double)((float)insets.top / density)), (int)Math.ceil((double)((float)insets.right / density)), (int)Math.ceil((double)((float)insets.bottom / density)));
        }
    }

    @Override
    public final AsyncResult fetch() {
        switch(this.mode) {
            case 0: {
                // Flags are initialized with the context before the task is queued.
                Flags.initialize((Context)this.context);
                SignalCallable task = new SignalCallable(this, 7);
                return ((DelegatingExecutorService)(AsyncExecutor)this.source).submit(task);
            }
            case 1:
                // Mode 1 chains off a CachedSupplier source, so its result follows that cache's
                // policy and is transformed on the shared callback executor.
                return FutureUtils.transform(((CachedSupplier)this.source).fetch(), new SignalFunction(this, 3), SharedExecutors.callbackExecutor);
            case 2: {
                CachedSignalState state = (CachedSignalState)this.holder;
                FlagKey reuseFlag = Flags.reuseCachedSignal;
                Configuration configuration = Configuration.instance;
                FlagStore flagStore = configuration.flags;
                FlagStore flagValues = configuration.flags;
                AsyncResult result;
                // A cached signal is reused only while the reuse flag is on.
                if ((Boolean)flagStore.get(reuseFlag) && state.cachedSignal != null) {
                    result = FutureUtils.immediate(state.cachedSignal);
                } else if (ProtoUtil.isNullOrEmpty((String)flagValues.get(Flags.signalConfig)) || !(Boolean)flagValues.get(reuseFlag) && (state.requested.get() || !((SignalOptions)this.config).enabled)) {
                    result = FutureUtils.immediate(new SignalResult(0, new Bundle()));
                } else {
                    // The request is marked before submission, so later calls with reuse off see
                    // it as already taken.
                    state.requested.set(true);
                    AsyncExecutor executor = (AsyncExecutor)this.source;
                    SignalCallable task = new SignalCallable(this, 9);
                    result = ((DelegatingExecutorService)executor).submit(task);
                }

                return result;
            }
            case 3: {
                SignalCallable task = new SignalCallable(this, 15);
                return ((DelegatingExecutorService)(AsyncExecutor)this.source).submit(task);
            }
            case 4: {
                SignalCallable task = new SignalCallable(this, 19);
                return ((DelegatingExecutorService)(AsyncExecutor)this.source).submit(task);
            }
            case 5: {
                SignalCallable task = new SignalCallable(this, 21);
                return ((DelegatingExecutorService)(AsyncExecutor)this.source).submit(task);
            }
            case 6: {
                SignalCallable task = new SignalCallable(this, 23);
                return ((DelegatingExecutorService)(AsyncExecutor)this.source).submit(task);
            }
            // Any mode other than 0 through 6 lands here, matching the default in getKind.
            default: {
                SignalCallable task = new SignalCallable(this, 25);
                return ((DelegatingExecutorService)(AsyncExecutor)this.source).submit(task);
            }
        }
    }

    @Override
    public final int getKind() {
        // Kind numbers pair one to one with the modes in fetch, and unknown modes share the same
        // default.
        switch(this.mode) {
            case 0:
                return 3;
            case 1:
                return 7;
            case 2:
                return 1;
            case 3:
                return 17;
            case 4:
                return 22;
            case 5:
                return 26;
            case 6:
                return 53;
            default:
                return 35;
        }
    }
}
