// Stand-in for the maker's base view model (com.jtkj.common, not published): a plain androidx ViewModel.
package com.jtkj.common.mvvm.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel2 : ViewModel()
