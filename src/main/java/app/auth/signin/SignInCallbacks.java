/*
 * Binder stub for the sign-in callbacks interface that unmarshals incoming transactions and routes
 * result statuses to a SignInOperation. For code 102, dispatchTransaction reads a Status and
 * passes it to onRevokeAccessResult. For code 103 it passes the Status to onSignOutResult. The
 * mode decides which of the two may deliver: revoke only in mode 0, sign-out only in mode 1, and
 * the other throws UnsupportedOperationException. Code 101 reads an account and a status and then
 * throws.
 */
package app.auth.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class SignInCallbacks extends binder.BinderStub implements SignInCallback {
    public final int mode;
    public final SignInOperation resultHolder;

    public SignInCallbacks(SignInOperation holder, int mode) {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks", 0);
        this.mode = mode;
        resultHolder = holder;
    }

    @Override
    public void onSignOutResult(Status status) {
        switch (mode) {
            case 1:
                resultHolder.setResult(status);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) {
        // Unknown codes return false without writing a reply, leaving the transaction unhandled by
        // this stub.
        switch (code) {
            case 101:
                GoogleSignInAccount account = (GoogleSignInAccount) binder.ParcelReader.readParcelable(in, GoogleSignInAccount.CREATOR);
                Status status = (Status) binder.ParcelReader.readParcelable(in, Status.CREATOR);
                binder.ParcelReader.ensureFullyRead(in);
                throw new UnsupportedOperationException();
            case 102:
                Status revokeStatus = (Status) binder.ParcelReader.readParcelable(in, Status.CREATOR);
                binder.ParcelReader.ensureFullyRead(in);
                onRevokeAccessResult(revokeStatus);
                break;
            case 103:
                Status signOutStatus = (Status) binder.ParcelReader.readParcelable(in, Status.CREATOR);
                binder.ParcelReader.ensureFullyRead(in);
                onSignOutResult(signOutStatus);
                break;
            default:
                return false;
        }
        // The no-exception reply is written only after a handler returns normally, so a thrown
        // UnsupportedOperationException leaves no reply written.
        out.writeNoException();
        return true;
    }

    @Override
    public void onRevokeAccessResult(Status status) {
        switch (mode) {
            case 0:
                resultHolder.setResult(status);
                break;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
