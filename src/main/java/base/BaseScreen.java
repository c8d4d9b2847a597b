/*
 * Empty abstract base that gives subclasses everything CodecUtils already has.
 */
package base;

import app.codec2.CodecUtils;

public abstract class BaseScreen extends CodecUtils {}
