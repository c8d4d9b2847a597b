/*
 * Serves one request, b, behind a static API descriptor named "AppSet.API". When the availability
 * check on the stored context returns 0, it builds a call and runs it through doRead. Otherwise it
 * makes no call and returns a value that wraps a Status with code 17.
 */
package app.appset;

import ad.h_2;
import ad.i_2;
import ad.j_2;
import ad.l;
import ad.m_2;

import android.content.Context;

import bd.x_2;
import bd.y_2;

import com.google.android.gms.common.api.Status;

import app.core2.z_2;

import app.async2.k_2;

import app.util4.z3_2;

public final class AppSetClient extends m_2 implements tc.a_2 {
    public static final i_2 API;
    public final Context context;
    public final zc.f_2 availability;

    static {
        h_2 clientKey = new h_2();
        ed.b_2 clientBuilder = new ed.b_2(3);
        API = new i_2("AppSet.API", clientBuilder, clientKey);
    }

    public AppSetClient(Context context, zc.f_2 availability) {
        super(context, null, AppSetClient.API, ad.e_2.a, l.c);
        this.context = context;
        this.availability = availability;
    }

    @Override  // tc.a_2
    public final k_2 b() {
        // Any nonzero result from the check skips the call and falls through to the Status branch
        // at the end of the method.
        if(this.availability.c(this.context, 212800000) == 0) {
            x_2 callBuilder = y_2.a();
            callBuilder.e = new zc.d_2[]{tc.d_2.a};
            callBuilder.d = new z_2(this);
            callBuilder.c = false;
            callBuilder.b = 27601;
            return this.doRead(callBuilder.a());
        }
        return z3_2.x(new j_2(new Status(17, null, null, null)));
    }
}
