/*
 * Sign-in service proxy that passes its binder, string and integer unchanged to MapDelegate.
 */
package app.auth.signin;

import android.os.IBinder;

import app.ads.MapDelegate;

public final class SignInServiceClient extends MapDelegate {
    public SignInServiceClient(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
