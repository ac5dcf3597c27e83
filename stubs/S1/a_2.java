// Stand-in for androidx.lifecycle's CreationExtras: extra values for creating a ViewModel.
package S1;

public class a_2 {
}
