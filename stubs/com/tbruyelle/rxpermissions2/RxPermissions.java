// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served): the only member called is the
// constructor; the permission requests go through AllowPermissionUseCase.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.FragmentActivity;

public class RxPermissions {
    public RxPermissions(FragmentActivity activity) {
    }
}
