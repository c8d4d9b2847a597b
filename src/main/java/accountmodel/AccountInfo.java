package accountmodel;

/**
 * The account card's account (AccountScreens.AccountHeader's first parameter), declared in no file: written from that
 * caller, which reads only these three fields (each may be null).
 */
public class AccountInfo {
    public String title;
    public String id;
    public String subtitle;

    public AccountInfo(String title, String id, String subtitle) {
        this.title = title;
        this.id = id;
        this.subtitle = subtitle;
    }
}
