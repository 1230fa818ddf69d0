// Stand-in for an exception of the maker's network library (com.fenghuajueli.lib_net, not published).
package com.fenghuajueli.lib_net.exception;

public class NoDataExceptionException extends RuntimeException {
    public NoDataExceptionException(String message) {
        super(message);
    }
}
