// Stand-in for androidx.lifecycle.ViewModelProvider.Factory.
package androidx.lifecycle;

public interface ViewModelProvider$Factory {
}
