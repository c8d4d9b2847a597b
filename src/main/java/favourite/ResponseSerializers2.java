package favourite;

import app.serial.a_2;

public final class ResponseSerializers2 {

    public final a_2 serializer() {
        // Reads the static instance field; each call returns that object.
        return RemoveFavouriteRequestSerializer.instance;
    }
}
