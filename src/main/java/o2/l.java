package o2;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode under its R8 name: j is its Companion (typed over Object, as ComposeUiNode is internal to Compose). */
public final class l {
  private l() {}
  public static final Object j = ComposeUiNode.Companion;
}
