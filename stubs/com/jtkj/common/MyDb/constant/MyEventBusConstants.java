// Stand-in for the maker's EventBus codes (com.jtkj.common, not published).
package com.jtkj.common.MyDb.constant;

public class MyEventBusConstants {
    /** A memo was added or changed: memo lists reload. */
    public static final int UPDATE_MEMO = 1001;
}
