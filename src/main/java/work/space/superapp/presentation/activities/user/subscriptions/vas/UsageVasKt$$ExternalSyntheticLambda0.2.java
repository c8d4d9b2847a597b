package work.space.superapp.presentation.activities.user.subscriptions.vas;

import androidx.compose.foundation.lazy.LazyListScope;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import common.UsageVasComposables;
import common.UsageVasUiState;

// Lambda that forwards the lazy list scope, together with the captured values, to the list builder.
public final class UsageVasKt$$ExternalSyntheticLambda0 implements Function1 {
    private static final byte[] stringTable = {};
    private static final byte[] arrayTable;
    private static final byte[] negatedTable;
    private static int invokeCounter;
    private static int invokeCounterMod;
    public final List f$0;
    public final Lazy f$1;
    public final UsageVasUiState f$2;

    // Rebuilds a string by accumulating the deltas stored in stringTable.
    private static String decodeString(short lengthSeed, int valueSeed, byte indexSeed) {
        int length = 1 - lengthSeed * 3;
        int index = indexSeed * 3 + 4;
        int value = valueSeed + 69;
        byte[] table = stringTable;
        byte[] out = new byte[length];
        int pos;
        if (table == null) {
            int step = index;
            index++;
            value += step;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            out[pos] = (byte) value;
            if (next == length) {
                return new String(out, 0);
            }
            byte delta = table[index];
            index++;
            value = delta + value;
            pos = next;
        }
    }

    public UsageVasKt$$ExternalSyntheticLambda0(List list, Lazy lazy,
            UsageVasUiState uiState) {
        f$0 = list;
        f$1 = lazy;
        f$2 = uiState;
    }

    // Rebuilds a string from arrayTable and stores it in result[0].
    private static void decodeIntoArray(byte lengthSeed, int indexSeed, short valueSeed, Object[] result) {
        byte[] table = arrayTable;
        int length = lengthSeed + 3;
        int value = valueSeed + 114;
        int index = 6 - indexSeed * 3;
        byte[] out = new byte[length];
        int pos;
        if (table == null) {
            pos = 0;
            value = index + value - 2;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            int next = pos + 1;
            out[pos] = (byte) value;
            if (next == length) {
                result[0] = new String(out, 0);
                return;
            }
            byte delta = table[index];
            pos = next;
            value = value + delta - 2;
        }
    }

    // Rebuilds a string from negatedTable, subtracting each delta, and stores it in result[0].
    private static void decodeNegatedIntoArray(int indexSeed, short valueSeed, short lengthSeed, Object[] result) {
        int value = valueSeed + 106;
        int length = 16 - lengthSeed;
        byte[] table = negatedTable;
        int index = 20 - indexSeed;
        byte[] out = new byte[length];
        int pos;
        if (table == null) {
            value = value + -length + 2;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            index++;
            out[pos] = (byte) value;
            if (next == length) {
                result[0] = new String(out, 0);
                return;
            }
            value = value + -table[index] + 2;
            pos = next;
        }
    }

    @Override
    public final Object invoke(Object scope) {
        int unused = 2 % 2;
        int counter = invokeCounter + 73;
        invokeCounterMod = counter % 128;
        int parity = counter % 2;
        Unit unit = UsageVasComposables.usageVasListContent(f$0, f$1, f$2, (LazyListScope) scope);
        int counterAfter = invokeCounter + 119;
        invokeCounterMod = counterAfter % 128;
        int parityAfter = counterAfter % 2;
        return unit;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
