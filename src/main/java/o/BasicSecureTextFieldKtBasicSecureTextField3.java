package o;

/** State of BuildConfig's hidden-string decoder: the index and the current and rotation values. */
public final class BasicSecureTextFieldKtBasicSecureTextField3 {
    public int b;
    public int d;
    public int e;
}
