// Stand-in for ExoPlayer's DefaultTrackSelector: keeps the audio attributes; there are no tracks to select.
package h3;

public final class p_2 {
    /** The invalidation listener and bandwidth meter, null once released. */
    public Object a;
    public Object b;
    public final Object c = new Object();
    /** The spatializer helper; the stand-in renders no audio and makes none. */
    public B1.h_2 g;
    public m2.d audioAttributes;

    public void a(m2.d audioAttributes) {
        this.audioAttributes = audioAttributes;
    }
}
