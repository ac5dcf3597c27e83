// Stand-in for Firebase transport's Encoding: the name of a payload encoding.
package X1;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
