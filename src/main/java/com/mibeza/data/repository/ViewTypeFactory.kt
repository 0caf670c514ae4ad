/*
 * Creates a new ViewType7PagingSource per invoke from the holder's api, the constructor key and
 * the constant tag.
 */
package com.mibeza.data.repository

import com.mibeza.modules.dashboard.fragments.viewtype.ViewType7PagingSource

class ViewTypeFactory(private val repository:ApiHolder,private val key:String):Function0<ViewType7PagingSource> {
    val tag="h"
        override operator fun invoke(): ViewType7PagingSource {
            return ViewType7PagingSource(repository.api,key,tag)
        }

    }
