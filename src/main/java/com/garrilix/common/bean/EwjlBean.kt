package com.garrilix.common.bean

/**
 * Progress of an extra withdrawal: videos needed and videos watched.
 */
data class EwjlBean(var needNum: Int? = null, var finishNum: Int? = null)
