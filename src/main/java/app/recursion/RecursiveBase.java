/*
 * Abstract subtype of ComposeScreens that adds no members.
 */
package app.recursion;

import app.config.ComposeScreens;

public abstract class RecursiveBase extends ComposeScreens {
}
