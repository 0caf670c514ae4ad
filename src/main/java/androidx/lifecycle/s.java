/*
 * Requires a default ViewModel provider factory and default ViewModel creation extras.
 */
package androidx.lifecycle;

public interface s {
    androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras();

    ViewModelProvider.Factory getDefaultViewModelProviderFactory();
}
