package work.space.superapp.presentation.activities.user.dashboard.payment.schedulepayment.addschedulepayments.addschedulepaymentsecondscreen;

import java.nio.ByteBuffer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;

public final class DatePickerDialogForEditKt$$ExternalSyntheticLambda2 implements Function3 {
    private static int decodeFlowState;
    private static int decodeFlowStateAlt = 1;
    private static final byte[] lookupBytes = {};
    private static final int lookupBias;
    private static int invoke;
    private static int invokeState;
    private static char[] charTable;
    private static long charTableKey;
    public final Lazy lazyDelegate;

    static {
        try {
            lookupBias = 101;
            invoke = 0;
            invokeState = 1;
            // Character table and key, unpacked from the packed data below.
            char[] cs = new char[2154];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2154);
            charTable = cs;
            charTableKey = 1913645659642549588L;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
}
