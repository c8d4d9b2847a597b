/*
 * Holds one LazyLocalKey whose provider is a DefaultProvider built with 7.
 */
package chart;

import composition.LazyLocalKey;

import providers.DefaultProvider;

public abstract class ChartDefaults {

    public static final LazyLocalKey defaults = new LazyLocalKey(new DefaultProvider(7));
}
