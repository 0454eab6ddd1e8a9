package de.landavel.safes.kid.chromebook.device.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import de.landavel.safes.kid.chromebook.device.server.model.CredentialResponse
import de.landavel.safes.kid.chromebook.device.server.model.PingResponse
import de.landavel.safes.kid.chromebook.device.server.model.URLResponse
import de.landavel.safes.kid.chromebook.device.server.model.WordResponse
import de.landavel.safes.kid.credential.domain.usecase.interactor.CredentialInteractor
import de.landavel.safes.kid.role.domain.model.AppRole
import de.landavel.safes.kid.web.domain.model.WebAnalyzeResult
import de.landavel.safes.kid.web.domain.repository.WebRepository
import de.landavel.safes.kid.web.domain.usecase.interactor.WebInteractor
import java.io.DataInputStream
import java.io.InputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The local HTTP server the Chrome extension talks to on a Chromebook, on [DefaultPort] of every
 * interface. GET (or POST with a JSON body) `/ping`, `/url?url=`, `/word?word=` and `/credential`
 * answer [PingResponse], [URLResponse], [WordResponse] and [CredentialResponse]. URLs and words go
 * through the same analysis as the browsers on the device and are recorded as visits and
 * searches; the credential is the child's access token.
 */
class HttpServer(
    private val webInteractor: WebInteractor,
    private val webRepository: WebRepository,
    private val credentialInteractor: CredentialInteractor,
) {
    private val gson = Gson()
    private var serverSocket: ServerSocket? = null
    private var scope: CoroutineScope? = null

    @Synchronized
    fun start() {
        if (serverSocket?.isClosed == false) return
        val socket = runCatching {
            ServerSocket().apply {
                reuseAddress = true
                bind(InetSocketAddress(DefaultPort))
            }
        }.getOrElse {
            println("V3 Log,ChromeBook server could not start: ${it.message}")
            return
        }
        serverSocket = socket
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO).also { serverScope ->
            serverScope.launch {
                while (!socket.isClosed) {
                    val client = runCatching { socket.accept() }.getOrNull() ?: break
                    // A connection taken while stop() runs is closed rather than left unanswered.
                    serverScope.launch { client.use { runCatching { handle(it) } } }.invokeOnCompletion { runCatching { client.close() } }
                }
            }
        }
    }

    @Synchronized
    fun stop() {
        runCatching { serverSocket?.close() }
        serverSocket = null
        scope?.cancel()
        scope = null
    }

    private suspend fun handle(client: Socket) {
        val input = client.getInputStream().buffered()
        val requestLine = input.readLine() ?: return
        val method = requestLine.substringBefore(' ')
        val target = requestLine.substringAfter(' ').substringBefore(' ')
        var contentLength = 0
        var origin: String? = null
        while (true) {
            val header = input.readLine() ?: break
            if (header.isEmpty()) break
            if (header.substringBefore(':').trim().equals("Origin", ignoreCase = true)) {
                origin = header.substringAfter(':').trim()
            }
            if (header.substringBefore(':').trim().equals("Content-Length", ignoreCase = true)) {
                contentLength = header.substringAfter(':').trim().toIntOrNull() ?: 0
            }
        }
        val body = if (contentLength > 0) String(ByteArray(contentLength).also { DataInputStream(input).readFully(it) }, Charsets.UTF_8) else ""
        val params = queryOf(target.substringAfter('?', "")) + bodyOf(body)

        val (status, response) = if (method == "OPTIONS") {
            204 to null
        } else {
            when (target.substringBefore('?').trim('/')) {
                "ping" -> 200 to PingResponse(status = "ok")
                "url" -> params["url"]?.let { 200 to URLResponse(blocked = analyze(it)) }
                    ?: (400 to PingResponse(status = "url missing"))
                "word" -> params["word"]?.let { 200 to WordResponse(blocked = analyze(it)) }
                    ?: (400 to PingResponse(status = "word missing"))
                "credential" -> if (origin != null && !origin.startsWith("chrome-extension://")) {
                    403 to PingResponse(status = "forbidden")
                } else 200 to CredentialResponse(
                    token = credentialInteractor.getAccessToken(Unit) ?: "",
                    role = AppRole.getDefault().name
                )
                else -> 404 to PingResponse(status = "not found")
            }
        }
        val bytes = response?.let { gson.toJson(it).toByteArray(Charsets.UTF_8) } ?: ByteArray(0)
        val head = "HTTP/1.1 $status ${ReasonPhrases[status]}\r\n" +
            "Content-Type: application/json; charset=utf-8\r\n" +
            "Content-Length: ${bytes.size}\r\n" +
            "Access-Control-Allow-Origin: *\r\n" +
            "Access-Control-Allow-Headers: *\r\n" +
            "Connection: close\r\n\r\n"
        client.getOutputStream().apply {
            write(head.toByteArray(Charsets.US_ASCII))
            write(bytes)
            flush()
        }
    }

    /**
     * Analyzes [text] as an address or a search, records it, and tells whether it is blocked.
     */
    private suspend fun analyze(text: String): Boolean {
        return when (val result = webInteractor.analyzeUrl(text)) {
            is WebAnalyzeResult.Web.Blocked -> true.also {
                webRepository.storeWebHistory(result.url, ExtensionBrowser, true, result.category)
            }
            is WebAnalyzeResult.Web.Allowed -> false.also {
                webRepository.storeWebHistory(result.url, ExtensionBrowser, false, result.category)
            }
            is WebAnalyzeResult.Web.Info -> false.also {
                webRepository.storeWebHistory(result.url, ExtensionBrowser, false, null)
            }
            is WebAnalyzeResult.Search.Blocked -> true.also {
                webRepository.storeSearchHistory(result.content, result.engine, true, result.blockedKeyword, result.category)
            }
            is WebAnalyzeResult.Search.Allowed -> false.also {
                webRepository.storeSearchHistory(result.content, result.engine, false, result.allowedKeyword, result.category)
            }
            is WebAnalyzeResult.Search.Info -> false.also {
                webRepository.storeSearchHistory(result.content, result.engine, false, null, null)
            }
            else -> false
        }
    }

    private fun queryOf(query: String): Map<String, String> =
        query.split('&')
            .filter { it.contains('=') }
            .associate { part ->
                val (key, value) = part.split('=', limit = 2)
                key to URLDecoder.decode(value, "UTF-8")
            }

    private fun bodyOf(body: String): Map<String, String> =
        runCatching { gson.fromJson(body, JsonObject::class.java) }.getOrNull()
            ?.entrySet()
            ?.filter { it.value.isJsonPrimitive }
            ?.associate { it.key to it.value.asString }
            ?: emptyMap()

    private fun InputStream.readLine(): String? {
        val line = StringBuilder()
        while (true) {
            val c = read()
            if (c == -1) return if (line.isEmpty()) null else line.toString()
            if (c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }

    companion object {
        /** The port the Chrome extension connects to at the address sent with children/chrome_extension. */
        const val DefaultPort = 8181

        private const val ExtensionBrowser = "chrome-extension"

        private val ReasonPhrases = mapOf(200 to "OK", 204 to "No Content", 400 to "Bad Request", 403 to "Forbidden", 404 to "Not Found")
    }
}
