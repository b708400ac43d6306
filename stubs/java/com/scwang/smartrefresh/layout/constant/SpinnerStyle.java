/** Stand-in for SmartRefreshLayout 1.x (not served on Maven Central): only the members this app calls. */
package com.scwang.smartrefresh.layout.constant;

/** How the header moves while pulled; this stand-in always translates it with the content. */
public enum SpinnerStyle {
  Translate
}
