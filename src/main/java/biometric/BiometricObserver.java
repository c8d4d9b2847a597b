/*
 * Reacts to value changes in the biometric flow; type decides what value means and what target is.
 * Types 0 to 5 take an n_2 target: 0 forwards a q_2 result, 1 handles an e_2 error, 2 shows a help
 * text, 3 handles an attempt that was not recognized, 4 handles cancel and 5 handles completion.
 * Most branches end by resetting the matching field on the fragment's t_2 (z), through t_2.f or
 * z.b(null). An error report can be delayed through ErrorRunnable on fragment.A, and a failure
 * reaches the client through ResumeRunnable on an executor.
 */
package biometric;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.compose.runtime.MutableState;

import com.telmetec.R;

import app.executor2.ScreenComposablesKt;
import app.ui.shared.ComposeUiHelpers;

import java.util.concurrent.Executor;

import biometric.d0_2;
import biometric.e_2;
import biometric.n_2;
import biometric.q_2;
import biometric.t_2;

public final class BiometricObserver implements m5.e0_2 {
    /**
     * Selects the branch in onChanged; any value outside 0 to 5 treats target as a MutableState.
     */
    public final int type;
    public final Object target;

    public BiometricObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                n_2 chain = (n_2) target;
                q_2 result = (q_2) value;
                if (result != null){
                    // The result is passed on first; then p.p is created if missing and set to
                    // null.
                    chain.q(result);
                    t_2 p = chain.z;
                    if (p.p == null) {
                        p.p = new m5.d0_2();
                    }

                    t_2.f(p.p, null);
                }
                break;
            case 1:
                n_2 fragment = (n_2) target;
                e_2 errorData = (e_2) value;
                if (errorData != null) {
                    int errorCode = errorData.a;
                    CharSequence errorMessage = errorData.b;
                    // Codes 1 to 5 and 7 to 15 pass through unchanged; any other code, such as 0,
                    // 6 or 16, becomes 8 before use.
                    switch (errorCode) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            break;
                        default:
                            errorCode = 8;
                            break;
                    }

