package util;

import cn.c_2;

public abstract class Shared {

    /**
     * Created once when Shared is loaded and reused for every access.
     */
    public static final c_2 json = new c_2();
}
