/*
 * Immutable snapshot of a remote configuration whose public final fields are set once by the
 * constructor and read directly, since the class has no methods. It combines switches, a numeric
 * level, a ConfigStore, text values, JSON arrays, lists and an optional sequence number.
 */
package app.config4;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

public final class RemoteConfig {
    public final boolean enabled;
    public final int level;
    public final boolean flagC;
    public final ConfigStore store;
    public final boolean flagE;
    public final boolean flagF;
    /**
     * JSONArray is mutable, so final fixes only the reference and not the contents.
     */
    public final JSONArray itemsG;
    public final String nameH;
    public final String nameI;
    public final String nameJ;
    public final String nameK;
    public final JSONArray itemsL;
    public final JSONArray itemsM;
    public final JSONArray itemsN;
    public final JSONArray itemsO;
    public final JSONArray itemsP;
    public final JSONArray itemsQ;
    public final JSONArray itemsR;
    /**
     * Declared as List, though the constructor accepts only ArrayList for these four fields.
     */
    public final List listS;
    public final List listT;
    public final List listU;
    public final List listV;
    /**
     * Boxed Long, so it can hold null when no sequence is supplied.
     */
    public final Long sequence;

    /**
     * Each argument is stored by reference. A caller that later changes a JSON array or list
     * passed here changes what readers of this object see, even though the fields are final.
     */
    public RemoteConfig(final boolean b, final String s, final int n, final EnumSet set, final HashMap hashMap, final boolean b2, final ConfigStore store, final String s2, final String s3, final boolean b3, final boolean b4, final JSONArray itemsG, final String nameH, final String nameI, final String nameJ, final String nameK, final JSONArray itemsL, final JSONArray itemsM, final JSONArray itemsN, final JSONArray itemsO, final JSONArray itemsP, final JSONArray itemsQ, final JSONArray itemsR, final ArrayList listS, final ArrayList listT, final ArrayList listU, final ArrayList listV, final Long sequence) {
        this.enabled = b;
        this.level = n;
        this.flagC = b2;
        this.store = store;
        this.flagE = b3;
        this.flagF = b4;
        this.itemsG = itemsG;
        this.nameH = nameH;
        this.nameI = nameI;
        this.nameJ = nameJ;
        this.nameK = nameK;
        this.itemsL = itemsL;
        this.itemsM = itemsM;
        this.itemsN = itemsN;
        this.itemsO = itemsO;
        this.itemsP = itemsP;
        this.itemsQ = itemsQ;
        this.itemsR = itemsR;
        this.listS = listS;
        this.listT = listT;
        this.listU = listU;
        this.listV = listV;
        this.sequence = sequence;
    }
}
