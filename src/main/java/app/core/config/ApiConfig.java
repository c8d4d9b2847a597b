package app.core.config;

/**
 * The SOAP service of the legacy app: each method is posted to BASE_URL + its name, and BASE_URL is also the SOAP
 * namespace. Set by the system property legacy.soap.url.
 */
public class ApiConfig {
    public static final String BASE_URL = System.getProperty("legacy.soap.url", "http://127.0.0.1:8089/selfcare/");
    public static final String baseUrl = BASE_URL;
}
