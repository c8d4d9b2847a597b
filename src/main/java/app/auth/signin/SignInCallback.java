/*
 * Binder interface that delivers a Status for access revocation and for sign-out.
 */
package app.auth.signin;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface SignInCallback extends IInterface {
    void onRevokeAccessResult(Status status);

    void onSignOutResult(Status status);
}
