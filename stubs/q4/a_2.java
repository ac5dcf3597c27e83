// Stand-in for ExoPlayer's DefaultCompositeSequenceableLoaderFactory (no loaders run here).
package q4;

public final class a_2 {
}
