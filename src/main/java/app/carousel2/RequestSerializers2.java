package app.carousel2;

import app.serial.a_2;

public final class RequestSerializers2 {

    public final a_2 serializer() {
        // Reads the static INSTANCE field; no new serializer is built per call.
        return GetCarousalItemListResponseSerializer.INSTANCE;
    }
}
