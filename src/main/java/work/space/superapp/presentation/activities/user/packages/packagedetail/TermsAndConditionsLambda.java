/*
 * Forwards a text and a start and end index to
 * TermsAndConditionsDetailsLambdas.termsAndConditionsText when called with a Composer and an
 * Integer. It also keeps a static counter and cached value that all instances share.
 */
package work.space.superapp.presentation.activities.user.packages.packagedetail;

import androidx.compose.runtime.Composer;

import java.util.Random;

import kotlin.jvm.functions.Function2;

import shared.TermsAndConditionsDetailsLambdas;

public final class TermsAndConditionsLambda implements Function2 {
    /**
     * Static and shared by every instance, so a value drawn through any instance is seen by all of
     * them.
     */
    public static int cachedValue;
    public static int callCount;
    public final String text;
    public final int startIndex;
    public final int endIndex;

    // Draws a new value on the first call and then once every 7150204 calls.
    public static int nextCachedValue() {
        // Worked example: when callCount is 0, the remainder is 0, so a new value is drawn. Counts
        // 1 through 7150203 return the cached value, and count 7150204 draws again.
        int count = TermsAndConditionsLambda.callCount;
        int remainder = count % 7150204;
        TermsAndConditionsLambda.callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        // The new value comes from a fresh Random and lies in the range 0 to 1682965291 inclusive.
        return cachedValue = new Random().nextInt(1682965292);
    }

    public TermsAndConditionsLambda(String text, int startIndex, int endIndex) {
        this.text = text;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }



    /**
     * Only the instance fields are forwarded; the static counter and cached value play no part in
     * this call.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return TermsAndConditionsDetailsLambdas.termsAndConditionsText(text, startIndex, endIndex, (Composer) composer, (Integer) changed);
    }
}
