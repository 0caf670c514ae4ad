package com.mibeza.model

import com.squareup.moshi.Json

/**
 * Every field has a default value, so each response fills only the fields of its own items
 * (profile, video, PDF or ticket) when Moshi's Kotlin adapter builds this class.
 */
data class Data(
    @Json(name = "country")
    val country: String = "",
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "dob")
    val dob: String = "",
    @Json(name = "email")
    val email: String = "",
    @Json(name = "gender")
    val gender: String = "",
    @Json(name = "image_url")
    val image_url: String = "",
    @Json(name = "interest")
    val interest: String = "",
    @Json(name = "mobile")
    val mobile: String ="",
    @Json(name = "name")
    val name: String ="",
    @Json(name = "state")
    val state: String ="",
    @Json(name = "duration")
    val duration: Int = 0,
    @Json(name = "entryid")
    val entryid: String = "",
    @Json(name = "ispremium")
    val ispremium: Int = 0,
    @Json(name = "long_description")
    val long_description: String = "",
    @Json(name = "thumburl")
    val thumburl: ThumburlX = ThumburlX("", ""),
    @Json(name = "catthumburl")
    val catthumburl: CatthumburlX = CatthumburlX("", ""),
    @Json(name = "message")
    val message: String = "",
    @Json(name = "ticket_no")
    val ticket_no: String = "",
    @Json(name = "url")
    val url: String = "",
    @Json(name = "date")
    val date: String = "",
    @Json(name = "status")
    val status: String = "",
    @Json(name = "subject")
    val subject: String = "",
    @Json(name = "ticket")
    val ticket: String = ""
)