                    Context context = fragment.getContext();
                    boolean useDeviceCredential = false;
                    // Below API 29, codes 7 and 9 call fragment.n() when the keyguard is secure
                    // and the flag from z.a() is set, and no error is then reported.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        if (errorCode == 7 || errorCode == 9) {
                            KeyguardManager keyguardManager = context != null ? d0_2.a(context) : null;
                            boolean isDeviceSecure = keyguardManager != null && d0_2.b(keyguardManager);
                            if (context != null && isDeviceSecure && ComposeUiHelpers.isFlagSet(fragment.z.a())) {
                                fragment.n();
                                useDeviceCredential = true;
                            }
                        }
                    }

                    if (!useDeviceCredential) {
                        if (fragment.m()) {
                            if (errorMessage == null) {
                                errorMessage = ScreenComposablesKt.biometricErrorMessage(fragment.getContext(), errorCode);
                            }

                            // Code 5 reports the error only when z.i is 0 or 3, but it always
                            // calls j().
                            if (errorCode == 5) {
                                int stateCode = fragment.z.i;
                                if (stateCode == 0 || stateCode == 3) {
                                    fragment.p(errorCode, errorMessage);
                                }
                                fragment.j();
                            } else {
                                // When z.u is false, the error text is first shown through r and
                                // reported later. When z.u is already true, the error is reported
                                // at once through o.
                                if (fragment.z.u) {
                                    fragment.o(errorCode, errorMessage);
                                } else {
                                    fragment.r(errorMessage);
                                    Handler handler = fragment.A;
                                    ErrorRunnable errorRunnable = new ErrorRunnable(fragment, errorCode, errorMessage, 0);
                                    // Default wait before ErrorRunnable type 0 calls fragment.o;
                                    // on most devices the text shows first and the report follows
                                    // 2000 ms later.
                                    long delayMs = 2000;

                                    Context fragmentContext = fragment.getContext();
                                    if (fragmentContext != null) {
                                        boolean hideInstantly = false;

                                        // Models listed in hide_fingerprint_instantly_prefixes get no delay
                                        String model = Build.MODEL;
                                        // Only on API 28, and only when the device model starts
                                        // with a prefix from the resource array, is the delay cut
                                        // to 0.
                                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && model != null) {
                                            String[] prefixes = fragmentContext.getResources().getStringArray(
                                                    R.array.hide_fingerprint_instantly_prefixes
                                            );
                                            for (String prefix : prefixes) {
                                                if (model.startsWith(prefix)) {
                                                    hideInstantly = true;
                                                    break;
                                                }
                                            }
                                        }
                                        if (hideInstantly) delayMs = 0;
                                    }

                                    handler.postDelayed(errorRunnable, delayMs);

                                }

                                // Set after both paths, so z.u stays true until something clears
                                // it, such as ResumeRunnable type 0.
                                fragment.z.u = true;
                            }
                        } else {
                            // When m() is false the text falls back to the default label plus the
                            // code; code 7 gives the label, a space, then 7.
                            if (errorMessage == null) {
                                String lbl = fragment.getString(R.string.default_error_msg);
                                errorMessage = lbl + " " + errorCode;
                            }
                            fragment.o(errorCode, errorMessage);
                        }
                    }

                    // Clears the error value after any branch above has run.
                    fragment.z.b(null);
                }
                break;
            case 2:
                n_2 helpFragment = (n_2) target;
                CharSequence helpMessage = (CharSequence) value;
                // The text is shown only if m() is true, and the help value is cleared either way.
                if (helpMessage != null) {
                    if (helpFragment.m()) {
                        helpFragment.r(helpMessage);
                    }
                    helpFragment.z.b(null);
                }
                break;
            case 3:
                n_2 failFragment = (n_2) target;
                Boolean failed = (Boolean) value;
                // The Boolean is unboxed, so the branch runs only for TRUE.
                if (failed) {
                    if (failFragment.m()) {
                        String notRecognized = failFragment.getString(R.string.fingerprint_not_recognized);
                        failFragment.r(notRecognized);
                    }
                    t_2 viewModel = failFragment.z;
                    // The failure reaches the client only when z.k is true. ResumeRunnable type 1
                    // then runs on z.a, or on a new bd.d0_2 when no executor is set.
                    if (!viewModel.k) {
                        Log.w("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.");
                    } else {
                        Executor executor = viewModel.a;
                        if (executor == null) {
                            executor = new bd.d0_2(5);
                        }
                        executor.execute(new ResumeRunnable(failFragment, 1));
                    }
                    // Resets s to FALSE after handling, creating it first if it is missing.
                    if (viewModel.s == null) {
                        viewModel.s = new m5.d0_2();
                    }
                    t_2.f(viewModel.s, Boolean.FALSE);
                }
                break;
            case 4:
                n_2 cancelFragment = (n_2) target;
                Boolean cancelled = (Boolean) value;
                if (cancelled) {
                    // If l() holds, n() is called instead. Otherwise the text is z.h, else
                    // "Cancel" when z.c is set, else the default error label; it is reported as
                    // code 13, then i(2) runs.
                    if (cancelFragment.l()) {
                        cancelFragment.n();
                    } else {
                        t_2 pipeline = cancelFragment.z;
                        String text = pipeline.h;
                        if (text == null) {
                            text = pipeline.c != null ? "Cancel" : null;
                        }
                        if (text == null) {
                            String defaultError = cancelFragment.getString(R.string.default_error_msg);
                            text = defaultError;
                        }
                        cancelFragment.o(13, text);
                        cancelFragment.i(2);
                    }
                    // Runs on both paths, so every TRUE cancel ends with z.e(false).
                    cancelFragment.z.e(false);
                }
                break;
            case 5:
                n_2 completeFragment = (n_2) target;
                Boolean complete = (Boolean) value;
                // Completion calls i(1) and then j(), then resets v to FALSE, creating it if
                // missing.
                if (complete) {
                    completeFragment.i(1);
                    completeFragment.j();

                    t_2 pipeline = completeFragment.z;
                    if (pipeline.v == null) {
                        pipeline.v = new m5.d0_2();
                    }
                    t_2.f(pipeline.v, Boolean.FALSE);
                }
                break;
            // Any other type forwards value unchanged into the MutableState target.
            default:
                ((MutableState) target).setValue(value);
                break;
        }
    }

}
