/*
 * Runs one deferred action chosen by kind: kinds 0 to 18 each have a case, and any other value
 * falls to the scheduler case. Each case casts target to the type it needs, so the pair given to
 * the constructor must match or run fails with a ClassCastException. Kinds 0 and 2 use private
 * helpers that lock on the target before reading its shared fields. Cases 6 and 10 pass this back
 * to a view, to drop a pending copy of the same runnable or to post it again for the next
 * animation frame, so one instance can run many times.
 */
package app.async2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.work.Worker;

import appset.AppSetStore;
import ads.Coordinator;

import biometric.FingerprintFragment;

import bottomsheet.SheetCallback;

import callbacks.ResultCombiner;

import collections.ErrorCallback;
import collections.ErrorInfo;
import collections.FormBuilderProvider;
import collections.FormCheck;
import collections.FormManager;
import collections.FormRegistry;
import collections.FormState;
import collections.HandlerHolder;
import collections.Lazy;
import collections.SaveRequest;
import collections.TimeoutHolder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.telmetec.R;

import compat.ViewCache;

import data.DeferredResult;

import app.sdk2.TypedDelegate;

import drag.DragHelper;

import drawable.SpinnerDrawable;

import events.Subscription;

import factories.Factory;

import handlers.ShakeCallback;

import app.util4.AppHelpers2;

import java.io.IOException;
import java.util.Date;
import java.util.WeakHashMap;

import launcher.FormLauncher;

import app.core3.CrashReporter;

import scroll.AutoScroller;
import scroll.ScrollAnimation;

import storage.Store;

import app.support2.ServiceHolder;

import sync.Scheduler;
import sync.Window;

import timing.Clock;

import app.collect.ValueHolder;

import view.FocusHost;

import widget.HoverListView;

import work.space.superapp.presentation.activities.UserActivity;

import worker.WorkResult;

import wrappers.Wrapper;

