/*
 * Rows read by WithdrawExtraItemAdapter; status 0 by default shows as not started.
 */
package com.garrilix.common.bean

/**
 * One row of the extra-withdrawal progress: its text and status (0 not started, 1 current, 2 done).
 */
class WithdrawExtraProgressBean {
    var text: String? = null
    var status: Int = 0
}
