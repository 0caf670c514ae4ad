/*
 * Carries the parameters of a category page request and turns them into a string map.
 */
package com.mibeza.model

import java.util.LinkedHashMap

data class CategoryDataRequest(
    val categoryid: String,
    val page: String,
    val category_type: String
){
    /**
     * A LinkedHashMap keeps insertion order, so the map yields categoryid, then page, then
     * category_type.
     */
    fun generateCategoryRequestMap() : LinkedHashMap<String,String>{
        val map = LinkedHashMap<String,String>()
        map["categoryid"]=categoryid
        map["page"]=page
        map["category_type"]=category_type
        return map
    }
}
