// Stand-in for the app's own server (the server that commands the child devices; it is not
// rebuilt). This file writes the PubNub access token that messaging/generate-token hands out, in the
// form agreed with the PubNub stand-in: "pnstub." + base64url-no-padding(JSON) with JSON
// {"uuid": "<child id>", "ttl": <minutes>, "res": {"chan": {"<channel id>": <bitmask>}}};
// bits READ=1 WRITE=2 MANAGE=4 DELETE=8 GET=32 UPDATE=64 JOIN=128 (see PubnubRights).
package standin.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Base64

object PubnubToken {
    const val PREFIX = "pnstub."

    fun encode(uuid: String, ttlMinutes: Int, channels: Map<String, Int>): String {
        val chan = JsonObject()
        channels.forEach { (id, bits) -> chan.addProperty(id, bits) }
        val res = JsonObject().apply { add("chan", chan) }
        val json = JsonObject().apply {
            addProperty("uuid", uuid)
            addProperty("ttl", ttlMinutes)
            add("res", res)
        }
        return PREFIX + Base64.getUrlEncoder().withoutPadding()
            .encodeToString(Gson().toJson(json).toByteArray(Charsets.UTF_8))
    }

    /** Reads a token back (for tests); null when it isn't one of ours. */
    fun decode(token: String): JsonObject? {
        if (!token.startsWith(PREFIX)) return null
        return runCatching {
            val raw = String(Base64.getUrlDecoder().decode(token.removePrefix(PREFIX)), Charsets.UTF_8)
            Gson().fromJson(raw, JsonObject::class.java)
        }.getOrNull()
    }
}
