// Stand-in for the love-article API of module_ui_compose (ApiClient.appApi2, `ui_compose.baseUrl`): the article list
// by category from data/lovearticle/articles.json, and the header image its entries name.
package localserver

import com.sun.net.httpserver.HttpExchange

object LoveArticles : Routes {
    override val prefix = "/lovearticle/"

    override fun settings(baseUrl: String) = mapOf("ui_compose.baseUrl" to baseUrl)

    override fun handle(exchange: HttpExchange) {
        when (exchange.requestURI.path) {
            // image URLs in the list point back at this server, at the host the request came to
            "/lovearticle/list" -> LocalServer.reply(exchange, String(LocalServer.data("lovearticle/articles.json"))
                .replace("{img}", "http://${exchange.requestHeaders.getFirst("Host")}/lovearticle/img.png").toByteArray())
            "/lovearticle/img.png" -> LocalServer.reply(exchange, LocalServer.data("lovearticle/img.png"), "image/png")
            else -> LocalServer.reply(exchange, "not found".toByteArray(), "text/plain", 404)
        }
    }
}
