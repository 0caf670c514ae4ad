/*
 * Supplies a fresh ViewType1PagingSource, built on the holder's api, each time it is invoked.
 */
package com.mibeza.data.repository

import com.mibeza.modules.dashboard.fragments.viewtype.ViewType1PagingSource

class ItemViewTypeFactory(private val repository:ApiHolder):Function0<ViewType1PagingSource> {

    override operator fun invoke(): ViewType1PagingSource {
        return ViewType1PagingSource(repository.api)
    }
}
