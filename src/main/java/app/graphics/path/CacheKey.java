/*
 * Holds a path list, a character, a double and two strings, and hashes on the character and the
 * two strings only.
 */
package app.graphics.path;

import app.util3.CoreUtils;

import java.util.ArrayList;

public final class CacheKey {
  public final String s;
  public final String t;
  public final double f;
  public final char c;
  public final ArrayList path;
  public CacheKey(ArrayList path, char c, double f, String s, String t) {
    this.path = path;
    this.c = c;
    this.f = f;
    this.s = s;
    this.t = t;
  }

  // Hash aus Zeichen und beiden Texten
  public static int hash(char c, String first, String second) {
    int i = CoreUtils.INSTANCE.hashCombine(c * 31, 31, first);
    // A null second string throws NullPointerException here.
    return second.hashCode() + i;
  }

  @Override
  public int hashCode() {
    // t goes in as first and s as second, while path and f play no part in the hash.
    return hash(c, t, s);
  }
}
