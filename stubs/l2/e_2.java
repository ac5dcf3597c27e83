// Stand-in for ExoPlayer's DefaultAnalyticsCollector: released on its handler when the player is.
package l2;

public final class e_2 {
    public k3.y_2 a0;
    public boolean released;
}
