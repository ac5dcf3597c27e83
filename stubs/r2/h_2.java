// Stand-in for ExoPlayer's DefaultExtractorsFactory (nothing is extracted here).
package r2;

public final class h_2 {
}
