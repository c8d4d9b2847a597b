/*
 * Adapts String or URL models to a delegate loader. Type 0 turns a String into a Uri and forwards
 * it only if the delegate handles that Uri. Any other type wraps a URL in a LoginResultMapper and
 * forwards it without that check.
 */
package app.loader;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

import glide.options.Options;

public final class StringUriLoader implements FrameSource {
    public final int type;
    public final FrameSource loader;

    public StringUriLoader(FrameSource frameSource, int i) {
        this.type = i;
        this.loader = frameSource;
    }

    @Override // app.loader.FrameSource
    public final boolean handles(Object obj) {
        switch (this.type) {
            case 0: {
                // The cast makes handles throw for a non-null value of the wrong type; otherwise
                // it accepts every value.
                String str = (String) obj;
                return true;
            }
            default: {
                URL url = (URL) obj;
                return true;
            }
        }
    }

    @Override // app.loader.FrameSource
    public final ModifierCompanion buildLoadData(Object obj, int i, int i2, Options options) {
        Uri uri;
        switch (this.type) {
            case 0:
                String str = (String) obj;
                // A null or empty string gives no Uri and therefore null load data.
                if (TextUtils.isEmpty(str)) {
                    uri = null;
                } else if (str.charAt(0) == '/') {
                    uri = Uri.fromFile(new File(str));
                } else {
                    uri = Uri.parse(str);
                    // A string with no scheme, such as "images/a.png", is also taken as a file
                    // path.
                    if (uri.getScheme() == null) {
                        uri = Uri.fromFile(new File(str));
                    }
                }
                if (uri == null || !this.loader.handles(uri)) {
                    return null;
                }
                return this.loader.buildLoadData(uri, i, i2, options);
            default:
                URL url = (URL) obj;
                // There is no handles check on this path; the wrapped URL goes straight to the
                // delegate.
                return this.loader.buildLoadData(new LoginResultMapper(url), i, i2, options);
        }
    }
}
