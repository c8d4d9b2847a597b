package app.config3;

import java.util.Set;

import kotlin.jvm.functions.Function2;

/**
 * Configuration store.
 */
public interface ConfigStore {
  /**
   * Looks up a configuration value by its key.
   *
   * @param key name/key of the config
   * @return the configuration value
   */
  public String lookup(String key);

  /**
   * The callback takes two arguments; what they hold is up to the implementation.
   */
  void addListener(Function2 callback);

  /**
   * Check if the config store has any items in it.
   * @return <code>true</code> if the config is empty, <code>false</code> otherwise
   */
  public boolean isEmpty();

  boolean isReady();

  public boolean isActive();

  /**
   * Raw Set; the interface does not fix the element type.
   */
  Set getNames();
}
