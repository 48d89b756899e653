package com.garrilix.common.bean

/**
 * The ad shown at the bottom of a popup: whether to show one, the page it sits on, and its slot id
 * (empty: the feed slot of AdCodeIdUtils).
 */
data class BottomADParam(val show: Boolean, val pageName: String, val adId: String)
