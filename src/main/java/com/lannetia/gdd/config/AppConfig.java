/*
 * Holds two public, non-final static settings shared across the whole process; any code may
 * reassign them.
 */
package com.lannetia.gdd.config;

public class AppConfig {

    /**
     * 默认的分页条数
     */
    public static int defaultPageSize = 20;

    /**
     * Starts at 0 until some code assigns it.
     */
    public static long timestamp = 0;
}
