/*
 * Robolectric tests that collect TianXingManage's flows against a local server started before each
 * test, comparing the emitted Resource values and, for failures, the toast text. Some flows emit
 * Loading before their result and some emit the result alone, so each assertion fixes the exact
 * sequence it expects.
 */
package com.bramevik.module_tianxing_net_jxx

import android.os.Looper
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.ConstellPairResultModel
import com.bramevik.module_tianxing_net_jxx.model.StarEntity
import com.bramevik.module_tianxing_net_jxx.model.TongueTwisterContentEntity
import com.bramevik.module_tianxing_net_jxx.net.TianXingManage
import com.bramevik.module_tianxing_net_jxx.net.getStarInfoFlow
import com.bramevik.module_tianxing_net_jxx.net.getTongueTwisterFlow
import com.bramevik.module_tianxing_net_jxx.net.songPoemsFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class TianXingManageTest {

    /**
     * Runs before every test; the assertion right after getKey proves the block ran before getKey
     * returned.
     */
    @Before
    fun key() {
        localserver.LocalServer.start()
        var ran = false
        TianXingManage.getKey { ran = true }
        assertTrue("getKey runs its block once a key is held", ran)
    }

    /**
     * Toasts are shown through the main looper, so it is idled first; returns null when no toast
     * was shown or its view has no message TextView.
     */
    private fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        // ToastUtils shows its own view; the text sits in android:id/message.
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    @Test
    fun successCarriesTheParsedResult() = runBlocking {
        // Index access needs at least two emissions: Loading, then the Success holding the parsed
        // model.
        val pair = TianXingManage.getConstellPairResult("天秤", "白羊").toList()
        assertEquals(Resource.Loading, pair[0])
        val model = (pair[1] as Resource.Success<ConstellPairResultModel>).data
        assertEquals("天秤座：白羊座", model.title)
        assertEquals("友情：★★★ 爱情：★★★★ 婚姻：★★★ 亲情：★★★", model.grade)

        val twisters = TianXingManage.getTongueTwister().toList()
        // single() also proves these two flows emit no Loading before their Success.
        assertEquals(2, (twisters.single() as Resource.Success).data.size)
        assertTrue(TianXingManage.getStarInfo("演员").toList().single() is Resource.Success)
    }

    @Test
    fun otherCodesGiveErrorAndShowTheServerMessage() = runBlocking {
        // The whole list is compared, so the flow must stop after Error.
        assertEquals(listOf(Resource.Loading, Resource.Error), TianXingManage.getConstellPairResult("地球", "白羊").toList())
        assertEquals("数据返回为空", toast())

        assertEquals(listOf(Resource.Error), TianXingManage.getStarInfo("无此人").toList())
        // On code 200 the whole envelope is the Success.
        assertTrue(TianXingManage.getDuiLianResult("春联").toList()[1] is Resource.Success)
    }

    @Test
    fun theFlowsEndInErrorOnOtherCodes() = runBlocking {
        TianXingManage.apiKey = ""
        // Without a key the server answers 230 key错误或为空.
        assertEquals(listOf(Resource.Loading, Resource.Error), songPoemsFlow().toList())
        // These are called inside a flow builder, and the expected list is what they emit into it.
        assertEquals(listOf(Resource.Loading, Resource.Error), flow<Resource<List<TongueTwisterContentEntity>>> { getTongueTwisterFlow() }.toList())
        assertEquals(listOf(Resource.Loading, Resource.Error), flow<Resource<StarEntity>> { getStarInfoFlow("演员") }.toList())
        // Only the latest toast is read, so this checks the message left by the last of the three
        // calls.
        assertEquals("key错误或为空", toast())
    }
}
