/*
 * Key table for selectName: "nm", "hd" and "it" match as indices 0, 1 and 2.
 */
package shape;

import options.NameOptions;

public abstract class GroupKeys {
    public static final NameOptions GROUP_KEYS = NameOptions.of("nm", "hd", "it");
}
