/*
 * Holds a private coroutine scope on the IO dispatcher with its own Job.
 */
package com.mibeza.di.module

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class CoroutineModule {
    private val viewModelScope = CoroutineScope(Dispatchers.IO + Job())
}
