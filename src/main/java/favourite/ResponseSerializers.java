package favourite;

import app.serial.a_2;

public final class ResponseSerializers {


    public final a_2 serializer() {
        // Returns the static instance field of EditNickNameRequestSerializer; nothing is allocated
        // here.
        return EditNickNameRequestSerializer.instance;
    }
}
