// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseLoadMoreModule (JitPack-only library, not served here),
// written from the app's callers: when load-more is enabled and the last item of the list is bound, it asks the
// OnLoadMoreListener for the next page once; loadMoreComplete() allows the next request, loadMoreEnd() stops
// them until the list is set anew.
package com.chad.library.adapter.base.module;

import android.os.Handler;
import android.os.Looper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class BaseLoadMoreModule {

    /** Where the paging stands. */
    public enum LoadMoreStatus { Complete, Loading, Fail, End }

    private final BaseQuickAdapter<?, ?> adapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLoadMoreListener listener;
    private boolean enableLoadMore = false;
    private boolean endGone = false;
    private LoadMoreStatus loadMoreStatus = LoadMoreStatus.Complete;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    /** Setting a listener turns load-more on. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        setEnableLoadMore(true);
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean enable) {
        this.enableLoadMore = enable;
        if (!enable && loadMoreStatus == LoadMoreStatus.Loading) {
            loadMoreStatus = LoadMoreStatus.Complete;
        }
    }

    public LoadMoreStatus getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public boolean isLoading() {
        return loadMoreStatus == LoadMoreStatus.Loading;
    }

    /** The requested page has arrived; the next one may be requested. */
    public void loadMoreComplete() {
        loadMoreStatus = LoadMoreStatus.Complete;
    }

    /** There are no more pages. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        endGone = gone;
        loadMoreStatus = LoadMoreStatus.End;
    }

    public boolean isLoadEndMoreGone() {
        return endGone;
    }

    /** The page could not be loaded; the next bind of the last item asks again. */
    public void loadMoreFail() {
        loadMoreStatus = LoadMoreStatus.Fail;
    }

    /** Back to the first page (the list was set anew). */
    public void reset() {
        loadMoreStatus = LoadMoreStatus.Complete;
        endGone = false;
    }

    /** Called by the adapter for each bound position. */
    public void autoLoadMore(int position) {
        if (!enableLoadMore || listener == null) {
            return;
        }
        // After loadMoreFail, the next bind of the last item asks for a page again here. In the
        // library, an automatic request starts only from Complete, and after a failure a retry
        // waits for a tap on its load-more row.
        if (loadMoreStatus == LoadMoreStatus.Loading || loadMoreStatus == LoadMoreStatus.End) {
            return;
        }
        if (position < adapter.getItemCount() - 1) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Loading;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && loadMoreStatus == LoadMoreStatus.Loading) {
                    listener.onLoadMore();
                }
            }
        });
    }
}
