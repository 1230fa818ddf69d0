/*
 * Wraps the Tianxing data API (per the description below) in cold Flows of Resource states, and
 * holds the API key that each request sends. Each fetch method returns a flow. When the flow is
 * collected, it calls apiService with the current apiKey and emits Error or Success. Most of these
 * flows first emit Loading. Which result wins depends on whether the response code is 200 and, for
 * most methods, whether result is non-null. A code other than 200 also shows the server's msg as a
 * toast. apiKey starts empty and is filled only by getKey, so requests should be collected inside
 * getKey's block. The last two flows move their upstream work to Dispatchers.IO; the rest run in
 * the collector's context.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.sy.lib_secretkey.BaseCallBackListener
import com.sy.lib_secretkey.SecretkeyUtils
import com.bramevik.module_tianxing_net_jxx.base.BaseResponseEntity
import com.bramevik.module_tianxing_net_jxx.base.Resource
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
import com.bramevik.module_tianxing_net_jxx.model.StarEntity
import com.bramevik.module_tianxing_net_jxx.model.TermSearchResult
import com.bramevik.module_tianxing_net_jxx.model.TongueTwisterContentEntity
import com.bramevik.module_tianxing_net_jxx.model.TrafficControlNewEntity
import com.bramevik.module_tianxing_net_jxx.model.ViolationCodeEntity
import com.bramevik.module_tianxing_net_jxx.utils.ErrorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 *@description:   天行接口数据管理
 */
object TianXingManage {

    /**
     * Only handed to SecretkeyUtils.getSecretkey in getKey; it is never sent to apiService
     * directly.
     */
    private const val DEF_KEY = "WqNFTLZ5R1Q2pEFc1YXYw7BIzRfB/09u5sdwDBf3n37OCiBL6PQ2Np9nYIl0N9bE"
    /**
     * Each fetch method reads this when its flow is collected, not when the flow is created. It
     * stays empty until getKey's success callback writes it.
     */
    internal var apiKey = ""

