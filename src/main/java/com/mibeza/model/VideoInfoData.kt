/*
 * Pairs the video entries read from the JSON key video_data with device and popup status flags and
 * a message.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class VideoInfoData(
    @Json(name = "device_status")val device_status: Boolean,
    @Json(name = "popup_status")val popup_status: Int,
    @Json(name = "video_data")val video_info_child_data: List<VideoInfoChildData>,
    @Json(name = "message")val message: String

) {
}
