/*
 * One menu or tab entry parsed by Moshi: a category id and name, an icon string, and integer view
 * type and priority.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class LeftMenuTabData(
    @field :Json(name = "cat_id")
    val cat_id: String,
    @field :Json(name = "cat_name")
    val cat_name: String,
    @field :Json(name = "menu_icon")
    val menu_icon: String,
    @field :Json(name = "view_type")
    val view_type: Int,
    @field :Json(name = "priority")
    val priority: Int

)
