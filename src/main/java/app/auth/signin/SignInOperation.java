/*
 * Sends one of two requests to the sign-in service over Binder, as an API call built on e_2 with
 * the given p_2 client. The constructor's integer chooses the request, and doExecute reads the
 * same value. doExecute casts the client to SignInApiClient and fetches its SignInServiceClient
 * proxy. It wraps this call in a SignInCallbacks tagged with the same choice so the reply can be
 * routed back, then transacts a parcel that carries the client's options. createFailedResult turns
 * a failure Status into this call's result.
 */
package app.auth.signin;

import ad.p_2;
import ad.t_2;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.ads.MapDelegate;

import bd.e_2;

import com.google.android.gms.common.api.Status;

public final class SignInOperation extends e_2 {
    public final int operation;

    public SignInOperation(p_2 apiClient, int i) {
        super(uc.a_2.a, apiClient);
        this.operation = i;
    }

    @Override
    public final t_2 createFailedResult(Status status) {
        // The switch has only an empty default, so for every operation the failure Status itself
        // is returned as the result.
        switch (this.operation) {
            default:
        }
        return status;
    }

    @Override
    public final void doExecute(ad.b_2 client) throws RemoteException {
        // Operation 0 tags its callbacks 0 and sends transaction code 102. Any other value tags
        // them 1 and sends code 103. Apart from that, the two branches build identical parcels.
        switch (this.operation) {
            case 0: {
                SignInApiClient call = (SignInApiClient) client;
                MapDelegate service = (SignInServiceClient) call.getService();
                SignInCallbacks callbacks = new SignInCallbacks(this, 0);
                Parcelable payload = call.options;
                // The getClass call throws NullPointerException before any parcel is obtained if
                // the client has no service.
                service.getClass();
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(service.descriptor);
                int version = pd.c_2.a;
                // Parcel layout, in order: interface token, callback binder, a presence int (0 for
                // no options, 1 followed by the options' own parcel form). The service side must
                // read the fields in this same order.
                parcel.writeStrongBinder(callbacks);
                if (payload == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    payload.writeToParcel(parcel, 0);
                }
                service.transact(102, parcel);
                return;
            }
            default: {
                SignInApiClient call = (SignInApiClient) client;
                MapDelegate service = (SignInServiceClient) call.getService();
                SignInCallbacks callbacks = new SignInCallbacks(this, 1);
                Parcelable payload = call.options;
                service.getClass();
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(service.descriptor);
                int version = pd.c_2.a;
                parcel.writeStrongBinder(callbacks);
                if (payload == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    payload.writeToParcel(parcel, 0);
                }
                service.transact(103, parcel);
                return;
            }
        }
    }
}
