// Stand-in for ExoPlayer's spatializer state listener of DefaultTrackSelector.
package h3;

import android.media.Spatializer;

public interface k_2 extends Spatializer.OnSpatializerStateChangedListener {
}
