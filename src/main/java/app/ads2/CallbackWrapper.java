/*
 * Adds nothing to LoginResultMapper; its constructor only passes the HeadersBuilder up.
 */
package app.ads2;

import builders.HeadersBuilder;

import ads.LoginResultMapper;

public final class CallbackWrapper extends LoginResultMapper {
  public CallbackWrapper(HeadersBuilder base) {
    super(base);
  }
}
