/*
 * Holds an internal no-argument lambda whose body does nothing.
 */
package com.bramevik.module_tianxing_net_jxx.net

internal val getKeyAction = {

}
