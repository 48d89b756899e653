/*
 * Shows a centered popup listing the videos to watch for an extra withdrawal, with each row's
 * state built from the view model's withdraw data. setupViews dims the window, attaches the list's
 * layout manager and adapter, and schedules a load of withdrawData 100 ms later. It then binds the
 * layout and observes withdrawData, and each value rebuilds mutableList, swaps the confirm image
 * and scrolls the list. Close reports (0,0,0) to resultCallback and dismisses; confirm reports
 * type 1 with the current counts and leaves the dialog open.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.app.AdSlot
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.EwjlBean
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawExtraBinding
import com.garrilix.walk.home.adapter.WithdrawExtraItemAdapter
import com.garrilix.walk.home.viewmodel.WithdrawExtraViewModel
import unnamed.ScreenUtil
import unnamed.TrackHelper

@SuppressLint("ViewConstructor")
open class WithdrawExtraDialog(
    activity: Activity,
    viewModel: WithdrawExtraViewModel,
    resultCallback: (type: Int, finishNum: Int, needNum: Int) -> Unit
) : BaseCenterPopup(activity, null) {

    var viewModel: WithdrawExtraViewModel = viewModel
    /**
     * Copied from the latest observed bean, with null read as 0; scrollToCurrent reads finishNum.
     */
    private var needNum: Int = 0
    private var finishNum: Int = 0
    var mutableList: MutableList<WithdrawExtraProgressBean> = ArrayList()

    /** 回调：type -> 0关闭 / 1看视频 */
    private var resultCallback: (type: Int, finishNum: Int, needNum: Int) -> Unit = resultCallback
    var adapter: WithdrawExtraItemAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_extra

    override fun getMaxWidth(): Int = ScreenUtil.getScreenWidth(AdSlot.context)

    override fun onShowTrack() {
        super.onShowTrack()
        TrackHelper.instance().track(AdSlot.context, "ksptx10yuan_view")
    }

    override fun adjustContentHeight() {
        super.adjustContentHeight()
        val params: ViewGroup.LayoutParams = popupContentView.layoutParams
        // The content is made taller than the screen by 100.
        params.height = ScreenUtil.getScreenHeight(AdSlot.context) + 100
        popupContentView.layoutParams = params
    }

    private fun requestData(dialog: WithdrawExtraDialog) {
        dialog.viewModel.loadData("1")

    }

    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        super.setupViews()
        dialog?.apply {
            val params: WindowManager.LayoutParams = window?.attributes!!
            // Dims what lies behind the popup to 0.7 opacity.
            params.dimAmount = 0.7f
            window?.attributes = params
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // The adapter and layout manager must be set here, before the observer below calls
        // adapter?.setList and scrollToCurrent.
        initRecyclerView()
        scheduleLoad()
        val binding: DialogWithdrawExtraBinding? =
            DataBindingUtil.bind(contentView)
        val dialog = this
        binding?.run {
            showAd(adContainer, BottomADParam(true, "提现页-观看视频进度弹窗", ""))
            btnClose.setOnClickListener { v ->
                dialog.resultCallback(0, 0, 0)
                dialog.dismiss()
            }
            btnConfirm.setOnClickListener { v ->
                dialog.viewModel.withdrawData().value?.apply {
                    // Inside apply these counts are the bean's fields, not the dialog's. Nothing
                    // is reported while withdrawData holds no value.
                    dialog.resultCallback(1, finishNum ?: 0, needNum ?: 0)
                }
            }
        }


        viewModel.withdrawData().observe(this) { bean ->
            needNum = bean.needNum ?: 0
            finishNum = bean.finishNum ?: 0
            binding?.btnConfirm?.setImageResource(
                if (finishNum == needNum) {
                    R.mipmap.icon_withdraw_extra_dialog_btn_second
                } else {
                    R.mipmap.icon_withdraw_extra_dialog_btn_second_ad
                }
            )
            mutableList.clear()
            for (i in 0 until needNum) {
                val item = WithdrawExtraProgressBean()
                item.text = ("看第" + (i + 1) + "个视频")
                mutableList.add(item)
            }
            for (j in 0 until mutableList.size) {
                val item = mutableList[j]
                // With needNum 4 and finishNum 2, the statuses are 2, 2, 1, 0. If finishNum is at
                // least needNum, no row gets 1.
                if (j == finishNum) item.status = 1 // status==1 表示当前可看
                else if (j < finishNum) item.status = 2 // status==2 表示已完成
                else item.status = 0 // status==0 表示未开始
            }
            // 更新适配器数据
            adapter?.setList(mutableList)
            // The scroll is posted so it runs after this update, not in the middle of it.
            dialog.findViewCached(R.id.recycler)!!.post { scrollToCurrent() }
        }
    }

    var viewCache = mutableMapOf<Int, View>()

    /**
     * Only views that are found get cached, so a missing id is looked up again on each call.
     */
    fun findViewCached(id: Int): View? {
        var v = viewCache[id]
        if (v == null) {
            v = findViewById(id)
            if (v != null) {
                viewCache[id] = v
            }
        }
        return v

    }

    // 初始化RecyclerView（在setupViews中调用）
    private fun initRecyclerView() {
        // 创建LinearLayoutManager
        layoutManager = LinearLayoutManager(context)
        findViewCached(R.id.recycler)!!.run { (this as RecyclerView).layoutManager = this@WithdrawExtraDialog.layoutManager }
        adapter = WithdrawExtraItemAdapter()
        findViewCached(R.id.recycler)!!.run { (this as RecyclerView).adapter = this@WithdrawExtraDialog.adapter }
    }

    // 滚动到当前可看位置
    private fun scrollToCurrent() {
        finishNum.run {
            // When finishNum is below 5, the list stays at the top. When finishNum is 7, position
            // 5 goes to the top, so the two rows before the current one stay visible.
            if (this - 2 < 3){
                layoutManager?.scrollToPositionWithOffset(0, 0)
            }else {
                layoutManager?.scrollToPositionWithOffset(this - 2, 0)
            }
        }

    }

    fun scheduleLoad() {
        // Posts requestData to run after 100 ms. requestData calls loadData("1").
        handler.postDelayed({ requestData(this) }, 100)
    }


}
