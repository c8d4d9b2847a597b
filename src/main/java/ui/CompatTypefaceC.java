/*
 * A final TypedBase subclass that passes its single int argument straight to the parent
 * constructor.
 */
package ui;

import app.logger.TypedBase;

public final class CompatTypefaceC extends TypedBase {

	public CompatTypefaceC(final int sdkInt) {
		super(sdkInt);
	}
}
