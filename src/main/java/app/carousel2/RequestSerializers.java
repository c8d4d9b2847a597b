package app.carousel2;

import app.serial.a_2;

public final class RequestSerializers {

    public final a_2 serializer() {
        // Returns the static INSTANCE field; this method allocates nothing.
        return GetCarousalInnerListResponseSerializer.INSTANCE;
    }
}
