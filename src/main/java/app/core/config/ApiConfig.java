package app.core.config;

/**
 * The SOAP service of the legacy app: each method is posted to BASE_URL + its name, and BASE_URL is also the SOAP
 * namespace. Set by the system property legacy.soap.url.
 */
public class ApiConfig {
    public static final String BASE_URL = System.getProperty("legacy.soap.url", "http://127.0.0.1:8089/selfcare/");
    public static final String baseUrl = BASE_URL;

    /**
     * The address of a guest web page that no file names (setting legacy.page.NAME, else the environment variable
     * LEGACY_PAGE_NAME); unset, pages/NAME beside the SOAP service, which
     * stubs/legacy-soap does not serve (a web page shows no content under Robolectric).
     */
    public static String page(String name) {
        String value = System.getProperty("legacy.page." + name);
        if (value == null) value = System.getenv("LEGACY_PAGE_" + name.toUpperCase().replace('-', '_'));
        return value != null ? value : BASE_URL + "pages/" + name;
    }
}
