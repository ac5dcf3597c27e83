// Stand-in for Firebase transport's SQLiteEventStore.Metadata: one metadata entry of an event.
package g2;

public final class f_2 {
    public final String a;
    public final String b;

    public f_2(String name, String value) {
        this.a = name;
        this.b = value;
    }
}
