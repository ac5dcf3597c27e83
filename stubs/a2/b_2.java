// Stand-in for Firebase transport's TransportContext: a backend name and a priority.
package a2;

public final class b_2 {
    public final String backendName;
    public final int priority;

    public b_2(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
