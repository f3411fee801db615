package com.sina.lottery.common.bitmap

/**
 * The short name of a lottery type code ("101" gives "ssq"); an unknown or missing code gives the
 * code itself, or "" for null.
 */
fun codeToAbbr(code: String?): String {
    // Codes must match exactly as text: " 101" or "0101" comes back unchanged.
    return when (code) {
        "101" -> "ssq"
        "102" -> "fc3d"
        "103" -> "qlc"
        "104" -> "kl8"
        "201" -> "dlt"
        "202" -> "pl3"
        "203" -> "pl5"
        "204" -> "qxc"
        else -> code ?: ""
    }
}
