package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Stand-in for JetpackMvvm's BaseViewModel (not served here): the androidx ViewModel the app's
 * view models extend.
 */
open class BaseViewModel : ViewModel()
