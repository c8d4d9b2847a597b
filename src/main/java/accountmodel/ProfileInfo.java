package accountmodel;

/**
 * The account card's profile (AccountScreens.AccountHeader's second parameter, read when there is no account),
 * declared in no file: written from that caller, which reads only these four fields (each may be null).
 */
public class ProfileInfo {
    public String title;
    public String id;
    public String description;
    public String subtitle;

    public ProfileInfo(String title, String id, String description, String subtitle) {
        this.title = title;
        this.id = id;
        this.description = description;
        this.subtitle = subtitle;
    }
}
