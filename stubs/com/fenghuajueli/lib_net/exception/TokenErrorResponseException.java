// Stand-in for an exception of the maker's network library (com.fenghuajueli.lib_net, not published).
package com.fenghuajueli.lib_net.exception;

public class TokenErrorResponseException extends RuntimeException {
    public TokenErrorResponseException(String message) {
        super(message);
    }
}
