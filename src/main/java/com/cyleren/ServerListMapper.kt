package com.cyleren

import org.json.JSONArray
import org.json.JSONObject

/** Reads and writes the test servers of the config: objects with "name" and "url". */
open class ServerListMapper {
    open fun fromJson(array: JSONArray): List<TestServer> =
        List(array.length()) { index ->
            val server = array.getJSONObject(index)
            TestServer(server.getString("name"), server.getString("url"))
        }

    open fun toJson(servers: List<TestServer>): JSONArray {
        val array = JSONArray()
        for (server in servers) {
            array.put(JSONObject().put("name", server.name).put("url", server.url))
        }
        return array
    }
}
