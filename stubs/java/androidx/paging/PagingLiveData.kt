// Stand-in for paging-runtime's PagingLiveData (androidx.paging:paging-runtime is not served):
// Pager.liveData and LiveData<PagingData>.cachedIn, handed on to paging-common 3.3.2's flow and
// cachedIn.
@file:JvmName("PagingLiveData")

package androidx.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope

val <Key : Any, Value : Any> Pager<Key, Value>.liveData: LiveData<PagingData<Value>>
    get() = this.flow.asLiveData()

fun <T : Any> LiveData<PagingData<T>>.cachedIn(scope: CoroutineScope): LiveData<PagingData<T>> =
    this.asFlow().cachedIn(scope).asLiveData()
