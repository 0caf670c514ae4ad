/*
 * Pairs two thumbnail URLs; v_catthumburl is typed Any, so any JSON value fits.
 */
package com.mibeza.model

data class CatthumburlX(
    val h_catthumburl: String,
    val v_catthumburl: Any
)
