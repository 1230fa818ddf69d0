/*
 * Declares two Retrofit services, each with one GET relative to a shared base URL, and builds one
 * Retrofit instance whose Gson converter maps the response bodies to Chat and to a list of
 * LoveArticleBeanItem. Both services are created once, on first access to ApiClient.
 */
package com.example.module_ui_compose.net

import com.example.module_ui_compose.net.data.Chat
import com.example.module_ui_compose.net.data.LoveArticleBeanItem
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

interface AppApi {
    @GET("lovetype")
    suspend fun LoveType(): Chat
}

interface LoveArticleApi {
    @GET("lovearticle/list")
    suspend fun LoveAritcleFun(): List<LoveArticleBeanItem>
}

/** The module's API services. The code gives no server address: the system property `ui_compose.baseUrl` sets it. */
object ApiClient {
    /**
     * Retrofit rejects a base URL without a trailing slash, so the property value must end in one.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("ui_compose.baseUrl", "https://api.example.invalid/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val appApi: AppApi = retrofit.create(AppApi::class.java)
    val loveArticleApi: LoveArticleApi = retrofit.create(LoveArticleApi::class.java)
}
