/*
 * Builds the splash binding over a tree with a single mapped slot, the root FrameLayout. The
 * public constructor maps that one slot, and the private constructor stores it, clears its tag,
 * tags the root and marks everything dirty, which schedules a rebind. The setters only store their
 * values and executeBindings merely takes and clears the dirty bits, so a rebind changes no view.
 */
package com.almezo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almezo.android.R;

/**
 * Splash binding; nothing is mapped or bound.
 */
public class FragmentSplashBindingImpl extends FragmentSplashBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentSplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot because only the root is mapped; a root of any other type fails the FrameLayout
    // cast in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Leaves 0x4 as the only pending bit, so hasPendingBindings reports true until
        // executeBindings clears it.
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
      setView((com.almezo.android.modules.splash.SplashFragment) variable);
    }
    else if (2 == variableId) {
      setViewModel((com.almezo.android.modules.splash.SplashViewModel) variable);
    }
    else {
      // Any id other than 1 or 2 is refused and reported as false.
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.almezo.android.modules.splash.SplashFragment View) {
    // The value is only stored; no dirty bit is set and no rebind follows.
    this.mView = View;
  }

  public void setViewModel(@Nullable com.almezo.android.modules.splash.SplashViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields were registered (the count passed up is 0), so there is nothing to react
    // to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing every bit makes hasPendingBindings false until the next invalidateAll.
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
