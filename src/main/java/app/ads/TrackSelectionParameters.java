/*
 * Holds a snapshot of track selection settings: which track kinds are allowed, per-renderer
 * override maps and per-renderer disabled flags. The settings constructor copies the override and
 * disabled collections, so later changes to those collections in the settings do not reach this
 * object. The no-argument constructor allows every track kind and starts with no overrides and no
 * disabled renderers.
 */
package app.ads;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;

public final class TrackSelectionParameters extends ParametersBuilderBase {

    public final boolean allowAudio;
    public final boolean allowImage;
    public final boolean allowMetadata;
    public final boolean allowOther;
    public final boolean allowText;
    public final boolean allowUnknown;
    public final boolean allowVideo;
    public final SparseBooleanArray rendererDisabled;
    public final SparseArray rendererOverrides;

    public TrackSelectionParameters(TrackSelectionSettings settings) {
        super(0);
        copyFrom(settings);
        this.allowVideo = settings.allowVideo;
        this.allowAudio = settings.allowAudio;
        this.allowText = settings.allowText;
        this.allowImage = settings.allowImage;
        this.allowMetadata = settings.allowMetadata;
        this.allowUnknown = settings.allowUnknown;
        this.allowOther = settings.allowOther;
        SparseArray sparsearray = new SparseArray();

        // Each renderer's override map is copied into a new HashMap under the same renderer key.
        // The entries themselves are shared, not copied.
        for (int i = 0; i < settings.rendererOverrides.size(); i++) {
            sparsearray.put(settings.rendererOverrides.keyAt(i), new HashMap((Map) settings.rendererOverrides.valueAt(i)));
        }

        this.rendererOverrides = sparsearray;
        // The clone keeps the disabled flags separate from the settings' own array.
        this.rendererDisabled = settings.rendererDisabled.clone();
    }

    public TrackSelectionParameters() {
        rendererOverrides = new SparseArray();
        rendererDisabled = new SparseBooleanArray();
        allowVideo = true;
        allowAudio = true;
        allowText = true;
        allowImage = true;
        allowMetadata = true;
        allowUnknown = true;
        allowOther = true;
    }
}
