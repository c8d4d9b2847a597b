/*
 * Adapts the platform BiometricPrompt callbacks to the owner d_2. Errors pass straight to owner.a.
 * A success wraps whichever crypto primitive the result carries into a j_2, then sends it with a
 * category number to owner.b inside a q_2. A failure sets a flag on a t_2 reached through the
 * owner's reference field, and help messages are ignored.
 */
package biometric;

import app.platform.j_2;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.security.identity.IdentityCredential;
import android.security.identity.PresentationSession;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import biometric.b_2;
import biometric.c_2;
import biometric.d_2;
import biometric.q_2;
import biometric.s_2;
import biometric.t_2;
import biometric.w_2;
import biometric.x_2;
import biometric.y_2;

public final class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
    public final d_2 owner;

    public BiometricCallback(d_2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAuthenticationError(final int errorCode, final CharSequence errString) {
        this.owner.a(errorCode, errString);
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        // No-op
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        // Stays null when the result, its CryptoObject or every primitive below is absent; q_2 is
        // then built with null.
        j_2 builder = null;
        if (result != null) {
            // Primitives are tried in the order Cipher, Signature, Mac, identity credential,
            // presentation session, and the first non-null one wins.
            BiometricPrompt.CryptoObject crypto = b_2.b(result);
            if (crypto != null) {
                Cipher cipher = w_2.d(crypto);
                if (cipher != null) {
                    builder = new j_2(cipher);
                } else {
                    Signature sig = w_2.f(crypto);
                    if (sig != null) {
                        builder = new j_2(sig);
                    } else {
                        Mac mac = w_2.e(crypto);
                        if (mac != null) {
                            builder = new j_2(mac);
                        } else {
                            // Check for identity credential on API 30+
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                IdentityCredential cred = x_2.b(crypto);
                                if (cred != null) {
                                    builder = new j_2(cred);
                                }
                            }
                            // Check for presentation session on API 33+
                            if (builder == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                PresentationSession session = y_2.b(crypto);
                                if (session != null) {
                                    builder = new j_2(session);
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // Determine the authentication category
        int category;
        // API 30+ reads the category from the result, or uses -1 if the result is null; API 29
        // always gives -1; older releases always give 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            category = result != null ? c_2.a(result) : -1;
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            category = -1;
        } else {
            category = 2;
        }
        
        q_2 authResult = new q_2(builder, category);
        this.owner.b(authResult);
    }

    @Override
    public void onAuthenticationFailed() {
        // Assumes the owner is an s_2 at runtime, or the cast throws. Nothing is set if the
        // referenced t_2 is gone or its k flag is false.
        Reference ref = ((s_2) this.owner).a;
        if (ref.get() != null && ((t_2) ref.get()).k) {
            t_2 p = (t_2) ref.get();
            // s is created on first use, then set to TRUE.
            if (p.s == null) {
                p.s = new m5.d0_2();
            }
            t_2.f(p.s, Boolean.TRUE);
        }
    }
}
