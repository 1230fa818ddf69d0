// Stand-in for the maker's EventBus message (com.fenghuajueli.libbasecoreui, not published): a code telling what changed.
package com.fenghuajueli.libbasecoreui.data.entity.eventbus;

public class EventEntity {
    private final int code;

    public EventEntity(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
