/*
 * Parcelable result holding a version, a callback code and a Bundle of extras. It is written as a
 * header-framed object whose fields are tagged 1, 2 and 3.
 */
package app.auth.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import core.ParcelCreator;

import app.ui4.UiUtils;

public final class SignInResponse extends parcels.StringResolver {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new ParcelCreator(25);
    public final int version;
    public final int code;
    public final Bundle extras;

    public SignInResponse(int versionCode, int callbackCode, Bundle extras) {
        version = versionCode;
        code = callbackCode;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned start position is needed by finishObjectHeader to close the object. Each
        // int field gets a short header of size 4 before its value.
        int start = UiUtils.beginObjectHeader(20293, out);
        UiUtils.writeShortHeader(out, 1, 4);
        out.writeInt(version);
        UiUtils.writeShortHeader(out, 2, 4);
        out.writeInt(code);
        UiUtils.writeBundleField(out, 3, extras);
        UiUtils.finishObjectHeader(start, out);
    }
}
