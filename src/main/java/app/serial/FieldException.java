package app.serial;

/**
 * Unchecked because it extends IllegalArgumentException, so callers need not declare it.
 */
public class FieldException extends IllegalArgumentException {

  /**
   * Initializes the object.
   *
   * @param message the detailed message
   */
  public FieldException(String message) {
    super(message);
  }

  /**
   * Initializes the object.
   *
   * @param message the detailed message
   * @param cause   the previously thrown exception
   */
  public FieldException(String message, Throwable cause) {
    super(message, cause);
  }
}
