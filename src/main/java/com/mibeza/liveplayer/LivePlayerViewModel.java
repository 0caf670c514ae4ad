package com.mibeza.liveplayer;

import androidx.lifecycle.v0;

/**
 * Adds no fields or methods of its own to v0.
 */
public final class LivePlayerViewModel extends v0 {
}
