/*
 * Holds a static tag, built once through StringFormatter.build under the name ResponseObserver
 * with ObserverConfigFactory configuration.
 */
package app.network.request;

import app.plugin.AddNumberClickHandler;
import app.text.StringFormatter;
import app.ui.profile.SemanticsLambdaLibraryMembers;

public abstract class ResponseLogging {
    public static final AddNumberClickHandler responseObserverTag = StringFormatter.build("ResponseObserver", ObserverConfigFactory.INSTANCE, new SemanticsLambdaLibraryMembers(5));
}
