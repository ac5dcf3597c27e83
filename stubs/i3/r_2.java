// Stand-in for ExoPlayer's DefaultAllocator: the buffer memory of a load control (none is handed out).
package i3;

public final class r_2 {
}
