/*
 * Serializable holder for the ad slot ids. Every field is nullable and defaults to null, so a
 * partial config still builds.
 */
package com.garrilix.common.bean

import java.io.Serializable

/**
 * Ad slot ids served to the app; AdCodeIdUtils caches it.
 */
class AdIdConfigBean(var aid_list: AidList? = null) : Serializable {

    /**
     * AidList is Serializable as well, because serializing the outer bean also serializes this
     * field.
     */
    class AidList(
        var splash_id: String? = null,
        var reward_id: String? = null,
        var full_screen_id: String? = null,
        var feed_id: String? = null,
        var cqp_id: String? = null,
        var feedSmall_id: String? = null,
        var cqp_hj_id: String? = null
    ) : Serializable
}
