/*
 * Declares the Retrofit service that the request flows call through TianXingManage.apiService.
 * Each suspend function maps to one GET path relative to the base URL set where the service is
 * built, and Retrofit turns each @Query parameter into a query parameter named by its annotation.
 * Every answer comes back wrapped in BaseResponseEntity, so a caller checks code for 200 before
 * reading result, which may still be null, as the quotes, reply and idiom flows do. As suspend
 * functions they must be called from a coroutine, such as a flow builder. A network or HTTP
 * failure is thrown to that caller rather than turned into a code.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.bramevik.module_tianxing_net_jxx.base.BaseResponseEntity
import com.bramevik.module_tianxing_net_jxx.model.CarNumberEntity
import com.bramevik.module_tianxing_net_jxx.model.ChineseMedicineEntity
import com.bramevik.module_tianxing_net_jxx.model.ClassicLinesEntity
import com.bramevik.module_tianxing_net_jxx.model.ConstellPairResultModel
import com.bramevik.module_tianxing_net_jxx.model.CulturalProverbEntity
import com.bramevik.module_tianxing_net_jxx.model.DreamInfoData
import com.bramevik.module_tianxing_net_jxx.model.DuiLianResult
import com.bramevik.module_tianxing_net_jxx.model.ExtensionSearchResult
import com.bramevik.module_tianxing_net_jxx.model.FamilyNameEntity
import com.bramevik.module_tianxing_net_jxx.model.FamousQuotesResult
import com.bramevik.module_tianxing_net_jxx.model.GodReplyResult
import com.bramevik.module_tianxing_net_jxx.model.IdiomAllusionEntity
import com.bramevik.module_tianxing_net_jxx.model.OneResult
import com.bramevik.module_tianxing_net_jxx.model.PackegeInsertEntity
import com.bramevik.module_tianxing_net_jxx.model.PetNewsDto
import com.bramevik.module_tianxing_net_jxx.model.PetsDto
import com.bramevik.module_tianxing_net_jxx.model.PopularCopyWritingEntity
import com.bramevik.module_tianxing_net_jxx.model.RegionalDto
import com.bramevik.module_tianxing_net_jxx.model.SolarTermDetailEntity
import com.bramevik.module_tianxing_net_jxx.model.SongPoemsEntity
import com.bramevik.module_tianxing_net_jxx.model.StarEncyclopediaEntity
import com.bramevik.module_tianxing_net_jxx.model.TermSearchResult
import com.bramevik.module_tianxing_net_jxx.model.TongueTwisterEntity
import com.bramevik.module_tianxing_net_jxx.model.TrafficControlNewEntity
import com.bramevik.module_tianxing_net_jxx.model.ViolationCodeEntity
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 天行接口: every request is a GET with the key first.
 */
interface TianXingApi {
    /**
     * Sends only the key, so every call makes the same request.
     */
    @GET("zmsc/index")
    suspend fun getSongPoems(@Query("key") key: String): BaseResponseEntity<SongPoemsEntity>

    /**
     * The surname to look up goes out as the xing parameter.
     */
    @GET("surname/index")
    suspend fun getFamilyName(@Query("key") key: String, @Query("xing") xing: String): BaseResponseEntity<FamilyNameEntity>

    /**
     * Retrofit names the parameter from the annotation, not the Kotlin name, so content is sent as
     * word; renaming the Kotlin parameter changes nothing on the wire.
     */
    @GET("zhongyao/index")
    suspend fun getChineseMedicine(@Query("key") key: String, @Query("word") content: String): BaseResponseEntity<ChineseMedicineEntity>

    @GET("chepai/index")
    suspend fun getCarNumber(@Query("key") key: String, @Query("word") content: String): BaseResponseEntity<CarNumberEntity>

    @GET("yaopin/index")
    suspend fun getPackageInsert(@Query("key") key: String, @Query("word") content: String): BaseResponseEntity<PackegeInsertEntity>

    @GET("xianxing/index")
    suspend fun getTrafficControl(@Query("key") key: String, @Query("city") city: String): BaseResponseEntity<TrafficControlNewEntity>

