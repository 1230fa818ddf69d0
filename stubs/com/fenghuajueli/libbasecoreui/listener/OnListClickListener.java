// Stand-in for the maker's list click listener (com.fenghuajueli.libbasecoreui, not published).
package com.fenghuajueli.libbasecoreui.listener;

public interface OnListClickListener<T> {
    void itemClick(int position, T t);
}
