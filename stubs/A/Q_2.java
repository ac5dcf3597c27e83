// Stand-in for an R8-merged ExoPlayer runnable; kind 28 releases an analytics collector.
package A;

public final class Q_2 implements Runnable {
    private final int kind;
    private final Object value;

    public Q_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        ((l2.e_2) value).released = true;
    }
}
