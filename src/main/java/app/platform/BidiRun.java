/*
 * Immutable value describing one run of text by its start and end offsets and a right-to-left
 * flag, with equality and hashing based on all three fields.
 */
package app.platform;

public final class BidiRun {

    public final int start;
    public final int end;
    public final boolean rtl;

    public BidiRun(int start, int end, boolean rtl) {
        this.start = start;
        this.end = end;
        this.rtl = rtl;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof app.platform.BidiRun)) return false;
        app.platform.BidiRun other = (app.platform.BidiRun) o;
        if (this.start != other.start) return false;
        if (this.end != other.end) return false;
        return this.rtl == other.rtl;
    }

    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        return ((this.start * 31 + this.end) * 31) + (this.rtl ? 1231 : 1237);
    }

    public String toString() {
        return "BidiRun(start=" + this.start + ", end=" + this.end + ", isRtl=" + this.rtl + ')';
    }

}
