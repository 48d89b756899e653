/*
 * Extends the XPopup centre popup with hooks for subclasses. setupViews and then onShowTrack run
 * after the superclass's ᗶ, adjustContentHeight runs after ጀ, and the onDismissed callback runs
 * after ࡗ. Each override calls super first, so the superclass's work is finished before any hook
 * runs. showAd loads a bottom feed ad on request.
 */
package com.garrilix.walk.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import adsdk.FeedAdLoader
import com.garrilix.common.bean.BottomADParam
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AdCodeIdUtils

/**
 * The base of this module's centre popups.
 * [onDismissed] runs once the popup has been dismissed.
 */
open class BaseCenterPopup(context: Context?, private val onDismissed: (() -> Unit)?) : CenterPopupView(context) {

    /** The Dialog that hosts the popup, null until shown. */
    val dialog: Dialog? get() = ნ

    /** The root of the impl layout. */
    val contentView: View get() = ӿ

    override fun ᗶ() {
        super.ᗶ()
        // setupViews runs before onShowTrack, so tracking sees views that are already set up.
        setupViews()
        onShowTrack()
    }

    override fun ጀ() {
        super.ጀ()
        adjustContentHeight()
    }

    override fun ࡗ() {
        super.ࡗ()
        onDismissed?.invoke()
    }

    /** Sets up the views once the impl layout is in place. */
    open fun setupViews() {
    }

    /** Sizes popupContentView. */
    open fun adjustContentHeight() {
    }

    /** Tracks that the popup was shown. */
    open fun onShowTrack() {
    }

    fun dismiss() {
        ᡏ()
    }

    /** Shows a feed ad in [container] when [param] asks for one. */
    fun showAd(container: ViewGroup, param: BottomADParam) {
        if (param.show) {
            // When show is false the container is left untouched.
            FeedAdLoader.load(container, param.adId.ifEmpty { AdCodeIdUtils.getFeedId() })
        }
    }
}
