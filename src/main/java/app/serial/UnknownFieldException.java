package app.serial;

import app.ads.ButtonTextStyleKt;

/**
 * Thrown when a field index is not known.
 */
public class UnknownFieldException extends FieldException {

  /**
   * Initializes the object.
   *
   * @param message the detailed message
   */
  public UnknownFieldException(String message) {
    super(message);
  }

  /**
   * Initializes the object for the given unknown field index.
   *
   * @param index the index of the unknown field
   */
  public UnknownFieldException(int index) {
    // The index is joined to a fixed prefix; the helper decides the exact order.
    super(ButtonTextStyleKt.concat(index, "An unknown field for index "));
  }
}
