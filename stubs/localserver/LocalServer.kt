// Stand-in for the data servers the app calls (they cannot be reached here): one small HTTP server on loopback.
// Each module's routes live in their own file of this folder and are listed in `routes`; the data they serve lies
// in stubs/localserver/data/ (on the class path as /localserver/data/...). The app is pointed at it by the system
// properties that `start()` sets (see README).
package localserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** One module's part of the server: answers requests whose path starts with [prefix]. */
interface Routes {
    val prefix: String

    /** System properties that point the app's URLs at [baseUrl] (the server's root, ending in "/"). */
    fun settings(baseUrl: String): Map<String, String>

    fun handle(exchange: HttpExchange)
}

object LocalServer {
    private val routes: List<Routes> = listOf(LianaiFeeds, TianApi, LoveArticles)
    private var server: HttpServer? = null

    /** Starts the server once, sets the app's URL settings to it and returns its root URL. */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also { s ->
            routes.forEach { r -> s.createContext(r.prefix) { ex -> ex.use { r.handle(it) } } }
            s.start()
            server = s
        }
        val base = "http://127.0.0.1:${running.address.port}/"
        routes.forEach { r -> r.settings(base).forEach { (k, v) -> System.setProperty(k, v) } }
        return base
    }

    fun data(name: String): ByteArray =
        LocalServer::class.java.getResourceAsStream("/localserver/data/$name")!!.use { it.readBytes() }

    fun query(exchange: HttpExchange): Map<String, String> =
        (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    fun reply(exchange: HttpExchange, body: ByteArray, type: String = "application/json; charset=utf-8", code: Int = 200) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.write(body)
    }
}
