/*
 * Provides two loader behaviours chosen by the type code given at construction. Type 0 accepts any
 * model and pairs an ObjectKey with a ButtonColors built with mode 1. Type 1 expects a File and
 * builds the same pair with mode 0. Any other type handles nothing and yields null load data.
 */
package app.loader;

import java.io.File;

import app.key.ObjectKey;
import glide.options.Options;

public final class FileLoader implements FrameSource {
    /**
     * Shared instance with type 0, which accepts every model.
     */
    public static final FileLoader EMPTY_FILE_LOADER = new FileLoader(0);
    public final int type;

    public FileLoader(int i) {
        this.type = i;
    }

    @Override // app.loader.FrameSource
    public final boolean handles(Object obj) {
        switch (this.type) {
            case 0:
                return true;
            case 1: {
                // For a non-null value that is not a File, the cast throws instead of returning
                // false.
                File file = (File) obj;
                return true;
            }
            default:
                return false;
        }
    }

    @Override // app.loader.FrameSource
    public final ModifierCompanion buildLoadData(Object obj, int i, int i2, Options options) {
        switch (this.type) {
            case 0:
                return new ModifierCompanion(new ObjectKey(obj), new ButtonColors(obj, 1));
            case 1:
                File file = (File) obj;
                return new ModifierCompanion(new ObjectKey(file), new ButtonColors(file, 0));
            default:
                return null;
        }
    }
}
