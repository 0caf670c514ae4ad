/*
 * Wraps one entryid and emits it as a single-key parameter map for a related-video request.
 */
package com.mibeza.model

data class RelatedVideoRequest(
  val entryid : String
){
  fun generateRelatedVideoRequestMap() : LinkedHashMap<String, String>{
    val params = LinkedHashMap<String, String>()
    params.put("entryid",entryid)

    return params
  }
}
