/*
 * Binder stub that takes an upload-batches callback and runs the stored UploadTask when the
 * service calls it.
 */
package app.util4;

import android.os.Parcel;

import app.core2.UploadTask;

public final class UploadBatchesCallbackStub extends RemoteStub implements UploadBatchesCallback {
    public final UploadTask callback;

    public UploadBatchesCallbackStub(BinderHost binderHost, UploadTask uploadTask) {
        super("com.google.android.gms.measurement.api.internal.IDynamiteUploadBatchesCallback");
        this.callback = uploadTask;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Only transaction code 2 is handled, and it runs the task. Any other code returns false,
        // leaving it unhandled.
        if (i != 2) {
            return false;
        }
        onBatchesUploaded();
        return true;
    }

    @Override // app.util4.UploadBatchesCallback
    public final void onBatchesUploaded() {
        // Runs synchronously on whichever thread delivered the transaction.
        this.callback.run();
    }
}
