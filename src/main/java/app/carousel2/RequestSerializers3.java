package app.carousel2;

import app.serial.a_2;

public final class RequestSerializers3 {

    public final a_2 serializer() {
        // Uses the lowercase static field instance, unlike the INSTANCE fields elsewhere.
        return CarousalListSerializer.instance;
    }
}
