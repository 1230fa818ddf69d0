// Stand-in for the TianAPI server (apis.tianapi.com, not reachable here): serves every endpoint TianXingApi declares
// from data/tianapi.json, in the {code, msg, result} shape. The pair is computed from the two signs; the other
// endpoints pick the records whose fields hold the query's values. Any non-empty key is accepted.
package localserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange

object TianApi : Routes {
    override val prefix = "/tianapi/"

    override fun settings(baseUrl: String) = mapOf("tianapi.baseUrl" to "${baseUrl}tianapi/")

    private val data: JsonObject by lazy { JsonParser.parseString(String(LocalServer.data("tianapi.json"))).asJsonObject }

    override fun handle(exchange: HttpExchange) {
        val endpoint = exchange.requestURI.path.removePrefix(prefix)
        val query = LocalServer.query(exchange)
        val answer = when {
            endpoint != "xingzuo/index" && !data.getAsJsonObject("endpoints").has(endpoint) ->
                return LocalServer.reply(exchange, "no such endpoint".toByteArray(), "text/plain", 404)
            query["key"].isNullOrEmpty() -> failure(230, "key错误或为空")
            endpoint == "xingzuo/index" -> pair(query["me"].orEmpty(), query["he"].orEmpty())
            else -> select(data.getAsJsonObject("endpoints").getAsJsonObject(endpoint), query)
        }
        LocalServer.reply(exchange, Gson().toJson(answer).toByteArray())
    }

    /** The pair's ratings and text follow the distance of the two signs on the zodiac circle. */
    private fun pair(me: String, he: String): JsonObject {
        val signs = data.getAsJsonArray("signs").map { it.asString }
        val i = signs.indexOfFirst { me.isNotEmpty() && it.startsWith(me) }
        val j = signs.indexOfFirst { he.isNotEmpty() && it.startsWith(he) }
        if (i < 0 || j < 0) return failure(250, "数据返回为空")
        val pair = data.getAsJsonObject("pair")
        val distance = minOf((i - j + 12) % 12, (j - i + 12) % 12)
        val rule = pair.getAsJsonArray("byDistance")[distance].asJsonObject
        val labels = pair.getAsJsonArray("labels").map { it.asString }
        val stars = rule.getAsJsonArray("stars").map { it.asInt }
        return success(JsonObject().apply {
            addProperty("title", "${signs[i]}：${signs[j]}")
            addProperty("grade", labels.indices.joinToString(" ") { "${labels[it]}：" + "★".repeat(stars[it]) })
            addProperty("content", rule["text"].asString.replace("{me}", signs[i]).replace("{he}", signs[j]))
        })
    }

    /** Records whose fields named in "by" contain the query's values; at least one of them must be given. */
    private fun select(endpoint: JsonObject, query: Map<String, String>): JsonObject {
        val asked = endpoint.getAsJsonArray("by")?.map { it.asString }.orEmpty()
            .mapNotNull { name -> query[name]?.takeIf { it.isNotEmpty() }?.let { name to it } }
        if (endpoint.has("by") && asked.isEmpty()) return failure(150, "参数错误")
        val found = endpoint.getAsJsonArray("items").map { it.asJsonObject }
            .filter { item -> asked.all { (name, value) -> item[name]?.asString?.contains(value) == true } }
        if (found.isEmpty()) return failure(250, "数据返回为空")
        val list = endpoint["list"]?.asBoolean == true
        return success(if (list) JsonObject().apply { add("list", JsonArray().apply { found.forEach(::add) }) } else found[0])
    }

    private fun success(result: JsonObject) = JsonObject().apply {
        addProperty("code", 200)
        addProperty("msg", "success")
        add("result", result)
    }

    private fun failure(code: Int, msg: String) = JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg)
    }
}
