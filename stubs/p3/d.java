// Stand-in for Play services' GoogleApiAvailability: its shared instance.
package p3;

public final class d {
    public static final d d = new d();
}
