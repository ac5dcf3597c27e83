// Stand-in for ExoPlayer's DataSource.Factory: something media is read through (nothing reads here).
package i3;

public interface l_2 {
}
