// Stand-in for the maker's picked-media record (com.fenghuajueli.lib_pictureselect, not published): a file's path and size.
package com.fenghuajueli.lib_pictureselect.entity;

public class SelectMediaEntity {
    private final String androidQPath;
    private final long size;

    public SelectMediaEntity(String androidQPath, long size) {
        this.androidQPath = androidQPath;
        this.size = size;
    }

    /** The picked file's path. */
    public String getAndroidQPath() {
        return androidQPath;
    }

    /** The picked file's size in bytes. */
    public long getSize() {
        return size;
    }
}
