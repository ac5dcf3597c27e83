// Stand-in for ExoPlayer's IllegalSeekPositionException.
package G5;

public final class o_2 extends IllegalStateException {
}
