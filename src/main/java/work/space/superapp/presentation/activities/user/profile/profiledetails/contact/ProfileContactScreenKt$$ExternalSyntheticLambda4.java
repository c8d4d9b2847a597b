/*
 * Captures the same five values as ProfileContactScreenKt$$ExternalSyntheticLambda3, but is called
 * with PaddingValues, a Composer and a change value, and forwards all eight to
 * ProfileContactScreenLambdas.$r8$lambda$azwWneIorVj42ctsgoMx9VhiPM4.
 */
package work.space.superapp.presentation.activities.user.profile.profiledetails.contact;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;

import common.ProfileContactInput;
import common.ProfileContactScreenLambdas;

public final class ProfileContactScreenKt$$ExternalSyntheticLambda4 implements Function3 {
    public final ProfileContactInput f$0;
    public final boolean f$1;
    public final boolean f$2;
    public final boolean f$3;
    public final Lazy f$4;

    /**
     * The fields are final and set only here, so every later invoke forwards the same five values
     * in this order.
     */
    public ProfileContactScreenKt$$ExternalSyntheticLambda4(ProfileContactInput input, boolean enabled, boolean active, boolean visible, Lazy lazy) {
        this.f$0 = input;
        this.f$1 = enabled;
        this.f$2 = active;
        this.f$3 = visible;
        this.f$4 = lazy;
    }

    /**
     * The three call arguments are cast in the order padding, composer, change value and appended
     * after the captured values; calling with them in another order fails the casts with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object padding, Object composer, Object changed) {
        return ProfileContactScreenLambdas.$r8$lambda$azwWneIorVj42ctsgoMx9VhiPM4(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, (PaddingValues) padding, (Composer) composer, (Integer) changed);
    }
}
