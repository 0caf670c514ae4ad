/*
 * Wraps a search tag and returns it as a one-entry parameter map keyed tag.
 */
package com.mibeza.model

data class SearchDataRequest(val tag: String) {

  fun generateSearchRequestMap() : LinkedHashMap<String, String>{
    val params = LinkedHashMap<String, String>()
    params.put("tag", tag)
    return params
  }
}
