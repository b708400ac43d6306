/** Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served on Maven Central): only the members this app calls. */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items (kept by reference, not copied), with an optional
 * header row and footer row (each a vertical LinearLayout holding the added views), item clicks
 * reported by data position, per-item view types and expandable items.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
  public static final int HEADER_VIEW = 0x00000111;
  public static final int FOOTER_VIEW = 0x00000333;

  public List<T> mData;
  public Context mContext;
  protected LayoutInflater mLayoutInflater;
  protected int mLayoutResId;
  private LinearLayout mHeaderLayout;
  private LinearLayout mFooterLayout;
  private RecyclerView mRecyclerView;
  private OnItemClickListener mOnItemClickListener;
  private MultiTypeDelegate<T> mMultiTypeDelegate;

  public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
  }

  public BaseQuickAdapter(int layoutResId, List<T> data) {
    this.mData = data == null ? new ArrayList<T>() : data;
    if (layoutResId != 0) {
      this.mLayoutResId = layoutResId;
    }
  }

  public BaseQuickAdapter(List<T> data) {
    this(0, data);
  }

  public BaseQuickAdapter(int layoutResId) {
    this(layoutResId, null);
  }

  protected abstract void convert(K helper, T item);

  public List<T> getData() {
    return mData;
  }

  public T getItem(int position) {
    if (position >= 0 && position < mData.size()) {
      return mData.get(position);
    }
    return null;
  }

  public void setNewData(List<T> data) {
    this.mData = data == null ? new ArrayList<T>() : data;
    notifyDataSetChanged();
  }

  public void replaceData(Collection<? extends T> data) {
    if (data != mData) {
      mData.clear();
      mData.addAll(data);
    }
    notifyDataSetChanged();
  }

  public void addData(int position, T data) {
    mData.add(position, data);
    notifyItemInserted(position + getHeaderLayoutCount());
  }

  public void addData(int position, Collection<? extends T> newData) {
    mData.addAll(position, newData);
    notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
  }

  public void addData(Collection<? extends T> newData) {
    int start = mData.size();
    mData.addAll(newData);
    notifyItemRangeInserted(start + getHeaderLayoutCount(), newData.size());
  }

  public void remove(int position) {
    mData.remove(position);
    int internalPosition = position + getHeaderLayoutCount();
    notifyItemRemoved(internalPosition);
    notifyItemRangeChanged(internalPosition, mData.size() - position);
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    mOnItemClickListener = listener;
  }

  public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
    mMultiTypeDelegate = multiTypeDelegate;
  }

  public MultiTypeDelegate<T> getMultiTypeDelegate() {
    return mMultiTypeDelegate;
  }

  public void bindToRecyclerView(RecyclerView recyclerView) {
    mRecyclerView = recyclerView;
    mRecyclerView.setAdapter(this);
  }

  public int getHeaderLayoutCount() {
    return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
  }

  public int getFooterLayoutCount() {
    return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
  }

  public int addHeaderView(View header) {
    if (mHeaderLayout == null) {
      mHeaderLayout = newHolderLayout(header.getContext());
    }
    mHeaderLayout.addView(header);
    if (mHeaderLayout.getChildCount() == 1) {
      notifyItemInserted(0);
    }
    return mHeaderLayout.getChildCount() - 1;
  }

  public int addFooterView(View footer) {
    if (mFooterLayout == null) {
      mFooterLayout = newHolderLayout(footer.getContext());
    }
    mFooterLayout.addView(footer);
    if (mFooterLayout.getChildCount() == 1) {
      notifyItemInserted(getHeaderLayoutCount() + mData.size());
    }
    return mFooterLayout.getChildCount() - 1;
  }

  private static LinearLayout newHolderLayout(Context context) {
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setLayoutParams(new RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return layout;
  }

  /** In a grid, the header and footer rows take the full span. */
  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
      final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
      grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          int type = getItemViewType(position);
          return type == HEADER_VIEW || type == FOOTER_VIEW ? grid.getSpanCount() : 1;
        }
      });
    }
  }

  @Override
  public int getItemCount() {
    return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
  }

  @Override
  public int getItemViewType(int position) {
    // Rows are only header, data or footer here. The library also has an empty-view row and a
    // load-more row, which this stub never adds.
    int headers = getHeaderLayoutCount();
    if (position < headers) {
      return HEADER_VIEW;
    }
    int dataPosition = position - headers;
    if (dataPosition >= mData.size()) {
      return FOOTER_VIEW;
    }
    return getDefItemViewType(dataPosition);
  }

  protected int getDefItemViewType(int position) {
    if (mMultiTypeDelegate != null) {
      return mMultiTypeDelegate.getDefItemViewType(mData, position);
    }
    return 0;
  }

  protected int getLayoutId(int viewType) {
    return mMultiTypeDelegate != null ? mMultiTypeDelegate.getLayoutId(viewType) : mLayoutResId;
  }

  @NonNull
  @Override
  public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    mLayoutInflater = LayoutInflater.from(mContext);
    if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
      View layout = viewType == HEADER_VIEW ? mHeaderLayout : mFooterLayout;
      if (layout.getParent() instanceof ViewGroup) {
        ((ViewGroup) layout.getParent()).removeView(layout);
      }
      return createBaseViewHolder(layout);
    }
    final K holder = createBaseViewHolder(mLayoutInflater.inflate(getLayoutId(viewType), parent, false));
    if (mOnItemClickListener != null) {
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int position = holder.getLayoutPosition() - getHeaderLayoutCount();
          if (position >= 0 && mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
          }
        }
      });
    }
    return holder;
  }

  @SuppressWarnings("unchecked")
  protected K createBaseViewHolder(View view) {
    // This always builds a plain BaseViewHolder cast to K. The library instead creates the
    // adapter's own K subclass, found from its type arguments.
    return (K) new BaseViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull K holder, int position) {
    int viewType = holder.getItemViewType();
    if (viewType != HEADER_VIEW && viewType != FOOTER_VIEW) {
      convert(holder, getItem(position - getHeaderLayoutCount()));
    }
  }

  /** Expands every expandable item, and the expandable items among their sub items. */
  public void expandAll() {
    for (int i = mData.size() - 1; i >= 0; i--) {
      expandAt(i);
    }
    notifyDataSetChanged();
  }

  @SuppressWarnings("unchecked")
  private int expandAt(int position) {
    T item = mData.get(position);
    if (!(item instanceof IExpandable)) {
      return 0;
    }
    IExpandable<T> expandable = (IExpandable<T>) item;
    if (expandable.isExpanded()) {
      return 0;
    }
    expandable.setExpanded(true);
    List<T> subItems = expandable.getSubItems();
    if (subItems == null || subItems.isEmpty()) {
      return 0;
    }
    mData.addAll(position + 1, subItems);
    int count = subItems.size();
    for (int i = position + subItems.size(); i > position; i--) {
      count += expandAt(i);
    }
    return count;
  }

  /**
   * Data position of the nearest expandable item above item with a lower level; item itself when
   * it is level 0; -1 when there is none.
   */
  public int getParentPosition(T item) {
    int position = mData.indexOf(item);
    if (position == -1) {
      return -1;
    }
    int level = item instanceof IExpandable ? ((IExpandable) item).getLevel() : Integer.MAX_VALUE;
    if (level == 0) {
      return position;
    }
    for (int i = position; i >= 0; i--) {
      T temp = mData.get(i);
      if (temp instanceof IExpandable) {
        int tempLevel = ((IExpandable) temp).getLevel();
        if (tempLevel >= 0 && tempLevel < level) {
          return i;
        }
      }
    }
    return -1;
  }
}
