package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the codec class for the annotated element.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Binding {

  /**
   * Codec class to use.
   */
  public abstract Class with() default ValueCodec.class;
}
