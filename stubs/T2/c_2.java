// Stand-in for ExoPlayer's DefaultHlsExtractorFactory (nothing is extracted here).
package T2;

public final class c_2 {
}
