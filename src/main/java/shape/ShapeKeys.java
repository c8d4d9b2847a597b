package shape;

import options.NameOptions;

public abstract class ShapeKeys {
    /**
     * selectName returns indexes in this order, so parsers branch on the position of each key.
     */
    public static final NameOptions SHAPE_KEYS = NameOptions.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
