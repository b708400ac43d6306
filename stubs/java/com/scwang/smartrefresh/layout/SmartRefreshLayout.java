/** Stand-in for SmartRefreshLayout 1.x (not served on Maven Central): only the members this app calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view. Pulling down past the header's height (or autoRefresh()) shows the
 * header, sets Refreshing and calls onRefresh; pulling up at the end of the content, scrolling a
 * RecyclerView content to its end (or autoLoadMore()) shows the footer, sets Loading and calls
 * onLoadMore. The finish calls hide them and set None. A child that implements RefreshHeader is
 * taken as the header; without one a plain text header is shown.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, RefreshKernel {
  private View mContent;
  private View mHeaderView;
  private RefreshHeader mHeader;
  private final TextView mFooter;
  private RefreshState mState = RefreshState.None;
  private boolean mEnableRefresh = true;
  private boolean mEnableLoadMore;
  private boolean mManualLoadMore;
  private boolean mNoMoreData;
  private boolean mHeaderInitialized;
  private OnRefreshListener mRefreshListener;
  private OnLoadMoreListener mLoadMoreListener;
  private final int mTouchSlop;
  private float mTouchY;
  /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
  private int mDrag;
  private int mSpinner;

  public SmartRefreshLayout(Context context) {
    this(context, null);
  }

  public SmartRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    // The footer here, and the header when no RefreshHeader child exists, are plain text views;
    // the library instead creates its default indicator views.
    mFooter = newTextView(context, "加载中...");
    addView(mFooter);
  }

  private static TextView newTextView(Context context, String text) {
    TextView view = new TextView(context);
    view.setText(text);
    view.setGravity(Gravity.CENTER);
    int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
    view.setPadding(0, padding, 0, padding);
    return view;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child instanceof RefreshHeader && mHeader == null) {
        mHeader = (RefreshHeader) child;
        mHeaderView = child;
      }
    }
  }

  /** The first child that is neither header nor footer; a RecyclerView loads more at its end. */
  private void findContent() {
    for (int i = 0; i < getChildCount() && mContent == null; i++) {
      View child = getChildAt(i);
      if (child != mFooter && child != mHeaderView) {
        mContent = child;
      }
    }
    if (mContent instanceof RecyclerView) {
      ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
          if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            autoLoadMore();
          }
        }
      });
    }
  }

  private View headerView() {
    if (mHeaderView == null) {
      mHeaderView = newTextView(getContext(), "正在刷新...");
      addView(mHeaderView);
    }
    return mHeaderView;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    headerView();
    if (mContent == null) {
      findContent();
    }
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int contentHeight = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child == mContent) {
        measureChild(child, widthMeasureSpec, heightMeasureSpec);
        contentHeight = child.getMeasuredHeight();
      } else {
        child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
      }
    }
    setMeasuredDimension(resolveSize(width, widthMeasureSpec),
        resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int width = r - l;
    int height = b - t;
    if (mContent != null) {
      mContent.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + mContent.getMeasuredWidth(),
          getPaddingTop() + mContent.getMeasuredHeight());
    }
    int headerHeight = mHeaderView.getMeasuredHeight();
    mHeaderView.layout(0, -headerHeight, width, 0);
    mFooter.layout(0, height, width, height + mFooter.getMeasuredHeight());
    if (mHeader != null && !mHeaderInitialized) {
      mHeaderInitialized = true;
      mHeader.onInitialized(this, headerHeight, headerHeight * 2);
    }
  }

  private boolean canLoadMore() {
    return mEnableLoadMore && !mNoMoreData;
  }

  private boolean contentCanScroll(int direction) {
    return mContent != null && mContent.canScrollVertically(direction);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return trackDrag(event) != 0;
  }

  /** Follows a gesture and returns the drag direction it has started, if any. */
  private int trackDrag(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      mTouchY = event.getY();
      mDrag = 0;
    } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mDrag == 0 && mState == RefreshState.None) {
      float dy = event.getY() - mTouchY;
      if (dy > mTouchSlop && mEnableRefresh && !contentCanScroll(-1)) {
        mDrag = 1;
      } else if (dy < -mTouchSlop && canLoadMore() && !contentCanScroll(1)) {
        mDrag = -1;
      }
    }
    return mDrag;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int action = event.getActionMasked();
    trackDrag(event);
    if (action == MotionEvent.ACTION_MOVE && mDrag != 0) {
      // The finger's travel is simply halved, with no limit, where the library damps the drag more
      // the further it goes, up to a maximum drag height.
      int offset = (int) ((event.getY() - mTouchY) / 2);
      if (mDrag == 1) {
        if (mState == RefreshState.None) {
          setState(RefreshState.PullDownToRefresh);
        }
        moveSpinner(Math.max(0, offset), true);
      } else {
        moveSpinner(Math.min(0, offset), true);
      }
    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      // On release the state goes straight from PullDownToRefresh to Refreshing; unlike the
      // library, no ReleaseToRefresh state is set once the pull passes the header height.
      if (mDrag == 1 && mSpinner >= mHeaderView.getHeight() && mState == RefreshState.PullDownToRefresh) {
        if (mHeader != null) {
          mHeader.onReleased(this, mHeaderView.getHeight(), mHeaderView.getHeight() * 2);
        }
        startRefresh();
      } else if (mDrag == -1 && -mSpinner >= mFooter.getHeight()) {
        autoLoadMore();
      } else {
        if (mState == RefreshState.PullDownToRefresh) {
          setState(RefreshState.None);
        }
        moveSpinner(0, false);
      }
      mDrag = 0;
    }
    return true;
  }

  private void moveSpinner(int spinner, boolean dragging) {
    mSpinner = spinner;
    if (mContent != null) {
      mContent.setTranslationY(spinner);
    }
    headerView().setTranslationY(Math.max(0, spinner));
    mFooter.setTranslationY(Math.min(0, spinner));
    if (mHeader != null && spinner >= 0) {
      int height = mHeaderView.getHeight();
      mHeader.onMoving(dragging, height == 0 ? 0 : spinner / (float) height, spinner, height, height * 2);
    }
  }

  private void setState(RefreshState state) {
    RefreshState old = mState;
    if (old != state) {
      mState = state;
      if (mHeader != null) {
        mHeader.onStateChanged(this, old, state);
      }
    }
  }

  private void startRefresh() {
    setState(RefreshState.Refreshing);
    // The spinner jumps to the header height in one step, where the library animates it there.
    moveSpinner(headerView().getMeasuredHeight(), false);
    if (mHeader != null) {
      mHeader.onStartAnimator(this, mHeaderView.getMeasuredHeight(), mHeaderView.getMeasuredHeight() * 2);
    }
    if (mRefreshListener != null) {
      mRefreshListener.onRefresh(this);
    } else {
      postDelayed(this::finishRefresh, 3000);
    }
  }

  public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
    mRefreshListener = listener;
    return this;
  }

  /** Also turns load more on, unless setEnableLoadMore was called. */
  public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
    mLoadMoreListener = listener;
    mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
    return this;
  }

  @Override
  public SmartRefreshLayout setEnableRefresh(boolean enabled) {
    mEnableRefresh = enabled;
    return this;
  }

  @Override
  public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
    mManualLoadMore = true;
    mEnableLoadMore = enabled;
    return this;
  }

  @Override
  public RefreshState getState() {
    return mState;
  }

  @Override
  public boolean autoRefresh() {
    if (mState != RefreshState.None || !mEnableRefresh) {
      return false;
    }
    setState(RefreshState.PullDownToRefresh);
    startRefresh();
    return true;
  }

  @Override
  public boolean autoLoadMore() {
    if (mState != RefreshState.None || !canLoadMore()) {
      return false;
    }
    setState(RefreshState.Loading);
    moveSpinner(-mFooter.getMeasuredHeight(), false);
    if (mLoadMoreListener != null) {
      mLoadMoreListener.onLoadMore(this);
    } else {
      postDelayed(this::finishLoadMore, 2000);
    }
    return true;
  }

  @Override
  public SmartRefreshLayout finishRefresh() {
    return finishRefresh(true);
  }

  /** Sets None at once; the header springs back after the delay its onFinish returns. */
  @Override
  public SmartRefreshLayout finishRefresh(boolean success) {
    if (mState == RefreshState.Refreshing) {
      int delay = mHeader != null ? mHeader.onFinish(this, success) : 0;
      // State becomes None at once here, while the library first sets RefreshFinish and reaches
      // None only once the header has sprung back; the spring back below is a jump, not an
      // animation.
      setState(RefreshState.None);
      postDelayed(new Runnable() {
        @Override
        public void run() {
          if (mState == RefreshState.None) {
            moveSpinner(0, false);
          }
        }
      }, delay);
    }
    return this;
  }

  @Override
  public SmartRefreshLayout finishLoadMore() {
    return finishLoadMore(true);
  }

  @Override
  public SmartRefreshLayout finishLoadMore(boolean success) {
    if (mState == RefreshState.Loading) {
      // Load more also ends at once with a jump back, where the library passes through LoadFinish
      // and animates the footer away.
      setState(RefreshState.None);
      moveSpinner(0, false);
    }
    return this;
  }

  /** Finishes loading and stops further load more until resetNoMoreData. */
  @Override
  public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
    finishLoadMore(true);
    mNoMoreData = true;
    return this;
  }

  @Override
  public SmartRefreshLayout resetNoMoreData() {
    mNoMoreData = false;
    return this;
  }

  @NonNull
  @Override
  public RefreshLayout getRefreshLayout() {
    return this;
  }
}
