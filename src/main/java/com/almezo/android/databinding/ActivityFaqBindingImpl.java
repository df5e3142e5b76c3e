/*
 * Builds the FAQ binding from an inflated activity_faq tree. The public constructor walks the tree
 * once through mapBindings, which fills a two-slot array: the root LinearLayout goes in slot 0 and
 * the list found by id goes in slot 1. Slot 1 is then handed to the abstract parent. The layout
 * binds no expressions, so the dirty-flag cycle only records that a pass is pending. invalidateAll
 * sets bit 0x4 and requests a rebind, and executeBindings just clears the flags again. The two
 * setters store references and schedule nothing.
 */
package com.almezo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almezo.android.R;

/**
 * Default FAQ binding; the list is its only mapped view and nothing is bound.
 */
public class ActivityFaqBindingImpl extends ActivityFaqBinding  {

  /**
   * Null because this layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 of the bindings array, since slot 0 is the root; that is why mapBindings is asked for
    // 2 slots.
    sViewsWithIds.put(R.id.rv_faq, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings used to recognise the root.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later lookup by that view returns it.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing, so any earlier bits are replaced by the full-refresh bit 0x4.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1: view, 2: viewModel
    if (1 == variableId) {
      setView((com.almezo.android.modules.faq.FaqActivity) variable);
    }
    else if (2 == variableId) {
      setViewModel((com.almezo.android.modules.faq.FaqViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.almezo.android.modules.faq.FaqActivity View) {
    // Only stores the reference; no dirty bit is set and no rebind is requested.
    this.mView = View;
  }

  public void setViewModel(@Nullable com.almezo.android.modules.faq.FaqViewModel ViewModel) {
    // Same as setView: the reference is kept and nothing is scheduled.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags under the lock makes hasPendingBindings report false
      // afterwards. This layout has nothing further to apply.
      mDirtyFlags = 0;
    }
  }
  // Listener Stub Implementations
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): view
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
