// Stand-in for ExoPlayer's ParsingLoadable.Parser: reads a manifest (none is loaded).
package i3;

public interface P_2 {
}
