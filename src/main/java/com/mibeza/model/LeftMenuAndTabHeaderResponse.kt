/*
 * Holds a Moshi-parsed response: menu and tab entries, logo settings, response and status strings,
 * and a version update number.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class LeftMenuAndTabHeaderResponse(
    @field :Json(name = "data")
    val data: List<LeftMenuTabData>,
    @field :Json(name = "logo_data")
    val logo_data: LogoData,
    @field :Json(name = "response")
    val response: String,
    @field :Json(name = "status")
    val status: String,
    @Json(name = "version_update")
    val versionupdate: Int,

    @field :Json(name = "menuType")
    var menuType: String = ""

)
