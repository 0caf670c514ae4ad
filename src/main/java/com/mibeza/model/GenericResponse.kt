package com.mibeza.model

import com.squareup.moshi.Json

data class GenericResponse(@Json(name = "data") val data: String? = "",
                           @Json(name = "token") val token: String? = "",
                           @Json(name = "response") val response: String? = "",
                           @Json(name = "status") val status: String? = "") {
    // The error paths build it from an error body's data, response and status.
    constructor(data: String?, response: String?, status: String?) : this(data, "", response, status)
}
