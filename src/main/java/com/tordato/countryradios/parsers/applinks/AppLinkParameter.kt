package com.tordato.countryradios.parsers.applinks

import android.net.Uri

// kind selects which query parameter of the app link is read
class AppLinkParameter(val uri: Uri, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> uri.getQueryParameter("add_favorite") == "1"
            1 -> uri.getQueryParameter("tab_key")
            2 -> uri.getQueryParameter("tab_name")
            else -> uri.getQueryParameter("tab_position")?.toIntOrNull()
        }
    }
}
