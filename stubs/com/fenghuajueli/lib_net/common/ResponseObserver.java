// Stand-in for the maker's network library (com.fenghuajueli.lib_net, not published): only the reasons a failed
// request is sorted into.
package com.fenghuajueli.lib_net.common;

public class ResponseObserver {
    public enum ExceptionReason {
        CONNECT_ERROR, CONNECT_TIMEOUT, BAD_NETWORK, PARSE_ERROR, UNKNOWN_ERROR
    }
}
