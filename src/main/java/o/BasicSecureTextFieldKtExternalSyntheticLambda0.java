package o;

/** State of BetaValuesData's hidden-string decoder: the index of the char being restored. */
public final class BasicSecureTextFieldKtExternalSyntheticLambda0 {
    public int c;
}
