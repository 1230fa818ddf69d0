// Stand-in for the maker's key service callback (com.sy.lib_secretkey, not published).
package com.sy.lib_secretkey;

public interface BaseCallBackListener {
    void onSuccess(Object... obj);

    void onFailed(Object... obj);
}
