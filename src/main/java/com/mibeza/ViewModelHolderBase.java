/*
 * Abstract type joining Hilt's ViewModelComponent with the entry point whose map
 * ViewModelMapFactory supplies.
 */
package com.mibeza;

public abstract class ViewModelHolderBase implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {
}
