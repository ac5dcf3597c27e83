// Stand-in for Glide's ResourceDecoderRegistry.Entry: a data class and the resource class it decodes to.
package D1;

public final class d {
    public final Class a;
    public final Class b;

    public d(Class dataClass, Class resourceClass) {
        this.a = dataClass;
        this.b = resourceClass;
    }
}
