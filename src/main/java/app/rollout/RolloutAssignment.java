/*
 * Immutable value holding one rollout assignment: two ids, a parameter key and value, and a
 * template version. Equality, hashing and the text form all cover the same five fields.
 */
package app.rollout;

import app.util.Strings;

public final class RolloutAssignment extends Rollout {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment(
            String rolloutId, String variantId, String parameterKey, String parameterValue,
            long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object o) {
        // After the identity shortcut, each field is compared in declaration order, with
        // String.equals for the text fields and == for the version.
        if (o == this) {
            return true;
        }
        if (o instanceof Rollout) {
            Rollout other = (Rollout) o;
            String otherRolloutId = ((RolloutAssignment) other).rolloutId;
            if (rolloutId.equals(otherRolloutId)) {
                RolloutAssignment assignment = (RolloutAssignment) other;
                String otherVariantId = assignment.variantId;
                if (variantId.equals(otherVariantId) && parameterKey.equals(assignment.parameterKey)
                        && parameterValue.equals(assignment.parameterValue)
                        && templateVersion == assignment.templateVersion) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each string hash is XORed into the running value, which is then multiplied by 1000003,
        // so the order of the fields changes the result.
        int hash = ((((rolloutId.hashCode() ^ 0xf4243) * 1000003 ^ variantId.hashCode()) * 1000003
                ^ parameterKey.hashCode()) * 1000003 ^ parameterValue.hashCode()) * 1000003;
        long version = this.templateVersion;
        // The long version is folded into an int by XORing its high and low halves, so a version
        // of 1L << 32 contributes 1.
        return hash ^ (int) (version ^ version >>> 32);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RolloutAssignment{rolloutId=").append(rolloutId)
                .append(", variantId=").append(variantId).append(", parameterKey=").append(parameterKey)
                .append(", parameterValue=").append(parameterValue).append(", templateVersion=");
        // The version and the closing brace are passed with the builder to
        // Strings.appendWithSuffix, which returns the final string.
        return Strings.appendWithSuffix(templateVersion, "}", builder);
    }
}
