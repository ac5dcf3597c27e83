// Stand-in for ExoPlayer's FilteringHlsPlaylistParserFactory: a playlist parser factory keeping only some streams.
package A;

public final class h0_2 extends U2.q_2 {
    public final U2.q_2 base;

    public h0_2(U2.q_2 base) {
        this.base = base;
    }
}
