/*
 * Looks up a package insert for the given content text through the TianXing API service, emitting
 * Loading, then Success with the non-null result or Error.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.PackegeInsertEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<PackegeInsertEntity>>.getPackageInsert(content: String) {
    emit(Resource.Loading)
    val result = TianXingManage.apiService.getPackageInsert(TianXingManage.apiKey, content)
    if (result.code==200){
        if (result.result == null) {
            emit(Resource.Error)
        } else {
            emit(Resource.Success(result.result))
            LogUtils.dTag("药品说明书", result.result)
        }
    }else{
        // On a failed call the user sees a toast: the one known message text is replaced by a
        // local text, and any other message is shown unchanged.
        if (result.msg == "数据返回为空") {
            ToastUtils.showShort("抱歉，返回内容为空~")
        } else {
            ToastUtils.showShort(result.msg)
        }
        emit(Resource.Error)
    }
}
