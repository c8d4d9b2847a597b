package accounts;

import app.serial.a_2;

public final class AccountSerializers {

    public final a_2 serializer() {
        // Returns BuySimRequestSerializer's static INSTANCE; no serializer is constructed here.
        return BuySimRequestSerializer.INSTANCE;
    }
}
