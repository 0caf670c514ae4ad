/*
 * Carries a page value as a one-entry map keyed "page" for the home-data request.
 */
package com.mibeza.model

data class HomeDataRequest(val page:String){
    fun generateHomeRequestMap(): LinkedHashMap<String, String> {
        val forgotPasswordRequestMap = linkedMapOf<String, String>()
        forgotPasswordRequestMap["page"] = this.page
        return forgotPasswordRequestMap
    }
}
