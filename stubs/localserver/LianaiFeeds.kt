// Stand-in for the two static JSON feeds of module_lzq_lianai (utils/Util.java: DUI_HUA_URL, the phrase lists by
// category, and LIANAIBIAOQING, the sticker categories) and for the sticker images those name. Data in data/lianai/.
package localserver

import com.sun.net.httpserver.HttpExchange

object LianaiFeeds : Routes {
    override val prefix = "/lianai/"

    /** The sticker feed's path holds non-ASCII text, as the real one does: the app must percent-encode it. */
    private const val STICKERS = "/lianai/表情/恋爱表情.json"

    override fun settings(baseUrl: String) = mapOf(
        "lianai.duihua.url" to "${baseUrl}lianai/duihua.json",
        "lianai.biaoqing.url" to baseUrl.trimEnd('/') + STICKERS,
    )

    override fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            path == "/lianai/duihua.json" -> LocalServer.reply(exchange, LocalServer.data("lianai/duihua.json"))
            // image URLs in the feed point back at this server, at the host the request came to
            path == STICKERS -> LocalServer.reply(exchange, String(LocalServer.data("lianai/biaoqing.json"))
                .replace("{img}", "http://${exchange.requestHeaders.getFirst("Host")}/lianai/img/").toByteArray())
            path.matches(Regex("/lianai/img/s\\d\\.png")) ->
                LocalServer.reply(exchange, LocalServer.data("lianai/" + path.substringAfterLast('/')), "image/png")
            else -> LocalServer.reply(exchange, "not found".toByteArray(), "text/plain", 404)
        }
    }
}
