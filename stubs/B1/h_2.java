// Stand-in for ExoPlayer's DefaultTrackSelector.SpatializerWrapperV32: the spatializer, its handler and listener.
package B1;

public final class h_2 {
    public Object b;
    public Object c;
    public Object d_2;
}
