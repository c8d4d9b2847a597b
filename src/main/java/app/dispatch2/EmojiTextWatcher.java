/*
 * Sits between an editable text and a single delegate that is cast on each call: to TextWatcher
 * for the three text callbacks and to SpanWatcher for the three span callbacks. A delegate that
 * lacks either interface therefore fails with ClassCastException on that kind of event. Text
 * callbacks always pass through unchanged.
 */
package app.dispatch2;

import android.os.Build;
import android.text.Editable;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.TextWatcher;

import java.util.concurrent.atomic.AtomicInteger;

/*
 * Forwards text and span events to the wrapped watcher. While suppressCount is positive,
 * span events for AnalyticsLogger spans are not forwarded.
 */
public final class EmojiTextWatcher implements TextWatcher, SpanWatcher {
    public final Object delegate;
    /* Span events for AnalyticsLogger spans are dropped while this is positive. */
    public final AtomicInteger suppressCount = new AtomicInteger(0);

    public EmojiTextWatcher(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        ((TextWatcher) delegate).afterTextChanged(s);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        ((TextWatcher) delegate).beforeTextChanged(s, start, count, after);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        ((TextWatcher) delegate).onTextChanged(s, start, before, count);
    }

    @Override
    public final void onSpanAdded(Spannable text, Object what, int start, int end) {
        // Forwarded when suppression is off, meaning the count is zero or negative, or when the
        // span is of any other type. Only AnalyticsLogger spans are ever dropped.
        if (suppressCount.get() <= 0 || !(what instanceof AnalyticsLogger)) {
            SpanWatcher spanWatcher = (SpanWatcher) this.delegate;
            spanWatcher.onSpanAdded(text, what, start, end);
        }
    }

    @Override
    public final void onSpanRemoved(Spannable text, Object what, int start, int end) {
        if (suppressCount.get() <= 0 || !(what instanceof AnalyticsLogger)) {
            SpanWatcher spanWatcher = (SpanWatcher) this.delegate;
            spanWatcher.onSpanRemoved(text, what, start, end);
        }
    }

    @Override
    public final void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {
        if (suppressCount.get() <= 0 || !(what instanceof AnalyticsLogger)) {
            // Before API 28, a start that lies past its end is replaced with 0 before forwarding.
            // For example, ostart 5 with oend 3 goes out as 0 and 3. From API 28 on, the indices
            // are passed as received.
            if (Build.VERSION.SDK_INT < 28) {
                if (ostart > oend) {
                    ostart = 0;
                }
                if (nstart > nend) {
                    nstart = 0;
                }
            }
            SpanWatcher spanWatcher = (SpanWatcher) this.delegate;
            spanWatcher.onSpanChanged(text, what, ostart, oend, nstart, nend);
        }
    }
}
