// Stand-in for ExoPlayer's BandwidthMeter.
package i3;

public interface f_2 {
}
