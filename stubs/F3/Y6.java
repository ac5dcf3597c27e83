// Stand-in for androidx.lifecycle's ViewModelStore.
package F3;

public final class Y6 {
}
