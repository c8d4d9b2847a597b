/*
 * Hands out the shared EditNickNameRequestSerializer instance as an untyped KSerializer.
 */
package favourite;

import kotlinx.serialization.KSerializer;

public final class ResponseSerializers {


    public final KSerializer serializer() {
        return EditNickNameRequestSerializer.INSTANCE;
    }
}
