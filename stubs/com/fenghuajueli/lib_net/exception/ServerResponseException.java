// Stand-in for an exception of the maker's network library (com.fenghuajueli.lib_net, not published).
package com.fenghuajueli.lib_net.exception;

public class ServerResponseException extends RuntimeException {
    public ServerResponseException(String message) {
        super(message);
    }
}
