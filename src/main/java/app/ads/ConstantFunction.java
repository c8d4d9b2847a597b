/*
 * Maps any Integer argument to the fixed value given at construction.
 */
package app.ads;

public final class ConstantFunction implements ObjectFunction {
    public final int value;

    public ConstantFunction(int i) {
        this.value = i;
    }

    @Override
    public final Object apply(Object obj) {
        // A non-Integer argument throws ClassCastException.
        Integer integer = (Integer) obj;
        return Integer.valueOf(this.value);
    }
}
