/*
 * Builds an account binding for the layout variant this class is created for. The slot map and id
 * table match FragmentAccountBindingImpl: the root at 0, a tag-located TextView at 1, and ids 2 to
 * 8 through sViewsWithIds. Seven of these views go to the parent in its alphabetical parameter
 * order. The bit 0x4 set by invalidateAll makes the first executeBindings pass attach mCallback41
 * to slot 1. Clicks then call sendCoupon on whichever fragment mView holds at that moment, so
 * setView changes the target without rewiring the listener.
 */
package com.almezo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almezo.android.R;

/**
 * Right-to-left account binding; same slots and click as the default one.
 */
public class FragmentAccountBindingLdrtlImpl extends FragmentAccountBinding implements com.almezo.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_unique_id, 2);
    sViewsWithIds.put(R.id.iv_plan, 3);
    sViewsWithIds.put(R.id.ll_plan_type, 4);
    sViewsWithIds.put(R.id.tv_plan, 5);
    sViewsWithIds.put(R.id.ll_plan_end_date, 6);
    sViewsWithIds.put(R.id.tv_end_date, 7);
    // Must stay in step with the default class, because the parent expects the same views from
    // both variants. For example, tv_data_consumption lands in bindings[8] in both classes.
    sViewsWithIds.put(R.id.tv_data_consumption, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public FragmentAccountBindingLdrtlImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots, one past the highest mapped index, 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentAccountBindingLdrtlImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // Clears the tag mapBindings used to place this TextView in slot 1.
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback41 = new com.almezo.android.generated.callback.OnClickListener(this, 1);
    // Replaces the initial all-ones flags with 0x4, so the next pass attaches mCallback41.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      setView((com.almezo.android.modules.account.AccountFragment) variable);
    }
    else if (2 == variableId) {
      setViewModel((com.almezo.android.modules.account.AccountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.almezo.android.modules.account.AccountFragment View) {
    this.mView = View;
    synchronized(this) {
      // Raised under the lock, since executeBindings takes and clears the flags under it.
      mDirtyFlags |= 0x1L;
    }
    // Tells property-change callbacks that id 1 changed, which is the id setVariable routes to the
    // view.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.almezo.android.modules.account.AccountViewModel ViewModel) {
    // Kept without touching the flags, so nothing rebinds.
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
      mDirtyFlags = 0;
    }
    com.almezo.android.modules.account.AccountFragment view = mView;
    // Example: the first pass sees 0x4 and sets the listener. A setView afterwards yields 0x1, and
    // masking with 0x4 gives 0, so the pass skips it and the existing listener stays.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView1.setOnClickListener(mCallback41);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // view
    com.almezo.android.modules.account.AccountFragment view = mView;
    // view != null
    boolean viewJavaLangObjectNull = false;
    // view
    com.almezo.android.modules.account.AccountFragment androidDatabindingViewDataBindingSafeUnboxViewModulesAccountAccountFragment = null;



    viewJavaLangObjectNull = (view) != (null);
    // A click with no fragment bound is ignored.
    if (viewJavaLangObjectNull) {




      androidDatabindingViewDataBindingSafeUnboxViewModulesAccountAccountFragment = view;

      androidDatabindingViewDataBindingSafeUnboxViewModulesAccountAccountFragment.sendCoupon();
    }
  }
  // Listeners
  private final android.view.View.OnClickListener mCallback41;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): view
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
