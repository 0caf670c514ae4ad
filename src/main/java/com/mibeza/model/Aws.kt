package com.mibeza.model

import com.squareup.moshi.Json

/**
 * The CloudFront signed-cookie values that video-info sends with each entry. The player joins
 * them into one Cookie header.
 */
data class Aws(
    @Json(name = "cloudFrontKeyPairId") val cloudFrontKeyPairId: String?,
    @Json(name = "cloudFrontSignature") val cloudFrontSignature: String?,
    @Json(name = "cloudFrontPolicy") val cloudFrontPolicy: String?
)
