/*
 * Holds three MutableLiveData<Any> signals, for logout success and for phone or Albb login
 * success, and has no logic of its own.
 */
package com.common.setting.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LogOutViewModel : BaseViewModel() {

    val logOutSuccessLiveData = MutableLiveData<Any>()
    val onPhoneLoginSuccess = MutableLiveData<Any>()
    val onAlbbLoginSuccess = MutableLiveData<Any>()

}
