/*
 * Builds the content of a lazy list through a one-argument function object. The constructor
 * captures the translations, the user profile details, the plan list state, controller and
 * session, a coroutine scope and a list. Compose calls invoke with the LazyListScope on which
 * items are declared, and invoke forwards that scope with all seven captures to one static method
 * in PricingPlanUILambdas.
 */
package work.space.superapp.presentation.activities.user.settings.caltetia.pricingplan;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import shared.PlanListController;
import shared.PlanListSession;
import shared.PlanListState;
import shared.PricingPlanUILambdas;

import work.space.superapp.data.common.languages.Translations;
import work.space.superapp.data.navigation.savable.UserProfileDetails;

public final class PricingPlanUIKt$$ExternalSyntheticLambda0 implements Function1 {
    public final Translations f$0;
    public final UserProfileDetails f$1;
    public final PlanListState f$2;
    public final PlanListController f$3;
    public final CoroutineScope f$4;
    public final PlanListSession f$5;
    public final List f$6;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object listScope) {
        // The seven captures go ahead of the scope in field order f$0 to f$6. The argument must be
        // a LazyListScope, or the cast throws ClassCastException.
        return PricingPlanUILambdas.$r8$lambda$r1ct_00X8vIfax7p3OwBAnbE1c8(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, (LazyListScope) listScope);
    }

    public PricingPlanUIKt$$ExternalSyntheticLambda0(Translations translations, UserProfileDetails userProfileDetails, PlanListState planListState, PlanListController planListController, CoroutineScope coroutineScope, PlanListSession planListSession, List list) {
        this.f$0 = translations;
        this.f$1 = userProfileDetails;
        this.f$2 = planListState;
        this.f$3 = planListController;
        this.f$4 = coroutineScope;
        this.f$5 = planListSession;
        this.f$6 = list;
    }
}
