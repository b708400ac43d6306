/*
 * Marker interface with no methods, implemented by the MVC base Activity and Fragment.
 */
package com.lannetia.gdd.http2;

public interface MvcView {
}
