/*
 * A final TypedBase subclass that forwards its int constructor argument to TypedBase unchanged.
 */
package ui;

import app.logger.TypedBase;

public final class CompatTypefaceE extends TypedBase {

	public CompatTypefaceE(final int sdkInt) {
		super(sdkInt);
	}
}
