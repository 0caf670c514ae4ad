package com.mibeza.model

import com.squareup.moshi.Json

/**
 * The CloudFront signed-cookie values that video-info sends with each entry. The player joins
 * them into one Cookie header.
 */
data class Aws(
    @Json(name = "CloudFront-Key-Pair-Id") val cloudFrontKeyPairId: String?,
    @Json(name = "CloudFront-Signature") val cloudFrontSignature: String?,
    @Json(name = "CloudFront-Policy") val cloudFrontPolicy: String?
)
