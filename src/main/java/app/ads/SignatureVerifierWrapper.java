package app.ads;

import java.security.GeneralSecurityException;

/**
 * Wrapper for transforming a {@link PrimitiveSet} with {@link Verifier} primitives into a
 * {@link Verifier} primitive.
 */
public final class SignatureVerifierWrapper implements Verifier {
  public final PrimitiveSet primitiveSet;

  public SignatureVerifierWrapper(final PrimitiveSet primitiveSet) {
      this.primitiveSet = primitiveSet;

  }

  /**
   * Entries returned for the signature are tried in order, and the first verifier that does not
   * throw accepts it. If none accepts, or there are no entries, verification fails.
   */
  @Override
  public final void verify(byte[] signature, final byte[] data) throws GeneralSecurityException {
    for (PrimitiveEntry entry : primitiveSet.getPrimitive(signature)) {
      try {
        entry.verifier.verify(signature, data);
        int length = data.length;
        // If there is no exception, the signature is valid and we can return.
        return;
      } catch (GeneralSecurityException ignored) {
      }
    }
    // nothing worked
    throw new GeneralSecurityException("invalid signature");
  }
}