    @GET("weizhang/index")
    suspend fun getViolationCode(@Query("key") key: String, @Query("word") content: String): BaseResponseEntity<ViolationCodeEntity>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a call that passes only key
     * and word sends no year at all.
     */
    @GET("jieqi/index")
    suspend fun getSolarTerm(
        @Query("key") key: String,
        @Query("word") word: String,
        @Query("year") year: String? = null
    ): BaseResponseEntity<SolarTermDetailEntity>

    /**
     * idiomAllusionFlow passes its receiver string here as word.
     */
    @GET("diangu/index")
    suspend fun getIdiomAllusion(@Query("key") key: String, @Query("word") word: String): BaseResponseEntity<IdiomAllusionEntity>

    /**
     * The two signs go out as me and he; the result fills ConstellPairResultModel's title, grade
     * and content.
     */
    @GET("xingzuo/index")
    suspend fun getConstellPairResult(
        @Query("key") key: String,
        @Query("me") me: String,
        @Query("he") he: String
    ): BaseResponseEntity<ConstellPairResultModel>

    /**
     * num is an Int and is sent as its decimal text, so num = 10 becomes num=10 in the query.
     */
    @GET("dream/index")
    suspend fun getDreamInterpretationResult(
        @Query("key") key: String,
        @Query("num") num: Int,
        @Query("word") word: String
    ): BaseResponseEntity<DreamInfoData>

    @GET("one/index")
    suspend fun getOneInfoResult(@Query("key") key: String): BaseResponseEntity<OneResult>

    @GET("wenan/index")
    suspend fun getPopularCopyWriting(@Query("key") key: String, @Query("type") type: String): BaseResponseEntity<PopularCopyWritingEntity>

    /**
     * famousQuotesFlow fills type with its receiver string.
     */
    @GET("mingyan/index")
    suspend fun getFamousQuotes(@Query("key") key: String, @Query("type") type: String): BaseResponseEntity<FamousQuotesResult>

    @GET("yanyu/index")
    suspend fun getCulturalProverb(@Query("key") key: String, @Query("type") type: String): BaseResponseEntity<CulturalProverbEntity>

    @GET("dialogue/index")
    suspend fun getClassicLines(@Query("key") key: String, @Query("type") type: String): BaseResponseEntity<ClassicLinesEntity>

    /**
     * godReplyFlow fills type with its receiver string.
     */
    @GET("godreply/index")
    suspend fun getGodReply(@Query("key") key: String, @Query("type") type: String): BaseResponseEntity<GodReplyResult>

    @GET("kuoci/index")
    suspend fun getExtensionSearchResult(@Query("key") key: String, @Query("word") word: String): BaseResponseEntity<ExtensionSearchResult>

    @GET("duilian/index")
    suspend fun getDuiLianResult(@Query("key") key: String, @Query("fenlei") fenlei: String): BaseResponseEntity<DuiLianResult>

    @GET("petnews/index")
    suspend fun getPetNews(@Query("key") key: String): BaseResponseEntity<PetNewsDto>

    /**
     * name and type have no defaults, so every caller must pass both, and a null one is left out
     * of the query; getPets(key, null, 1) sends key and type=1 only.
     */
    @GET("pet/index")
    suspend fun getPets(
        @Query("key") key: String,
        @Query("name") name: String?,
        @Query("type") type: Int?
    ): BaseResponseEntity<PetsDto>

    @GET("jisuanji/index")
    suspend fun getComputerTermSearchResult(@Query("key") key: String, @Query("word") word: String): BaseResponseEntity<TermSearchResult>

    @GET("area/index")
    suspend fun getRegionalSearchResult(@Query("key") key: String, @Query("area") area: String): BaseResponseEntity<RegionalDto>

    /**
     * The list in TongueTwisterEntity is empty when the reply carries none.
     */
    @GET("rkl/index")
    suspend fun getTongueTwister(@Query("key") key: String): BaseResponseEntity<TongueTwisterEntity>

    /**
     * The matching stars come back in StarEncyclopediaEntity's list, which is empty by default.
     */
    @GET("star/index")
    suspend fun getStarInfo(@Query("key") key: String, @Query("name") name: String): BaseResponseEntity<StarEncyclopediaEntity>
}
