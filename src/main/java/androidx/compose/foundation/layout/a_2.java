package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** BoxScopeInstance (internal to foundation) under its R8 name: a.a(modifier, alignment) = Modifier.align(alignment) in a Box. */
public final class a_2 {
  private a_2() {}
  public static final Scope a = new Scope();
  public static final class Scope {
    private Scope() {}
    public Modifier a(Modifier modifier, Alignment alignment) { return BoxScopeInstance.INSTANCE.align(modifier, alignment); }
    public Modifier b(Modifier modifier) { return BoxScopeInstance.INSTANCE.matchParentSize(modifier); }
  }
}
