/*
 * A BaseViewModel subclass that adds no state or methods of its own.
 */
package com.common.setting.ui.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SettingViewModel : BaseViewModel() {
}
