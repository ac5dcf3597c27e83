// Stand-in for androidx.lifecycle's CreationExtras: extra values for creating a ViewModel.
package androidx.lifecycle.viewmodel;

public class CreationExtras {
}
