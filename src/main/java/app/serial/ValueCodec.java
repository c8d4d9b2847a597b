package app.serial;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Writes values to an encoder and reads them back from a decoder.
 */
public interface ValueCodec {

  /**
   * The descriptor of the handled type.
   */
  public abstract SerialDescriptor getDescriptor();

  /**
   * Writes {@code obj} to the given encoder.
   * @param encoder the encoder to write to
   * @param obj Object to serialize
   */
  public abstract void encode(Encoder encoder, Object obj);

  /**
   * Reads a value from the given decoder.
   * @param decoder the decoder to read from
   * @return the deserialized object
   */
  public abstract Object decode(Decoder decoder);
}
