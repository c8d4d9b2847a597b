/*
 * A final TypedBase subclass that adds nothing beyond forwarding its int argument to the parent.
 */
package ui;

import app.logger.TypedBase;

public final class CompatTypefaceD extends TypedBase {

	public CompatTypefaceD(final int sdkInt) {
		super(sdkInt);
	}
}
