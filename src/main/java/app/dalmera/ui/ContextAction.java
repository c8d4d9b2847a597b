/*
 * Binds a view model, a Context and a kind into a no-argument action. Kind 0 starts the
 * certificate download and then clears isReady; any other kind opens the certificate file named in
 * the view model.
 */
package app.dalmera.ui;

import android.content.Context;

import app.tax.DalmeRaViewModel;
import app.util2.AppUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextAction implements Function0 {
    public final Context context;
    public final int kind;
    public final DalmeRaViewModel target;

    public ContextAction(DalmeRaViewModel viewModel, Context context, int kind) {
        this.kind = kind;
        this.target = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Boolean bool;
        switch (kind) {
            case 0:
                DalmeRaViewModel viewModel = this.target;
                // The download is requested before the flag is cleared, so isReady reads false
                // only after downloadCertificate has returned.
                viewModel.downloadCertificate(this.context);
                Boolean bool3 = Boolean.FALSE;
                MutableStateFlow mutableStateFlow;
                // atomically reset the flag to false
                do {
                    // compareAndSet fails if another writer changed isReady after getValue, so the
                    // loop rereads and retries until false is stored.
                    mutableStateFlow = viewModel.isReady;
                    bool = (Boolean) mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(bool, bool3));
                return Unit.INSTANCE;
            default:
                // Reads the file name when invoked, not at construction; a null name is passed on
                // to openPdfFile as it is.
                String str = (String) this.target.certificateFileName.getValue();
                AppUtils.openPdfFile(this.context, str);
                return Unit.INSTANCE;
        }
    }
}
