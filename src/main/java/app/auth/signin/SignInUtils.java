/*
 * Clears the stored sign-in state, then, if a shared bd.i_2 manager exists, bumps its counter H
 * and posts message 10 to the front of its handler queue. The manager is read under bd.i_2.Q, so R
 * cannot change between the null check and its use.
 */
package app.auth.signin;

import ad.p_2;

import android.content.Context;
import android.os.Handler;

import bd.g1_2;

import java.util.Iterator;

public abstract class SignInUtils {
    public static final g1_2 LOG = new g1_2("GoogleSignInCommon", new String[0]);

    public static void clearSignInState(Context context) {
        SignInStorage.getInstance(context).clear();
        // If p_2.a() yields any client, the method throws UnsupportedOperationException. It
        // therefore only gets past this point when that collection is empty.
        Iterator it = p_2.a().iterator();
        if (it.hasNext()) {
            ((p_2) it.next()).getClass();
            throw new UnsupportedOperationException();
        }
        synchronized (bd.i_2.Q) {
            bd.i_2 apiManager = bd.i_2.R;
            if (apiManager != null) {
                apiManager.H.incrementAndGet();
                Handler handler = apiManager.M;
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }
}
