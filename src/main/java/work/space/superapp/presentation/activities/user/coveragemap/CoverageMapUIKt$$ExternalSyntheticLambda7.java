/*
 * Holds a CoverageMapData, a location action, a selection action, a LazyListState and a Lazy, and
 * serves as a one-argument function over a LazyListScope. Each call forwards the five captured
 * values in constructor order, followed by the scope, to
 * CoverageMapLambdas.LocationListBottomSheet$lambda$5$lambda$1 and returns its result.
 */
package work.space.superapp.presentation.activities.user.coveragemap;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import shared.CoverageLocationAction;
import shared.CoverageMapData;
import shared.CoverageMapLambdas;
import shared.CoverageSelectionAction;

public final /* synthetic */ class CoverageMapUIKt$$ExternalSyntheticLambda7 implements Function1 {
    public final /* synthetic */ CoverageMapData f$0;
    public final /* synthetic */ CoverageLocationAction f$1;
    public final /* synthetic */ CoverageSelectionAction f$2;
    public final /* synthetic */ LazyListState f$3;
    public final /* synthetic */ Lazy f$4;

    public /* synthetic */ CoverageMapUIKt$$ExternalSyntheticLambda7(CoverageMapData coverageMapData, CoverageLocationAction coverageLocationAction, CoverageSelectionAction coverageSelectionAction, LazyListState lazyListState, Lazy lazy) {
        this.f$0 = coverageMapData;
        this.f$1 = coverageLocationAction;
        this.f$2 = coverageSelectionAction;
        this.f$3 = lazyListState;
        this.f$4 = lazy;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The LazyListScope comes from the caller on each call, while the list data and actions
        // stay fixed for the lifetime of this instance.
        return CoverageMapLambdas.LocationListBottomSheet$lambda$5$lambda$1(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, (LazyListScope) obj);
    }
}
