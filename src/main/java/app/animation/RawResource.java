/*
 * Value wrapper for an int resource id: two instances are equal exactly when their resId values
 * match, and hashCode returns resId itself so equal instances hash alike.
 */
package app.animation;

import unnamed.RuntimeUtils;

public final class RawResource {
    public final int resId;

    public RawResource(int resId) {
        this.resId = resId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RawResource) {
            int otherResId = ((RawResource) obj).resId;
            return this.resId == otherResId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return resId;
    }

    @Override
    public String toString() {
        return RuntimeUtils.joinWithInt("RawRes(resId=", resId, ")");
    }
}
