/*
 * Holds a host string and an applink flag; which constructor ran (same arguments, swapped order)
 * is kept in kind, and only kind decides how toString renders.
 */
package app.db;

public final class AppLinkInfo {
	public final int kind;
	public final String host;
    public final boolean isApplink;

    public AppLinkInfo(boolean isApplink, String host) {
        this.kind = 0;
        this.isApplink = isApplink;
        this.host = host;
    }

    public AppLinkInfo(String host, boolean isApplink) {
        this.kind = 1;
        this.host = host;
        this.isApplink = isApplink;
    }

    @Override
    public String toString() {
        // Kind 1 with isApplink true and host "x" gives "Applink(x)"; a null host gives bare
        // "Applink" or "Unclassified"; kind 0 falls back to Object's default text.
        switch (this.kind) {
            case 1:
                String str = this.isApplink ? "Applink" : "Unclassified";
                String str2 = this.host;
                return str2 != null ? str + "(" + str2 + ")" : str;
            default:
                return super.toString();
        }
    }
}
