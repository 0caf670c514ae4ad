package com.mibeza.liveplayer;

import androidx.lifecycle.ViewModel;

/**
 * Adds no fields or methods of its own to ViewModel.
 */
public final class LivePlayerViewModel extends ViewModel {
}
