// Stand-in for the maker's key service (com.sy.lib_secretkey, not published): it decodes nothing and hands back the
// stored value it was given, unchanged.
package com.sy.lib_secretkey;

public class SecretkeyUtils {
    public static void getSecretkey(String storedKey, String keyName, BaseCallBackListener listener) {
        listener.onSuccess(storedKey);
    }
}
