// Stand-in for androidx.lifecycle's ViewModelStore.
package androidx.lifecycle;

public final class ViewModelStore {
}
