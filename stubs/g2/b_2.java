// Stand-in for Firebase transport's PersistedEvent: a stored event's id, context and event.
package g2;

public final class b_2 {
    public final long a;
    public final a2.b_2 b;
    public final a2.a_2 c;

    public b_2(long id, a2.b_2 transportContext, a2.a_2 event) {
        this.a = id;
        this.b = transportContext;
        this.c = event;
    }
}
