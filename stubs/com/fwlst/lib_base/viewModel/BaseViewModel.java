// Stand-in for the maker's base view model (com.fwlst.lib_base, not published): a plain androidx ViewModel that the
// Mvvm base screens create for their second type argument.
package com.fwlst.lib_base.viewModel;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
