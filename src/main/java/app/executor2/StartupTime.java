/*
 * Immutable value of three clock readings in milliseconds: epoch, elapsed realtime and uptime.
 * Equality compares all three fields, and the hash combines the same three fields in the same
 * order, so equal objects hash equally.
 */
package app.executor2;

public final class StartupTime {
    public final long elapsedRealtime;
    public final long epochMillis;
    public final long uptimeMillis;

    /**
     * The argument order is epoch, elapsed, uptime, which differs from the field declaration
     * order. Swapping two longs here would compile silently.
     */
    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StartupTime)) {
            return false;
        }
        StartupTime startupTime = (StartupTime) obj;
        return this.epochMillis == startupTime.epochMillis && this.elapsedRealtime == startupTime.elapsedRealtime && this.uptimeMillis == startupTime.uptimeMillis;
    }

    @Override
    public int hashCode() {
        long epoch = this.epochMillis;
        long elapsed = this.elapsedRealtime;
        long uptime = this.uptimeMillis;
        // Each long is folded to an int by XOR of its high and low 32 bits, then mixed with
        // multiplier 1000003. For example, epoch 1 folds to 1, and (1 ^ 1000003) = 1000002 is
        // multiplied by 1000003 before elapsed is XORed in.
        return ((((int) (epoch ^ (epoch >>> 32))) ^ 1000003) * 1000003 ^ ((int) (elapsed ^ (elapsed >>> 32)))) * 1000003 ^ ((int) ((uptime >>> 32) ^ uptime));
    }

    @Override
    public String toString() {
        long epoch = this.epochMillis;
        long elapsed = this.elapsedRealtime;
        long uptime = this.uptimeMillis;
        StringBuilder sb = new StringBuilder("StartupTime{epochMillis=");
        sb.append(epoch);
        sb.append(", elapsedRealtime=");
        sb.append(elapsed);
        sb.append(", uptimeMillis=");
        // The builder, the uptime value and the closing "}" go to h7.a_2.n, whose result is
        // returned as the string.
        return h7.a_2.n(uptime, "}", sb);
    }
}
