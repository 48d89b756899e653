/*
 * Keeps its own list of rows in items and binds each row to a text label and a status label.
 * setList replaces the whole list, so later adds or removes in the caller's list do not show here.
 */
package com.garrilix.walk.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.walk.R

/**
 * The rows of the extra-withdrawal progress: each video and its status.
 */
class WithdrawExtraItemAdapter : RecyclerView.Adapter<WithdrawExtraItemAdapter.Holder>() {

    private val items = ArrayList<WithdrawExtraProgressBean>()

    /** Replaces the rows with [list]. */
    fun setList(list: List<WithdrawExtraProgressBean>) {
        items.clear()
        items.addAll(list)
        // A full refresh, so every visible row rebinds and no per-row animation runs.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_withdraw_extra, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.text
        // Example: status 2 shows "已完成" and 1 shows "当前可看"; 0, negatives and any other number show
        // "未开始".
        holder.status.text = when (item.status) {
            2 -> "已完成"
            1 -> "当前可看"
            else -> "未开始"
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are found once per holder, not on every bind.
         */
        val text: TextView = view.findViewById(R.id.tvText)
        val status: TextView = view.findViewById(R.id.tvStatus)
    }
}
