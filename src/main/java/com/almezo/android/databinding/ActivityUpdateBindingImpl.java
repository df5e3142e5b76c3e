/*
 * Binds the update screen's layout and wires its single button to the bound activity. mapBindings
 * finds the root and the button through their layout tags, since no view is looked up by id. The
 * constructor then creates one click listener with this object as its listener and source id 1.
 * The first executeBindings pass, triggered by the 0x4 bit from invalidateAll, attaches that
 * listener. Each click then reads the current mView and calls its openStore method, so replacing
 * the activity through setView needs no new listener.
 */
package com.almezo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityUpdateBindingImpl extends ActivityUpdateBinding implements com.almezo.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is found by id; both slots come from layout tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.Button mboundView1;

  public ActivityUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 for the root and 1 for the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.Button) bindings[1];
    // Clears the layout tag that mapBindings used to find the button.
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.almezo.android.generated.callback.OnClickListener(this, 1);
    // Sets bit 0x4 so the first pass attaches the click listener created just above.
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
    // Returns false for any other id, so the caller knows the variable is not part of this layout.
    if (1 == variableId) {
      setView((com.almezo.android.modules.update.UpdateActivity) variable);
    }
    else if (2 == variableId) {
      setViewModel((com.almezo.android.modules.update.UpdateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.almezo.android.modules.update.UpdateActivity View) {
    this.mView = View;
    synchronized(this) {
      // Bit 0x1 is set under the lock because executeBindings reads and clears the flags under the
      // same lock.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change callbacks for id 1, the id setVariable maps to the view.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.almezo.android.modules.update.UpdateViewModel ViewModel) {
    // Stores the reference only; no flag is set and no rebind is requested.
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
    com.almezo.android.modules.update.UpdateActivity view = mView;
    // Example: after construction the flags are 0x4, so the listener is attached. After a later
    // setView they are 0x1, and 0x1 & 0x4 is 0, so the listener set earlier stays in place.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView1.setOnClickListener(mCallback1);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // view
    com.almezo.android.modules.update.UpdateActivity view = mView;
    // view != null
    boolean viewJavaLangObjectNull = false;
    // view
    com.almezo.android.modules.update.UpdateActivity androidDatabindingViewDataBindingSafeUnboxViewModulesUpdateUpdateActivity = null;



    viewJavaLangObjectNull = (view) != (null);
    // With no activity bound, the click is dropped without any call.
    if (viewJavaLangObjectNull) {




      androidDatabindingViewDataBindingSafeUnboxViewModulesUpdateUpdateActivity = view;

      androidDatabindingViewDataBindingSafeUnboxViewModulesUpdateUpdateActivity.openStore();
    }
  }
  // Listeners
  private final android.view.View.OnClickListener mCallback1;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): view
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
