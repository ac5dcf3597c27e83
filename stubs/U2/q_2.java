// Stand-in for ExoPlayer's DefaultHlsPlaylistParserFactory (no playlist is loaded here).
package U2;

public class q_2 {
}
