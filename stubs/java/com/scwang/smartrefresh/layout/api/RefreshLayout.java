// Stand-in for SmartRefreshLayout 1's RefreshLayout interface: the served version 2 interface
// under the old name.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
