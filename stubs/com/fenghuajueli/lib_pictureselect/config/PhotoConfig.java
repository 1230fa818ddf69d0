// Stand-in for the maker's picture picker settings (com.fenghuajueli.lib_pictureselect, not published).
package com.fenghuajueli.lib_pictureselect.config;

public class PhotoConfig {
    public enum Mode {
        PHOTO
    }
}
