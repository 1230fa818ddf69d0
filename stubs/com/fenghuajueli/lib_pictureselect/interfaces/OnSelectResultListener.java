// Stand-in for the maker's picture picker callback (com.fenghuajueli.lib_pictureselect, not published).
package com.fenghuajueli.lib_pictureselect.interfaces;

public interface OnSelectResultListener<T> {
    void onResult(T result);
}
