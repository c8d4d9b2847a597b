/*
 * Singleton supplier that returns the LazyValue held in field z of a wf.r_2 built around a new
 * ValueFactory.
 */
package app.util4;

public final class LazySupplier implements wf.o_2 {
    public static final LazySupplier INSTANCE = new LazySupplier();
    public final wf.r_2 memoized;

    public LazySupplier() {
        ValueFactory valueFactory = new ValueFactory();
        this.memoized = new wf.r_2(valueFactory);
    }

    @Override // wf.o_2
    public final Object get() {
        return (LazyValue) this.memoized.z;
    }
}
