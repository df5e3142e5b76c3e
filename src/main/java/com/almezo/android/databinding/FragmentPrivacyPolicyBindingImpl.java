/*
 * Binds the privacy-policy layout to a PrivacyFragment by turning three text views into click
 * handlers. The constructor walks the inflated tree once into a ten-slot array, hands six
 * id-bearing views to the base class and keeps the four tagged views privately. A dirty-flag word
 * guarded by synchronized(this) drives binding: invalidateAll sets bit 0x4, and the following
 * executeBindings, seeing that bit, attaches the three listeners. Each tap calls
 * _internalCallbackOnClick with the listener's number, which reads mView right then and forwards
 * to the fragment only when one is set.
 */
package com.almezo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almezo.android.R;

public class FragmentPrivacyPolicyBindingImpl extends FragmentPrivacyPolicyBinding implements com.almezo.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps layout ids of views that have no binding expression to their slot in the bindings
    // array; slots 0 to 3 belong to the tagged views, so these take 4 to 9, ten slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_privacy_header, 4);
    sViewsWithIds.put(R.id.iv_noy_icon, 5);
    sViewsWithIds.put(R.id.tv_privacy_first, 6);
    sViewsWithIds.put(R.id.tv_privacy_body, 7);
    sViewsWithIds.put(R.id.ll_checkBox, 8);
    sViewsWithIds.put(R.id.cb_privacy, 9);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  /**
   * The three text views at slots 1 to 3 have no public field; this binding keeps them only to
   * attach click listeners.
   */
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public FragmentPrivacyPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 10 given to mapBindings is the array size and must exceed every slot used, the highest
    // being 9 for cbPrivacy.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentPrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observable is tracked. The casts follow the base
    // constructor's parameter order, not slot order, so slot numbers jump from 9 to 5 to 8.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[9]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the layout tag the library used to find this view during mapping, leaving the tag
    // free for other use.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    // Stores this binding on the root view so the library can find it from the view later, as
    // DataBindingUtil.getBinding does.
    setRootTag(root);
    // listeners
    mCallback32 = new com.almezo.android.generated.callback.OnClickListener(this, 2);
    mCallback33 = new com.almezo.android.generated.callback.OnClickListener(this, 3);
    mCallback31 = new com.almezo.android.generated.callback.OnClickListener(this, 1);
    // Replaces the all-ones initial flag word with 0x4 and schedules the first pass, which
    // attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assignment rather than OR drops any pending 0x1 from setView; nothing is lost because
    // executeBindings acts only on 0x4.
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings clears the word, and again after
        // each setView or invalidateAll.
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
      setView((com.almezo.android.modules.privacy.PrivacyFragment) variable);
    }
    else if (2 == variableId) {
      setViewModel((com.almezo.android.modules.privacy.PrivacyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.almezo.android.modules.privacy.PrivacyFragment View) {
    this.mView = View;
    synchronized(this) {
      // Bit 0x1 marks the view variable, but executeBindings tests only 0x4, so a new fragment
      // takes effect through the click handlers reading mView rather than through any view update.
      mDirtyFlags |= 0x1L;
    }
    // Property id 1 matches the view variable id used in setVariable.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.almezo.android.modules.privacy.PrivacyViewModel ViewModel) {
    // Only stores the value: no flag is set and no rebind is requested, and neither
    // executeBindings nor any click case reads it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since with zero local fields there is no observed object to report a change
    // for.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the word under the lock lets a setter that runs during this pass mark
      // work for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.almezo.android.modules.privacy.PrivacyFragment view = mView;
    // Bit 0x4 is set only by invalidateAll, so listeners are attached on the first pass after
    // construction and again after any later invalidateAll, reusing the same listener objects.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView1.setOnClickListener(mCallback31);
      this.mboundView2.setOnClickListener(mCallback32);
      this.mboundView3.setOnClickListener(mCallback33);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the number given to the listener in the constructor; an id outside 1 to 3
    // matches no case and does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // view
        com.almezo.android.modules.privacy.PrivacyFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.almezo.android.modules.privacy.PrivacyFragment androidDatabindingViewDataBindingSafeUnboxViewModulesPrivacyPrivacyFragment = null;



        // Reading mView into a local once keeps a concurrent setView from nulling it between this
        // check and the call; a tap before setView is ignored rather than throwing.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




          androidDatabindingViewDataBindingSafeUnboxViewModulesPrivacyPrivacyFragment = view;

          androidDatabindingViewDataBindingSafeUnboxViewModulesPrivacyPrivacyFragment.openTermsofUse();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // view
        com.almezo.android.modules.privacy.PrivacyFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.almezo.android.modules.privacy.PrivacyFragment androidDatabindingViewDataBindingSafeUnboxViewModulesPrivacyPrivacyFragment = null;



        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




          androidDatabindingViewDataBindingSafeUnboxViewModulesPrivacyPrivacyFragment = view;

          // Case 2, wired to the second text view, opens the privacy policy through the fragment.
          androidDatabindingViewDataBindingSafeUnboxViewModulesPrivacyPrivacyFragment.openPrivacyPolicy();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // view
        com.almezo.android.modules.privacy.PrivacyFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.almezo.android.modules.privacy.PrivacyFragment androidDatabindingViewDataBindingSafeUnboxViewModulesPrivacyPrivacyFragment = null;



        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




          androidDatabindingViewDataBindingSafeUnboxViewModulesPrivacyPrivacyFragment = view;

          // Case 3, wired to the third text view, forwards the agreement tap to the fragment.
          androidDatabindingViewDataBindingSafeUnboxViewModulesPrivacyPrivacyFragment.onAgreeCLicked();
        }
        break;
      }
    }
  }
  // Listeners
  private final android.view.View.OnClickListener mCallback32;
  private final android.view.View.OnClickListener mCallback33;
  private final android.view.View.OnClickListener mCallback31;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): view
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