// Runs one of several deferred actions; kind selects the action and target holds its receiver.
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run; a value outside 0 to 18 makes run treat target as a Scheduler.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must match what the case for kind casts it to.
     */
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressWarnings("CastCanBeRemovedNarrowingVariableType")
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                cancelCallback();
                break;
            }
            case 1: {
                // Marks the spinner running, then invalidates it so it is redrawn with the new
                // state.
                SpinnerDrawable drawable = (SpinnerDrawable) target;
                drawable.setRunning(true);
                drawable.invalidateSelf();
                break;
            }
            case 2: {
                deliverResult();
                break;
            }
            case 3: {
                AppSetStore store = (AppSetStore) target;

                Context context = (Context) store.context;

                // A missing timestamp reads as -1, meaning no use was recorded, which keeps the
                // expiry at -1 and skips clearing.
                long lastAppSetIdAccessTimeMillis = AppSetStore.prefs(context).getLong("app_set_id_last_used_time", -1L);
                long expirationTimeMillis = -1L;
                if (lastAppSetIdAccessTimeMillis != -1L) {
                    // Example: a last use at 1,000 ms gives an expiry of 33,696,001,000 ms, and
                    // the ID is cleared only once the current time is past that.
                    expirationTimeMillis = lastAppSetIdAccessTimeMillis + 33696000000L;
                }
                // Leaves unless a timestamp exists and the current time is strictly later than the
                // expiry; a time equal to the expiry still keeps the ID.
                if (expirationTimeMillis == -1L || System.currentTimeMillis() <= expirationTimeMillis) {
                    break;
                }

                // commit writes synchronously and returns false on failure, which is only logged;
                // the timestamp removal below is still attempted.
                if (!AppSetStore.prefs(context).edit().remove("app_set_id").commit()) {
                    String packageName = String.valueOf(context.getPackageName());
                    Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                }
                // Removes the last-used time from the app_set_id_storage preferences too; a
                // failure here is logged the same way.
                if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                    String packageName = String.valueOf(context.getPackageName());
                    Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName) : new String("Failed to clear app set ID last used time for App "));
                }

                break;
            }
            case 4: {
                TextInputLayout parent = (TextInputLayout) target;

                // Clicks the child view, then snaps its drawables to their current state so no
                // state-change animation plays after the programmatic click.
                View child = parent.B.F;
                child.performClick();
                child.jumpDrawablesToCurrentState();
                break;
            }
            case 5: {
                AppStartTrace trace = (AppStartTrace) target;

                if (trace.H == null) {
                    trace.I = new Clock();
                }
                break;
            }
            case 6: {
                FocusHost host = (FocusHost) target;

                // Drops any other posting of this same runnable first, so the pending event is
                // replayed once per run.
                host.removeCallbacks(this);
                MotionEvent event = host.pendingEvent;
                // With no pending event there is nothing to replay.
                if (event != null) {
                    // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE; for a mouse, action 10 (hover
                    // exit) or 1 (up) ends the replay, for any other tool only 1 (up) does.
                    boolean isMouse = event.getToolType(0) == 3;
                    int action = event.getActionMasked();
                    if (isMouse) {
                        if (action == 10 || action == 1) {
                            break;
                        }
                    } else if (action == 1) {
                        break;
                    }

                    // Hover move (7) and hover enter (9) are sent as hover move, anything else as
                    // move (2); example: a mouse event with action 9 goes out as 7, a touch event
                    // with action 2 stays 2.
                    int actionToSend = action == 7 || action == 9 ? 7 : 2;
                    host.dispatchHover(event, actionToSend, host.lastFlags, false);
                }
                break;
            }
            case 7: {
                HoverListView popup = (HoverListView) target;

                popup.pendingHover = null;
                popup.drawableStateChanged();
                break;
            }
            case 8: {
                SearchView$SearchAutoComplete autoComplete = (SearchView$SearchAutoComplete) target;

                // Shows the soft keyboard only while E is true and resets E afterwards, so each
                // time E is set at most one show request is made.
                if (autoComplete.E) {
                    InputMethodManager imm = (InputMethodManager) autoComplete.getContext().getSystemService("input_method");
                    imm.showSoftInput(autoComplete, 0);
                    autoComplete.E = false;
                }
                break;
            }
            case 9: {
                Toolbar toolbar = (Toolbar) target;

                toolbar.v();
                break;
            }
            case 10: {
                AutoScroller scroller = (AutoScroller) target;

                HoverListView list = scroller.target;
                final ScrollAnimation animationHelper = scroller.animation;
                // When animating is false the runnable returns without reposting, which ends the
                // frame loop.
                if (scroller.animating) {
                    // A reset restarts the ramp: start and delta times become now, and a stopTime
                    // of -1 means no stop has been requested.
                    if (scroller.needsReset) {
                        scroller.needsReset = false;
                        animationHelper.startTime = AnimationUtils.currentAnimationTimeMillis();
                        animationHelper.stopTime = -1L;
                        animationHelper.deltaTime = animationHelper.startTime;
                        animationHelper.stopValue = 0.5f;
                    }

                    // Finished only once a stop time exists and the ramp-down period after it has
                    // passed; example: stopTime 1,000 and rampDownDuration 500 finish after 1,500.
                    boolean finished = animationHelper.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > animationHelper.stopTime + ((long) animationHelper.rampDownDuration);
                    // No repost happens on this path, so the loop ends here.
                    if (finished || !scroller.shouldAnimate()) {
                        scroller.animating = false;
                        break;
                    }

                    // Action 3 is MotionEvent.ACTION_CANCEL: the synthetic event makes the list
                    // give up the touch sequence it was tracking, and it is recycled because
                    // obtain takes it from a shared pool.
                    if (scroller.needsCancel) {
                        scroller.needsCancel = false;
                        long now = SystemClock.uptimeMillis();
                        MotionEvent event = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
                        list.onTouchEvent(event);
                        event.recycle();
                    }

                    // deltaTime is only set by a reset; zero means the ramp never started, so no
                    // delta can be measured from it.
                    if (animationHelper.deltaTime == 0L) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }

                    long time = AnimationUtils.currentAnimationTimeMillis();
                    float progress = animationHelper.valueAt(time);

                    // scale is 4p(1-p): zero at progress 0 and 1, peaking at 1 at progress 0.5;
                    // example: progress 0.25 gives 0.75.
                    float scale = -4.0F * progress * progress + 4.0F * progress;
                    // deltaTime moves to now, so each frame scrolls only for the time since the
                    // previous frame.
                    long timeDelta = time - animationHelper.deltaTime;
                    animationHelper.deltaTime = time;
                    // Example: 16 ms since the last frame, scale 0.75 and targetVelocity 2 give
                    // (int)(16 × 0.75 × 2) = 24 pixels; the cast truncates toward zero.
                    int delta = (int) (timeDelta * scale * animationHelper.targetVelocity);

                    scroller.list.scrollListBy(delta);
                    WeakHashMap viewMap = ViewCache.viewMap;
                    // Posting this runnable again runs the next scroll step on the next animation
                    // frame.
                    list.postOnAnimation(this);
                }
                break;
            }
            case 11: {
                FingerprintFragment fragment = (FingerprintFragment) target;

                Context context = fragment.getContext();
                // Without a context the help string cannot be loaded, so the dialog is left as it
                // is.
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                    return;
                }

                fragment.dialog.setState(1);
                fragment.dialog.setHelpText(context.getString(R.string.fingerprint_dialog_touch_sensor));
                break;
            }
            case 12: {
                ((DragHelper) target).setDragState(0);
                break;
            }
            case 13: {
                Worker worker = (Worker) target;

                // Any Throwable from doWork, errors included, goes to E.i instead of escaping run;
                // a normal result goes to E.h.
                try {
                    WorkResult innerResult = worker.doWork();
                    worker.E.h(innerResult);

                } catch (Throwable throwable) {
                    worker.E.i(throwable);
                }

                break;
            }
            case 14: {
                TimeoutHolder holder = (TimeoutHolder) target;

                ErrorInfo error = new ErrorInfo(4, "Web view timed out.");

                // getAndSet(null) reads and clears the callback in one call, so a repeated run of
                // this timeout finds null and reports nothing.
                ErrorCallback callback = (ErrorCallback) holder.pending.getAndSet(null);

                if (callback != null) {
                    callback.onError(error.build());
                }

                break;
            }
            case 15: {
                FormLauncher launcher = (FormLauncher) target;

                SaveRequest request = launcher.request;
                UserActivity activity = launcher.activity;

                // While the cached reference is still set, a form is built and started; once it is
                // cleared, the request goes straight to the activity.
                if (request.cache.reference.get() != null) {
                    FormLauncher newLauncher = new FormLauncher(request, activity);

                    CrashReporter reporter = new CrashReporter(12);

                    FormManager manager = (FormManager) ((Lazy) FormRegistry.get(activity).provider).get();

                    Handler handler = HandlerHolder.handler;
                    // Form building must start on the main thread; any other thread gets an
                    // IllegalStateException before anything is built.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw new IllegalStateException("Method must be call on main thread.");
                    }

                    FormState formState = (FormState) manager.forms.get();
                    // With no form available, the reporter gets an error with code 3 and nothing
                    // is started.
                    if (formState == null) {
                        ErrorInfo error = new ErrorInfo(3, "No available form can be built.");
                        reporter.onError(error.build());
                    } else {
                        FormBuilderProvider formBuilderProvider = (FormBuilderProvider) manager.builder.get();

                        FormRegistry registry = formBuilderProvider.registry;
                        ValueHolder service = (ValueHolder) registry.delegate;

                        // The same lazy object is passed to the coordinator, the wrapper and the
                        // factory, so all three share it.
                        Lazy validatorCoordinatorLazy = Lazy.of(new ServiceHolder(service, 24));
                        ValueHolder formStateHolder = new ValueHolder(formState);

                        TypedDelegate mutableTaskLazy = new TypedDelegate(18, false);

                        ValueHolder service2 = (ValueHolder) registry.delegate;
                        Lazy lazyModifier = (Lazy) registry.modifierProvider;
                        FormCheck check = (FormCheck) registry.check;

                        Lazy validatorLazy = (Lazy) registry.validator;
                        Coordinator coordinator = new Coordinator(service2, validatorCoordinatorLazy, lazyModifier, check, mutableTaskLazy, validatorLazy);
                        Wrapper wrapper = new Wrapper(12, validatorCoordinatorLazy, coordinator);

                        Lazy contextLazy = (Lazy) registry.contextProvider;
                        Lazy modifierLazy = Lazy.of(new Factory(service2, contextLazy, validatorCoordinatorLazy, validatorLazy, formStateHolder, wrapper));

                        // The delegate may be assigned only once; finding it already set throws
                        // instead of replacing it.
                        Lazy existing = (Lazy) mutableTaskLazy.delegate;
                        if (existing != null) {
                            throw new IllegalStateException();
                        }
                        mutableTaskLazy.delegate = modifierLazy;

                        // provide, now backed by modifierLazy, yields the TimeoutHolder that is
                        // started with the new launcher and the reporter.
                        TimeoutHolder popupHolder = (TimeoutHolder) mutableTaskLazy.provide();

                        popupHolder.start(newLauncher, reporter);
                    }
                } else {
                    activity.handleRequest(request);
                }
                break;
            }
            case 16: {
                SheetCallback callback = (SheetCallback) target;

                callback.pending = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) callback.sheet;
                DragHelper helper = behavior.M;
                // While the drag helper is still settling, settle is called again with the same
                // target state.
                if (helper != null && helper.continueSettling()) {
                    callback.settle(callback.targetState);
                } else if (behavior.L == 2) {
                    behavior.C(callback.targetState);
                }
                break;
            }
            case 17: {
                Subscription subscription = (Subscription) target;

                subscription.owner.unsubscribe(subscription);
                break;
            }
            case 18: {
                IOException exception = new IOException("TIMEOUT");
                TaskCompletionSource source = (TaskCompletionSource) target;

                // trySetException returns false when the task is already complete, so the warning
                // is logged only when this timeout completes it first.
                if (source.trySetException(exception)) {
                    Log.w("Rpc", "No response");
                }
                break;
            }
            default: {
                Scheduler scheduler = (Scheduler) target;

                boolean due;
                // The due check and marking the scheduler running share one lock on the scheduler,
                // so no thread synchronized on it can act between them.
                synchronized (scheduler) {
                    due = scheduler.isDue();
                    if (due) {
                        scheduler.setRunning(true);
                    }
                }

                // Not due: returns without reading the window or the store.
                if (!due) {
                    return;
                }

                Window current = scheduler.provider.current();

                // getClass() throws NullPointerException if clock is null, so this line only
                // checks that a clock is present.
                scheduler.clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                boolean isBefore = new Date(currentTimeMillis).before(current.end);
                // Before the window's end the run is rescheduled; at or after the end both stored
                // tasks are fetched.
                if (isBefore) {
                    scheduler.reschedule();
                } else {
                    Store store = (Store) scheduler.store;
                    TaskImpl found = store.fetchPrimary();
                    TaskImpl found2 = store.fetchSecondary();
                    // The two fetched tasks are joined, then combined on the scheduler's executor
                    // by ResultCombiner, which also receives both originals; the result sel is
                    // joined again and handed to ShakeCallback.
                    TaskImpl or = AppHelpers2.whenAllTasksArray(found, found2);
                    TaskImpl sel = or.continueWithTask(scheduler.executor, new ResultCombiner(scheduler, found, found2, 9));
                    TaskImpl join = AppHelpers2.whenAllTasksArray(sel);
                    join.continueWith(scheduler.executor, new ShakeCallback(14, scheduler, sel));
                }
                break;
            }
        }
    }

    /**
     * Swaps the pending value for UNSET under the result's lock, so each pending value is taken
     * once, then calls setValue outside the lock.
     */
    private void deliverResult() {
        final DeferredResult result = (DeferredResult) target;

        Object pending;
        synchronized (result.lock) {
            pending = result.pendingValue;
            result.pendingValue = DeferredResult.UNSET;
        }

        result.setValue(pending);
    }

    /**
     * Calls onCanceled while holding the forwarder's lock; target must be an OnCanceledListener,
     * as the kind 0 forwarder stores.
     */
    private void cancelCallback() {
        final TaskForwarder forwarder = (TaskForwarder) target;

        synchronized (forwarder.lock) {
            OnCanceledListener listener = (OnCanceledListener) forwarder.target;
            listener.onCanceled();
        }
    }

}
