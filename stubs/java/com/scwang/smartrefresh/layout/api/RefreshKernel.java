// Stand-in for SmartRefreshLayout 1.0.x's RefreshKernel (com.scwang.smartrefresh.layout.api):
// what a header or footer may ask of the layout it sits in (the spelling is the library's).
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {

    /** Paints the area the header uncovers in this colour (0 paints nothing). */
    RefreshKernel requestDrawBackgoundForHeader(int backgroundColor);

    /** Paints the area the footer uncovers in this colour (0 paints nothing). */
    RefreshKernel requestDrawBackgoundForFooter(int backgroundColor);
}
