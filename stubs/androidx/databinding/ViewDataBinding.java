// Stands in for the data-binding runtime's ViewDataBinding (no runtime is served): view slots, rebinds, LiveData fields; nothing registers property callbacks, so notifyPropertyChanged has none to tell.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding {
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
    private final View mRoot;
    private final LiveDataListener[] mLocalFieldObservers;
    /**
     * Runs the bindings at once, unlike the library, which waits for the root to be attached to a
     * window first.
     */
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;

    /**
     * The binding component is ignored here. There is also no check, as there is in the library,
     * that the calling thread has a Looper.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    /**
     * Always false here. In the library this method is abstract, and each generated binding sets
     * its own variables.
     */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        executeBindings();
        mIsExecutingPendingBindings = false;
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /**
     * Unlike the library, a rebind is not skipped while the lifecycle owner is below STARTED. It
     * is posted to the main handler rather than as a frame callback.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        UI_HANDLER.post(mRebindRunnable);
    }

    public void notifyPropertyChanged(int fieldId) {
    }

    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.observe();
            }
        }
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        LiveDataListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null) {
            if (listener.mLiveData == liveData) {
                return false;
            }
            listener.mLiveData.removeObserver(listener);
        }
        mLocalFieldObservers[localFieldId] = liveData == null ? null : new LiveDataListener(localFieldId, liveData);
        if (liveData != null) {
            mLocalFieldObservers[localFieldId].observe();
        }
        return liveData != null;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] layouts = includes == null || index < 0 ? null : includes.layouts[index];
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = -1;
            for (int j = nextInclude; layouts != null && j < layouts.length && include < 0; j++) {
                if (("layout/" + layouts[j] + "_0").equals(child.getTag())) {
                    include = j;
                }
            }
            // Only single-root includes bind here. The library also binds the several views of an
            // included merge layout together.
            if (include >= 0) {
                nextInclude = include + 1;
                bindings[includes.indexes[index][include]] =
                        DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][include]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    private class LiveDataListener implements Observer<Object> {
        final int mLocalFieldId;
        final LiveData<?> mLiveData;

        LiveDataListener(int localFieldId, LiveData<?> liveData) {
            mLocalFieldId = localFieldId;
            mLiveData = liveData;
        }

        void observe() {
            mLiveData.removeObserver(this);
            if (mLifecycleOwner != null) {
                ((LiveData<Object>) mLiveData).observe(mLifecycleOwner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            if (onFieldChange(mLocalFieldId, mLiveData, 0)) {
                requestRebind();
            }
        }
    }
}
