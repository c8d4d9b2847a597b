/*
 * Abstract base that implements q2_2 and declares no members of its own.
 */
package app.session2;

import app.core2.q2_2;

public abstract class AbstractMediaSession implements q2_2 {
}
