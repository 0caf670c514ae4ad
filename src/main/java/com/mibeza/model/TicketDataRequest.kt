/*
 * Holds a ticket's message, device and ticket_type and flattens them into a string map.
 */
package com.mibeza.model

data class TicketDataRequest(
    val message: String,
    val device: String,
    val ticket_type: String,
) {
    fun generateTicketRequestMap(): LinkedHashMap<String, String> {
        // LinkedHashMap keeps the keys in insertion order.
        return LinkedHashMap<String, String>().apply {
            put("message", message)
            put("device", device)
            put("ticket_type", ticket_type)
        }
    }
}
