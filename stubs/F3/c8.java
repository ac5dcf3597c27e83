// Stand-in for the R8-merged object the kind-5 WorkStateStore creates beside its plugin hub.
package F3;

public final class c8 {
}
