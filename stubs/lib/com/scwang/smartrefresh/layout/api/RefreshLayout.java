// Replaces SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.api.RefreshLayout: what the screens call on their pull-to-refresh view.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout finishRefresh();
}
