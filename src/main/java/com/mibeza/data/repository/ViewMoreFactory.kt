/*
 * Builds a new ViewMorePagingSource on every invoke, passing the holder's api together with the
 * userId, name and activity fixed at construction.
 */
package com.mibeza.data.repository

import com.mibeza.modules.dashboard.activity.viewMore.ViewMoreActivity
import com.mibeza.modules.dashboard.activity.viewMore.ViewMorePagingSource

class ViewMoreFactory(private val repository:ApiHolder,private val userId:String, private val name:String, private val activity: ViewMoreActivity):Function0<ViewMorePagingSource> {

    override operator fun invoke(): ViewMorePagingSource {
       return ViewMorePagingSource(repository.api, userId, name, activity)
    }
}
