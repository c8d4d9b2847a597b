/*
 * Stand-in for Java 21's java.lang.MatchException, which the served Places SDK (6.1.0) links to and which D8 supplies
 * on Android. This host runs Java 17: the build compiles this class into target/jdk-patch and the test and start JVMs
 * add it to java.base (--patch-module), so the SDK's classes load. The JDK's (message, cause) constructor, the one its callers use.
 */
package java.lang;

public class MatchException extends RuntimeException {
    public MatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
