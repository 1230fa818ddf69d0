/*
 * Holds two JSON resource URLs. Each reads a JVM system property first and uses the built-in
 * default when that property is unset.
 */
package com.example.module_lzq_lianai.utils;

public class Util {

    public static String DUI_HUA_URL = System.getProperty("lianai.duihua.url", "http://static-one.example/%E6%81%8B%E7%88%B1%E8%A1%A8%E6%83%85%E5%8C%85/images/%E6%81%8B%E7%88%B1%E8%AF%9D%E6%9C%AF.json");
    public static String LIANAIBIAOQING       =    System.getProperty("lianai.biaoqing.url", "https://static-two.example/app-static/图文资源/话术部落恋爱表情/话术部落恋爱表情.json");
}
