/*
 * Wraps the VideoInfoData list read from the JSON key data, along with response and status
 * strings.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class VideoInfoResponse(
    @Json(name = "data")val video_info_data: List<VideoInfoData>,
    @Json(name = "response")val response: String,
    @Json(name = "status")val status: String
) {
}
