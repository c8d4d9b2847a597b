/*
 * Holds one shared CollectorCallback, built with a null argument.
 */
package image.decoder;

import imaging.CollectorCallback;

public abstract class Defaults {

    public static final CollectorCallback DEFAULT_INSTANCE = new CollectorCallback(null);
}
