// Stand-in for Flutter's SettingsChannel.SentConfiguration: a sent settings message's generation.
package Y4;

public final class u_2 {
    private static int nextGeneration = Integer.MIN_VALUE;
    /** The generation of this configuration. */
    public final int a;

    public u_2() {
        this.a = nextGeneration++;
    }
}
