// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library), a JitPack-only library no registry here serves:
// the base RecyclerView adapter, written from the app's callers. It inflates the item layout, creates the holder type
// named by the subclass (BaseViewHolder, BaseDataBindingHolder or a subclass of them), binds through convert(),
// reports item and child clicks, and updates the list on setList/setNewInstance/addData/remove/setData/setDiffNewData.
package com.chad.library.adapter.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /** Item animations offered by setAnimationWithDefault. */
    public enum AnimationType { AlphaIn, ScaleIn, SlideInBottom, SlideInLeft, SlideInRight }

    private final int layoutResId;
    private List<T> data;
    private Context context;
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private DiffUtil.ItemCallback<T> diffCallback;
    private BaseLoadMoreModule loadMoreModule;
    private boolean animationEnable = false;
    private AnimationType animationType = AnimationType.AlphaIn;
    private int lastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<T>();
        if (this instanceof LoadMoreModule) {
            loadMoreModule = new BaseLoadMoreModule(this);
        }
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one item to its holder. */
    protected abstract void convert(VH holder, T item);

    /** Partial rebind with the payloads of notifyItemChanged(position, payload); the default does nothing. */
    protected void convert(VH holder, T item, List<Object> payloads) {
    }

    // ---- data -------------------------------------------------------------------------------------------------

    public List<T> getData() {
        return data;
    }

    /** Uses the given list itself as the adapter's data (the property form of setNewInstance). */
    public void setData(List<T> list) {
        data = list != null ? list : new ArrayList<T>();
        resetState();
        notifyDataSetChanged();
    }

    public Context getContext() {
        if (context == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " is not attached to a RecyclerView yet");
        }
        return context;
    }

    /**
     * When the adapter is not attached to a RecyclerView, this getter returns null. The library's
     * recyclerView getter throws an IllegalStateException in that case.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public T getItemOrNull(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Position of the item in the data (first equal item), -1 if absent. */
    public int getItemPosition(T item) {
        return item != null && !data.isEmpty() ? data.indexOf(item) : -1;
    }

    /** Replaces the content, keeping the adapter's own list object. */
    public void setList(Collection<? extends T> list) {
        List<T> copy = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        try {
            data.clear();
            data.addAll(copy);
        } catch (UnsupportedOperationException e) {
            data = copy;
        }
        resetState();
        notifyDataSetChanged();
    }

    /** Uses the given list itself as the adapter's data. */
    public void setNewInstance(List<T> list) {
        if (list == data) {
            return;
        }
        data = list != null ? list : new ArrayList<T>();
        resetState();
        notifyDataSetChanged();
    }

    /** The older name of setNewInstance. */
    public void setNewData(List<T> list) {
        setNewInstance(list);
    }

    public void setData(int index, T item) {
        if (index >= data.size()) {
            return;
        }
        data.set(index, item);
        notifyItemChanged(index);
    }

    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void addData(int position, T item) {
        data.add(position, item);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, data.size() - position);
    }

    public void addData(Collection<? extends T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void addData(int position, Collection<? extends T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        data.addAll(position, items);
        notifyItemRangeInserted(position, items.size());
        notifyItemRangeChanged(position + items.size(), data.size() - position - items.size());
    }

    public void removeAt(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, data.size() - position);
    }

    public void remove(T item) {
        int index = data.indexOf(item);
        if (index == -1) {
            return;
        }
        removeAt(index);
    }

    // ---- diff ---------------------------------------------------------------------------------------------------

    public void setDiffCallback(DiffUtil.ItemCallback<T> callback) {
        this.diffCallback = callback;
    }

    /** Replaces the content and dispatches the changes DiffUtil finds with the diff callback (full refresh without one). */
    public void setDiffNewData(List<T> list) {
        final List<T> oldList = new ArrayList<>(data);
        final List<T> newList = list != null ? list : new ArrayList<T>();
        if (diffCallback == null) {
            setNewInstance(newList);
            return;
        }
        final DiffUtil.ItemCallback<T> callback = diffCallback;
        // The diff is worked out here on the calling thread, and the new list takes effect before
        // this method returns. The library computes the diff on a background thread and applies it
        // later on the main thread.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                T o = oldList.get(oldItemPosition);
                T n = newList.get(newItemPosition);
                return o != null && n != null ? callback.areItemsTheSame(o, n) : o == n;
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                T o = oldList.get(oldItemPosition);
                T n = newList.get(newItemPosition);
                return o != null && n != null ? callback.areContentsTheSame(o, n) : o == n;
            }

            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                T o = oldList.get(oldItemPosition);
                T n = newList.get(newItemPosition);
                return o != null && n != null ? callback.getChangePayload(o, n) : null;
            }
        });
        data = newList;
        result.dispatchUpdatesTo(this);
    }

    // ---- clicks -------------------------------------------------------------------------------------------------

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    /** Views (by id) inside an item whose clicks are reported to the OnItemChildClickListener. */
    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    public LinkedHashSet<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }

    /** Called on a tap on an item view. */
    protected void setOnItemClick(View v, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, v, position);
        }
    }

    /** Called on a tap on a child view registered with addChildClickViewIds. */
    protected void setOnItemChildClick(View v, int position) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, v, position);
        }
    }

    /** Wires item and child clicks of a new holder; positions are read at click time. */
    protected void bindViewClickListener(final VH holder, int viewType) {
        // This installs the item and child click listeners on every new holder, whether or not a
        // listener is set yet. The library installs them only when the matching listener is
        // already set at the time the holder is created.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    setOnItemClick(v, position);
                }
            }
        });
        for (Integer id : childClickViewIds) {
            bindChildClick(holder, id);
        }
    }

    protected void bindChildClick(final VH holder, int id) {
        View child = holder.itemView.findViewById(id);
        if (child == null) {
            return;
        }
        if (!child.isClickable()) {
            child.setClickable(true);
        }
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    setOnItemChildClick(v, position);
                }
            }
        });
    }

    // ---- views ----------------------------------------------------------------------------------------------------

    /** The child view with the given id of the item shown at position, or null when that item has no view now. */
    public View getViewByPosition(int position, int viewId) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        if (!(holder instanceof BaseViewHolder)) {
            return null;
        }
        return ((BaseViewHolder) holder).getViewOrNull(viewId);
    }

    // ---- animation ------------------------------------------------------------------------------------------------

    public boolean getAnimationEnable() {
        return animationEnable;
    }

    public void setAnimationEnable(boolean enable) {
        this.animationEnable = enable;
    }

    public void setAnimationWithDefault(AnimationType type) {
        this.animationEnable = true;
        this.animationType = type;
    }

    private void runAnimation(RecyclerView.ViewHolder holder) {
        if (!animationEnable || holder.getLayoutPosition() <= lastAnimatedPosition) {
            return;
        }
        lastAnimatedPosition = holder.getLayoutPosition();
        View v = holder.itemView;
        Animator animator;
        switch (animationType) {
            case ScaleIn:
                // ScaleIn here animates scaleX alone. The library's ScaleIn animation scales both
                // X and Y up from 0.5.
                animator = ObjectAnimator.ofFloat(v, "scaleX", 0.5f, 1f);
                break;
            case SlideInBottom:
                animator = ObjectAnimator.ofFloat(v, "translationY", v.getMeasuredHeight(), 0f);
                break;
            case SlideInLeft:
                animator = ObjectAnimator.ofFloat(v, "translationX", -v.getRootView().getWidth(), 0f);
                break;
            case SlideInRight:
                animator = ObjectAnimator.ofFloat(v, "translationX", v.getRootView().getWidth(), 0f);
                break;
            default:
                animator = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f);
                break;
        }
        animator.setDuration(300);
        animator.start();
    }

    // ---- load more ----------------------------------------------------------------------------------------------

    /** The load-more part; only adapters that implement LoadMoreModule have one. */
    public BaseLoadMoreModule getLoadMoreModule() {
        if (loadMoreModule == null) {
            throw new IllegalStateException("Please first implements LoadMoreModule");
        }
        return loadMoreModule;
    }

    private void resetState() {
        lastAnimatedPosition = -1;
        if (loadMoreModule != null) {
            loadMoreModule.reset();
        }
    }

    // ---- RecyclerView.Adapter -----------------------------------------------------------------------------------

    /** Number of data items. */
    protected int getDefItemCount() {
        return data.size();
    }

    /** View type of the data item at position; 0 unless a subclass has several. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** Layout of the holders of a view type. */
    protected int getLayoutIdOf(int viewType) {
        return layoutResId;
    }

    /**
     * The count here is the data size only, so positions are data indices. The library's count
     * also includes header, footer and load-more rows.
     */
    @Override
    public int getItemCount() {
        return getDefItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getDefItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        VH holder = onCreateDefViewHolder(parent, viewType);
        bindViewClickListener(holder, viewType);
        onItemViewHolderCreated(holder, viewType);
        return holder;
    }

    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutIdOf(viewType), parent, false);
        return createBaseViewHolder(view);
    }

    /** Called once a holder has been created, before it is bound. */
    protected void onItemViewHolderCreated(VH holder, int viewType) {
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, getItem(position));
        if (loadMoreModule != null) {
            loadMoreModule.autoLoadMore(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        convert(holder, getItem(position), payloads);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        runAnimation(holder);
    }

    /** Creates the holder class the subclass names as VH, through its (View) constructor. */
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass(getClass());
        if (holderClass == null || holderClass == BaseViewHolder.class) {
            return (VH) new BaseViewHolder(view);
        }
        try {
            Constructor<?> constructor;
            if (holderClass.isMemberClass() && !java.lang.reflect.Modifier.isStatic(holderClass.getModifiers())) {
                constructor = holderClass.getDeclaredConstructor(getClass(), View.class);
                constructor.setAccessible(true);
                return (VH) constructor.newInstance(this, view);
            }
            constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (VH) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create holder " + holderClass.getName(), e);
        }
    }

    private static Class<?> findHolderClass(Class<?> type) {
        Class<?> c = type;
        while (c != null && c != Object.class) {
            Type generic = c.getGenericSuperclass();
            if (generic instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) generic).getActualTypeArguments()) {
                    Class<?> raw = rawClass(arg);
                    if (raw != null && BaseViewHolder.class.isAssignableFrom(raw)) {
                        return raw;
                    }
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable<?>) type).getBounds();
            return bounds.length > 0 ? rawClass(bounds[0]) : null;
        }
        return null;
    }
}
