/*
 * Reacts to a new range given as two Long millisecond values. It writes start and end into shared
 * MutableLongState holders, then has the view model's voucher repository run a LoadPagesWorker for
 * that range inside a coroutine. The two kinds differ only in the last argument given to
 * LoadPagesWorker, 0 or 1. For example, invoke(1000L, 5000L) sets start to 1000 and end to 5000,
 * and builds the worker with 1000 and 5000.
 */
package rewards;

import androidx.compose.runtime.MutableLongState;
import coroutines.CoroutineLauncher;
import app.loyalty.RangeRepository;
import loyalty.RepositoryRequest;
import app.loyalty.LoadPagesWorker;
import app.model.RewardsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RangeChangeHandler implements Function2 {
    public final int kind;
    public final MutableLongState $endState;
    public final RewardsViewModel $swipeableViewModel;
    public final MutableLongState $startState;

    public RangeChangeHandler(RewardsViewModel rewardsViewModel, MutableLongState millisState, MutableLongState millisState2, int i) {
        this.kind = i;
        this.$swipeableViewModel = rewardsViewModel;
        this.$startState = millisState;
        this.$endState = millisState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        long longValue = ((Long) obj).longValue();
        long longValue2 = ((Long) obj2).longValue();
        switch (i) {
            case 0:
                // The states are written before the request is launched, so composables reading
                // them see the new range while the load is still running.
                this.$startState.setLongValue(longValue);
                this.$endState.setLongValue(longValue2);
                RewardsViewModel rewardsViewModel = this.$swipeableViewModel;
                RangeRepository voucherRepository = rewardsViewModel.getVoucherRepository();
                LoadPagesWorker loadPagesWorker = new LoadPagesWorker(rewardsViewModel, longValue, longValue2, 0);
                // getClass() forces a NullPointerException here if the repository is null, before
                // any request is built.
                voucherRepository.getClass();
                // launch$default gets null as its first argument, and RepositoryRequest gets the
                // repository, the worker and null.
                CoroutineLauncher.launch$default(null, new RepositoryRequest(voucherRepository, loadPagesWorker, null));
                return Unit.INSTANCE;
            default:
                this.$startState.setLongValue(longValue);
                this.$endState.setLongValue(longValue2);
                RewardsViewModel rewardsViewModel2 = this.$swipeableViewModel;
                RangeRepository voucherRepository2 = rewardsViewModel2.getVoucherRepository();
                LoadPagesWorker loadPagesWorker2 = new LoadPagesWorker(rewardsViewModel2, longValue, longValue2, 1);
                voucherRepository2.getClass();
                CoroutineLauncher.launch$default(null, new RepositoryRequest(voucherRepository2, loadPagesWorker2, null));
                return Unit.INSTANCE;
        }
    }
}
