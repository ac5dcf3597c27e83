// Stand-in for a dependency-injection provider: makes the object it stands for.
package functions;

public interface Producer {
    Object create();
}
