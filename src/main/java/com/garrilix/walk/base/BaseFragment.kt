/*
 * Gives each page a liveness check and a hook that reapplies the system-bar settings on every
 * resume, after super.onResume.
 */
package com.garrilix.walk.base

import androidx.fragment.app.Fragment

/**
 * The base of the app's pages.
 */
open class BaseFragment : Fragment() {

    @JvmField
    protected var pageName: String? = null

    /** True once the page is no longer added or its activity is finishing or destroyed. */
    fun isInvalid(): Boolean {
        val activity = activity
        // Any one clause makes the page invalid. The activity is read once so that the null check
        // and the later checks use the same object.
        return !isAdded || activity == null || activity.isFinishing || activity.isDestroyed
    }

    /** Sets the system bars for this page; runs each time the page resumes. */
    open fun applyImmersion() {
    }

    override fun onResume() {
        super.onResume()
        applyImmersion()
    }
}
