// Stand-in for a library's mutable int holder.
package value;

public final class IntBox {
    public int value;

    public IntBox(int value) {
        this.value = value;
    }
}
