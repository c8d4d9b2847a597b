/*
 * Holds a profile contact input, three flags and a Lazy, and on each call forwards them with the
 * Composer and change value it receives to
 * ProfileContactScreenLambdas.$r8$lambda$R_u0wuPM7zwBQpwM9rlext73tf0.
 */
package work.space.superapp.presentation.activities.user.profile.profiledetails.contact;

import androidx.compose.runtime.Composer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;

import common.ProfileContactInput;
import common.ProfileContactScreenLambdas;

public final class ProfileContactScreenKt$$ExternalSyntheticLambda3 implements Function2 {
    public final ProfileContactInput f$0;
    public final boolean f$1;
    public final boolean f$2;
    public final boolean f$3;
    public final Lazy f$4;

    public ProfileContactScreenKt$$ExternalSyntheticLambda3(ProfileContactInput input, boolean enabled, boolean active, boolean visible, Lazy lazy) {
        this.f$0 = input;
        this.f$1 = enabled;
        this.f$2 = active;
        this.f$3 = visible;
        this.f$4 = lazy;
    }

    /**
     * Both arguments arrive as Object and are cast to Composer and Integer, so a caller passing
     * other types gets a ClassCastException; the Lazy is forwarded as the object itself, not its
     * value.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return ProfileContactScreenLambdas.$r8$lambda$R_u0wuPM7zwBQpwM9rlext73tf0(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, (Composer) composer, (Integer) changed);
    }
}
