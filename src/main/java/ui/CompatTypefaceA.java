/*
 * A final TypedBase subclass that hands its int argument unchanged to the parent constructor.
 */
package ui;

import app.logger.TypedBase;

public final class CompatTypefaceA extends TypedBase {

	public CompatTypefaceA(final int sdkInt) {
		super(sdkInt);
	}

}
