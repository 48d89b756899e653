/*
 * Fetches the progress on a new thread and posts the parsed counts to LiveData, which observers
 * read through withdrawData(). Each call starts its own thread, so overlapping calls post in
 * whichever order they finish.
 */
package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.AdSlot
import com.garrilix.common.bean.EwjlBean
import com.garrilix.walk.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.json.JSONObject
import unnamed.Logger
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

/**
 * Loads the progress of an extra withdrawal from the app's server.
 */
class WithdrawExtraViewModel : BaseViewModel() {

    private val withdrawData = MutableLiveData<EwjlBean>()

    fun withdrawData(): LiveData<EwjlBean> = withdrawData

    /** Asks the server for the progress of withdraw [type] off the main thread; a failure posts nothing. */
    fun loadData(type: String) {
        // Only type is URL-encoded, so "a b" becomes "a+b". server_url is used as is and has to
        // end with a slash.
        val url = AdSlot.context.getString(R.string.server_url) + "withdraw/progress?type=" + URLEncoder.encode(type, "UTF-8")
        thread {
            try {
                val json = JSONObject(URL(url).readText())
                // A missing or non-integer field becomes null instead of failing the whole result.
                withdrawData.postValue(EwjlBean(json.opt("needNum") as? Int, json.opt("finishNum") as? Int))
            } catch (e: Exception) {
                Logger.log("WithdrawExtraViewModel", "loadData($type) failed: $e")
            }
        }
    }
}
