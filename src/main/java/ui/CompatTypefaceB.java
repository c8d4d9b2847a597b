/*
 * A final TypedBase subclass whose constructor forwards its int argument directly to the parent.
 */
package ui;

import app.logger.TypedBase;

public final class CompatTypefaceB extends TypedBase {

	public CompatTypefaceB(final int sdkInt) {
		super(sdkInt);
	}
}
