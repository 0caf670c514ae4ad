/*
 * Carries the region type and code for a countries query and turns them into a parameter map.
 */
package com.mibeza.model

import java.util.LinkedHashMap

data class CountriesListRequest(val region_type: String,
val code:String
){
    fun generateCountriesRequestRequestMap():LinkedHashMap<String,String>{
       var countriesListHashMap:LinkedHashMap<String,String> = LinkedHashMap()
        // LinkedHashMap keeps insertion order, so region_type is iterated before code.
        countriesListHashMap["region_type"] = region_type
        countriesListHashMap["code"] = code
        return countriesListHashMap
    }
}