    /**
     * Built on first access. Kotlin's default lazy mode synchronizes initialization, so concurrent
     * first callers share one instance. The JVM system property tianapi.baseUrl overrides the base
     * URL; Retrofit rejects a base URL that does not end in a slash, so an override must keep it.
     * Gson turns the JSON bodies into the response types.
     */
    internal val apiService by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("tianapi.baseUrl", "https://apis.tianapi.com/"))
            .build()
            .create(TianXingApi::class.java)
    }

    /**
     * 获取诗词
     */
    suspend fun getSongPoems(): Flow<Resource<SongPoemsEntity>> = flow {
        // Nothing here runs until collect is called. Each new collect repeats the whole sequence,
        // including the request. Loading goes out before the request so collectors can show
        // progress.
        emit(Resource.Loading)
        // Nothing in this flow catches an exception thrown by this call, and no flowOn or catch is
        // applied, so the exception reaches the collector.
        val result = apiService.getSongPoems(apiKey)
        when {
            // Only code 200 counts as success. Any other code shows msg as a toast and ends with
            // Error, without looking at result.
            result.code != 200 -> {
                ToastUtils.showShort(result.msg)
                emit(Resource.Error)
            }
            // A 200 response with a null result still ends in Error, but without a toast.
            result.result == null -> emit(Resource.Error)
            else -> emit(Resource.Success(result.result))
        }
    }

    /**
     * 获取姓氏信息
     * @param xing 姓氏
     */
    suspend fun getFamilyName(xing: String): Flow<Resource<FamilyNameEntity>> = flow {
        // Same sequence as getSongPoems: Loading, then the request with xing, then Error or
        // Success by code and result.
        emit(Resource.Loading)
        val result = apiService.getFamilyName(apiKey, xing)
        when {
            result.code != 200 -> {
                ToastUtils.showShort(result.msg)
                emit(Resource.Error)
            }
            result.result == null -> emit(Resource.Error)
            else -> emit(Resource.Success(result.result))
        }
    }

    /**
     * 中药大全
     * @param content 中药查询关键字
     */
    suspend fun getChineseMedicine(content: String): Flow<Resource<ChineseMedicineEntity>> = flow {
        emit(Resource.Loading)
        val result = apiService.getChineseMedicine(apiKey, content)
        when {
            result.code != 200 -> {
                // The server's empty-data message is replaced by a friendlier toast; any other msg
                // is shown unchanged. For example, msg "数据返回为空" with code 400 shows "抱歉，返回内容为空~"
                // and then emits Error.
                if (result.msg == "数据返回为空") {
                    ToastUtils.showShort("抱歉，返回内容为空~")
                } else {
                    ToastUtils.showShort(result.msg)
                }
                emit(Resource.Error)
            }
            result.result == null -> {
                emit(Resource.Error)
            }
            else -> {
                // emit suspends until the collector has handled the value. So this log runs only
                // afterwards, and it is skipped if the collector cancels in between.
                emit(Resource.Success(result.result))
                LogUtils.dTag("中药大全", result.result)
            }
        }
    }


    /**
     * 车票号查询
     * @param content 查询关键字
     */
    suspend fun getCarNumber(content: String): Flow<Resource<CarNumberEntity>> = flow {
        emit(Resource.Loading)
        val result = apiService.getCarNumber(apiKey, content)
        when {
            result.code != 200 -> {
                // Same empty-data message substitution as getChineseMedicine.
                if (result.msg == "数据返回为空") {
                    ToastUtils.showShort("抱歉，返回内容为空~")
                } else {
                    ToastUtils.showShort(result.msg)
                }
                emit(Resource.Error)
            }
            result.result == null -> {
                emit(Resource.Error)
            }
            else -> {
                emit(Resource.Success(result.result))
                LogUtils.dTag("车票号查询", result.result)
            }
        }
    }

    /**
     * 说明书查询
     * @param content 说明书查询关键字
     */
    suspend fun getPackageInsert(content: String): Flow<Resource<PackegeInsertEntity>> = flow {
        emit(Resource.Loading)
        // Same contract as getSongPoems, with the keyword forwarded after the key.
        val result = apiService.getPackageInsert(apiKey, content)
        when {
            result.code != 200 -> {
                ToastUtils.showShort(result.msg)
                emit(Resource.Error)
            }
            result.result == null -> emit(Resource.Error)
            else -> emit(Resource.Success(result.result))
        }
    }

    /**
     * 限号查询
     * @param city 城市
     */
    suspend fun getTrafficControl(city: String): Flow<Resource<TrafficControlNewEntity>> = flow {
        emit(Resource.Loading)
        // city is forwarded as given; no checks are made on it here.
        val result = apiService.getTrafficControl(apiKey, city)
        when {
            result.code != 200 -> {
                ToastUtils.showShort(result.msg)
                emit(Resource.Error)
            }
            result.result == null -> emit(Resource.Error)
            else -> emit(Resource.Success(result.result))
        }
    }

    /**
     * 违章代码查询
     * @param content 关键字
     */
    suspend fun getViolationCode(content: String): Flow<Resource<ViolationCodeEntity>> = flow {
        emit(Resource.Loading)
        val result = apiService.getViolationCode(apiKey, content)
        when {
            result.code != 200 -> {
                ToastUtils.showShort(result.msg)
                emit(Resource.Error)
            }
            result.result == null -> emit(Resource.Error)
            else -> emit(Resource.Success(result.result))
        }
    }

    /**
     * 节气查询
     * @param word 节气
     */
    suspend fun getSolarTerm(word: String): Flow<Resource<SolarTermDetailEntity>> = flow {
        emit(Resource.Loading)
        val result = apiService.getSolarTerm(apiKey, word)
        when {
            result.code != 200 -> {
                ToastUtils.showShort(result.msg)
                emit(Resource.Error)
            }
            result.result == null -> emit(Resource.Error)
            else -> emit(Resource.Success(result.result))
        }
    }

    /**
     * 成语典故查询
     * @param word 成语典故
     */
    suspend fun getIdiomAllusion(word: String): Flow<Resource<IdiomAllusionEntity>> = flow {
        emit(Resource.Loading)
        val result = apiService.getIdiomAllusion(apiKey, word)
        when {
            result.code != 200 -> {
                ToastUtils.showShort(result.msg)
                emit(Resource.Error)
            }
            result.result == null -> emit(Resource.Error)
            else -> emit(Resource.Success(result.result))
        }
    }

    /**
     * 星座配对查询
     * @param me 我的星座
     * @param he 他的星座
     */
    suspend fun getConstellPairResult(me: String, he: String): Flow<Resource<ConstellPairResultModel>> = flow {
        emit(Resource.Loading)
        // The two signs are forwarded in the order me, then he.
        val result = apiService.getConstellPairResult(apiKey, me, he)
        when {
            result.code != 200 -> {
                ToastUtils.showShort(result.msg)
                emit(Resource.Error)
            }
            result.result == null -> emit(Resource.Error)
            else -> emit(Resource.Success(result.result))
        }
    }

    /**
     * 周公解梦查询
     * @param word 关键字
     */
    suspend fun getDreamInterpretationResult(word: String): Flow<Resource<DreamInfoData>> = flow {
        emit(Resource.Loading)
        // A fixed 10 is passed between the key and the keyword; callers cannot change it.
        val result = apiService.getDreamInterpretationResult(apiKey, 10, word)
        when {
            result.code != 200 -> {
                ToastUtils.showShort(result.msg)
                emit(Resource.Error)
            }
            result.result == null -> emit(Resource.Error)
            else -> emit(Resource.Success(result.result))
        }
    }

    /**
     * ONE内容
     */
    suspend fun getOneInfoResult(): Flow<Resource<OneResult>> = flow {
        emit(Resource.Loading)
        val result = apiService.getOneInfoResult(apiKey)
        when {
            result.code != 200 -> {
                ToastUtils.showShort(result.msg)
                emit(Resource.Error)
            }
            result.result == null -> emit(Resource.Error)
            else -> emit(Resource.Success(result.result))
        }
    }

    /**
     * 文案
     * @param type 类别
     */
    fun getPopularCopyWriting(type: String): Flow<Resource<PopularCopyWritingEntity>> = flow {
        // Declared without suspend, so it can be called outside a coroutine. The request still
        // runs only when the flow is collected.
        emit(Resource.Loading)
        val result = apiService.getPopularCopyWriting(apiKey, type)
        when {
            result.code != 200 -> {
                ToastUtils.showShort(result.msg)
                emit(Resource.Error)
            }
            result.result == null -> emit(Resource.Error)
            else -> emit(Resource.Success(result.result))
        }
    }

    /**
     * 名言
     * @param type 类别
     */
    fun getFamousQuotes(type: String): Flow<Resource<FamousQuotesResult>> = flow {
        emit(Resource.Loading)
        val result = apiService.getFamousQuotes(apiKey, type)
        when {
            result.code != 200 -> {
                ToastUtils.showShort(result.msg)
                emit(Resource.Error)
            }
            result.result == null -> emit(Resource.Error)
            else -> emit(Resource.Success(result.result))
        }
    }

    /**
     * 文化常识
     * @param type 类别
     */
    fun getCulturalProverb(type: String): Flow<Resource<CulturalProverbEntity>> = flow {
        emit(Resource.Loading)
        val result = apiService.getCulturalProverb(apiKey, type)
        when {
            result.code != 200 -> {
                ToastUtils.showShort(result.msg)
                emit(Resource.Error)
            }
            result.result == null -> emit(Resource.Error)
            else -> emit(Resource.Success(result.result))
        }
    }

    /**
     * 经典语录
     * @param type 类别
     */
    fun getClassicLines(type: String): Flow<Resource<ClassicLinesEntity>> = flow {
        emit(Resource.Loading)
        val result = apiService.getClassicLines(apiKey, type)
        when {
            result.code != 200 -> {
                ToastUtils.showShort(result.msg)
                emit(Resource.Error)
            }
            result.result == null -> emit(Resource.Error)
            else -> emit(Resource.Success(result.result))
        }
    }

    /**
     * 神回复
     * @param type 类别
     */
    fun getGodReply(type: String): Flow<Resource<GodReplyResult>> = flow {
        emit(Resource.Loading)
        val result = apiService.getGodReply(apiKey, type)
        when {
            result.code != 200 -> {
                ToastUtils.showShort(result.msg)
                emit(Resource.Error)
            }
            result.result == null -> emit(Resource.Error)
            else -> emit(Resource.Success(result.result))
        }
    }

    /**
     * 扩词
     *@param word 关键字
     */
    fun getExtensionSearchResult(word: String): Flow<Resource<BaseResponseEntity<ExtensionSearchResult>>> = flow {
        // Emits the whole response envelope rather than just result, so callers also get code and
        // msg. result is not null-checked here, so a code 200 response with a null result still
        // arrives as Success.
        emit(Resource.Loading)
        val result = apiService.getExtensionSearchResult(apiKey, word)
        if (result.code != 200) {
            ToastUtils.showShort(result.msg)
            emit(Resource.Error)
        } else {
            emit(Resource.Success(result))
        }
    }

    /**
     * 对联查询
     * @param fenlei 分类
     */
    fun getDuiLianResult(fenlei: String): Flow<Resource<BaseResponseEntity<DuiLianResult>>> = flow {
        // Same envelope contract as getExtensionSearchResult: only the code decides between Error
        // and Success.
        emit(Resource.Loading)
        val result = apiService.getDuiLianResult(apiKey, fenlei)
        if (result.code != 200) {
            ToastUtils.showShort(result.msg)
            emit(Resource.Error)
        } else {
            emit(Resource.Success(result))
        }
    }

    /**
     * 宠物新闻
     */
    fun getPetNews(): Flow<Resource<BaseResponseEntity<PetNewsDto>>> = flow {
        // Sends only the key; the same envelope contract applies.
        emit(Resource.Loading)
        val result = apiService.getPetNews(apiKey)
        if (result.code != 200) {
            ToastUtils.showShort(result.msg)
            emit(Resource.Error)
        } else {
            emit(Resource.Success(result))
        }
    }

    /**
     * 宠物百科
     * @param name 关键字
     * @param type 分类
     */
    fun getPets(name: String? = null, type: Int? = null): Flow<Resource<BaseResponseEntity<PetsDto>>> = flow {
        emit(Resource.Loading)
        // name and type default to null and are forwarded unchanged, so one or both can be left
        // out by the caller.
        val result = apiService.getPets(apiKey, name, type)
        if (result.code != 200) {
            ToastUtils.showShort(result.msg)
            emit(Resource.Error)
        } else {
            emit(Resource.Success(result))
        }
    }

    /**
     * 计算机术语查询
     * @param word 关键字
     */
    fun getComputerTermSearchResult(word: String): Flow<Resource<BaseResponseEntity<TermSearchResult>>> = flow {
        emit(Resource.Loading)
        val result = apiService.getComputerTermSearchResult(apiKey, word)
        if (result.code != 200) {
            ToastUtils.showShort(result.msg)
            emit(Resource.Error)
        } else {
            emit(Resource.Success(result))
        }
    }

    /**
     * 地区查询
     * @param area 地区
     */
    fun getRegionalSearchResult(area: String): Flow<Resource<BaseResponseEntity<RegionalDto>>> = flow {
        emit(Resource.Loading)
        // Same envelope contract; area is forwarded as given.
        val result = apiService.getRegionalSearchResult(apiKey, area)
        if (result.code != 200) {
            ToastUtils.showShort(result.msg)
            emit(Resource.Error)
        } else {
            emit(Resource.Success(result))
        }
    }

    /**
     * 绕口令
     */
    fun getTongueTwister(): Flow<Resource<List<TongueTwisterContentEntity>>> =
        flow<Resource<List<TongueTwisterContentEntity>>> {
            // Unlike the flows above, this one emits no Loading, so the first value is already
            // Error or Success. The flowOn below moves this block, including the request, toast
            // and log, onto Dispatchers.IO with ErrorUtils.exceptionHandler added to its context.
            // The collector keeps its own dispatcher.
            val data = apiService.getTongueTwister(apiKey)
            when (data.code) {
                200 -> {
                    if (data.result == null) {
                        emit(Resource.Error)
                    } else {
                        // Only the list inside result is emitted; the rest of the envelope is
                        // dropped.
                        emit(Resource.Success(data.result.list))
                        LogUtils.dTag("绕口令", data.result.list)
                    }
                }
                else -> {
                    // Error is emitted before the toast, and no toast appears when msg is null.
                    emit(Resource.Error)
                    data.msg?.let {
                        ToastUtils.showShort(it)
                    }
                }
            }
        }.flowOn(ErrorUtils.exceptionHandler + Dispatchers.IO)

    /**
     * 明星查询
     */
    fun getStarInfo(name: String): Flow<Resource<StarEntity>> = flow<Resource<StarEntity>> {
        val data = apiService.getStarInfo(apiKey, name)
        when (data.code) {
            200 -> {
                // Success needs code 200, a non-null result and a non-empty list. Only the first
                // entry is emitted; for example, a list of three stars yields Success(list[0]) and
                // the other two are dropped.
                if (data.result == null || data.result.list.isEmpty()) {
                    emit(Resource.Error)
                } else {
                    emit(Resource.Success(data.result.list[0]))
                    // Logs the whole result, including any entries beyond the first.
                    LogUtils.dTag("明星查询", data.result)
                }
            }
            else -> {
                // Same order as the tongue-twister flow: Error first, then a toast only if msg is
                // non-null.
                emit(Resource.Error)
                data.msg?.let {
                    ToastUtils.showShort(it)
                }
            }
        }
    }.flowOn(ErrorUtils.exceptionHandler + Dispatchers.IO)

    /**
     * 获取接口密钥，已有密钥时直接执行 block
     */
    fun getKey(block: () -> Unit = {}) {

        // The key is requested only while apiKey is empty. Once it is set, later calls skip the
        // lookup and run block immediately.
        if (apiKey.isEmpty()) {
            // DEF_KEY and the fixed tag string go to SecretkeyUtils, which answers through this
            // listener.
            SecretkeyUtils.getSecretkey(DEF_KEY, "TXSJ_CTS_key", object : BaseCallBackListener {
                override fun onSuccess(vararg obj: Any?) {
                    // The first callback argument becomes the key. If that argument is null or
                    // absent, apiKey stays empty, so the next getKey call performs the lookup
                    // again.
                    apiKey = obj.firstOrNull()?.toString().orEmpty()
                    // Runs after apiKey is assigned, so requests collected inside block send the
                    // new key.
                    block()
                }

                // On failure nothing is stored and block is not invoked, so work passed to getKey
                // does not start.
                override fun onFailed(vararg obj: Any?) {
                }
            })
        } else {
            // Here block runs synchronously on the caller's thread, before getKey returns.
            block()
        }
    }
}
