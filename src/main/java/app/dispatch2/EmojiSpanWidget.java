/*
 * Subclass of IxviVanNavigation that only hands the serializer to its parent and exposes one
 * shared DEFAULT_FACTORY.
 */
package app.dispatch2;

import app.profile.RemoteConfigValueProvider;

public final class EmojiSpanWidget extends IxviVanNavigation {

    public static final RemoteConfigValueProvider DEFAULT_FACTORY = new RemoteConfigValueProvider(5);

    public EmojiSpanWidget(final AttributesSerializer dump) {
        super(dump);
    }
}
