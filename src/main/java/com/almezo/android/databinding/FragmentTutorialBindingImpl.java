/*
 * Maps the tutorial tree into eight slots and routes the next button's clicks to the bound screen.
 * The public constructor builds the slots: the root layout at 0, the button at 1, and the pager
 * and v1 to v5 at 2 through 7 by id. The private constructor hands these to the superclass,
 * creates the click callback and marks all bindings dirty. The first executeBindings installs the
 * callback, later calls to setView only flag bit 0x1, and the callback reads the current screen
 * when clicked.
 */
package com.almezo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almezo.android.R;

/**
 * Tutorial binding; the next button forwards its click by source id 1 to the bound screen.
 */
public class FragmentTutorialBindingImpl extends FragmentTutorialBinding implements com.almezo.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 1 is the next button, which has a click binding; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    // Each value is the slot index in the bindings array; these six views are located by id rather
    // than by binding tag.
    sViewsWithIds.put(R.id.vp_tutorial, 2);
    sViewsWithIds.put(R.id.v_1, 3);
    sViewsWithIds.put(R.id.v_2, 4);
    sViewsWithIds.put(R.id.v_3, 5);
    sViewsWithIds.put(R.id.v_4, 6);
    sViewsWithIds.put(R.id.v_5, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 for the root, 1 for the button, 2 for the pager and 3 to 7 for v1 to v5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The super constructor takes the button, then v1 to v5, then the pager, so slot 2 is passed
    // last.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvNext.setTag(null);
    setRootTag(root);
    // listeners
    mCallback17 = new com.almezo.android.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the bit executeBindings needs before it sets the click listener.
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
      setView((com.almezo.android.modules.tutorial.TutorialFragment) variable);
    }
    else if (2 == variableId) {
      setViewModel((com.almezo.android.modules.tutorial.TutorialViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.almezo.android.modules.tutorial.TutorialFragment View) {
    this.mView = View;
    synchronized(this) {
      // Bit 0x1 alone does not reinstall the listener, so the rebind finds nothing to do; the new
      // screen is still used on the next click, since the handler reads mView then.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.almezo.android.modules.tutorial.TutorialViewModel ViewModel) {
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
    com.almezo.android.modules.tutorial.TutorialFragment view = mView;
    // True after any invalidateAll: for example, flags of 0x5 from construction followed by
    // setView still pass, because bit 0x4 is part of them.
    if ((dirtyFlags & 0x4L) != 0) {

      this.tvNext.setOnClickListener(mCallback17);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // view
    com.almezo.android.modules.tutorial.TutorialFragment view = mView;
    // view != null
    boolean viewJavaLangObjectNull = false;



    // With no screen set the click is dropped; otherwise nextFragmentCLick runs on the instance
    // read at click time.
    viewJavaLangObjectNull = (view) != (null);
    if (viewJavaLangObjectNull) {



      view.nextFragmentCLick();
    }
  }
  // Listeners
  private final android.view.View.OnClickListener mCallback17;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): view
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
