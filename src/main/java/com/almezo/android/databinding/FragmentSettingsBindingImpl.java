/*
 * Binds the settings layout to a SettingsFragment by turning seven tappable views into click
 * handlers. The constructor maps the inflated tree into a 14-slot array, passes thirteen views to
 * the base constructor in its field order and builds seven listeners numbered 1 to 7. A
 * synchronized dirty-flag word drives binding: invalidateAll sets 0x4, and the next
 * executeBindings attaches each listener to its view. A tap lands in _internalCallbackOnClick,
 * which switches on the listener's number, reads mView at that moment and calls the matching
 * fragment method, or for sharing a method on the fragment's activity, doing nothing while the
 * needed object is null.
 */
package com.almezo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almezo.android.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.almezo.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 0 to 7 hold the root and the seven tappable views, which carry binding tags; the six
    // views reachable only by id take slots 8 to 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_header, 8);
    sViewsWithIds.put(R.id.ll_notification, 9);
    sViewsWithIds.put(R.id.sw_notif, 10);
    sViewsWithIds.put(R.id.ll_auto_connect, 11);
    sViewsWithIds.put(R.id.sw_auto_connect, 12);
    sViewsWithIds.put(R.id.tv_language, 13);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array size and must be one more than the highest slot, 13 for tvLanguage.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's alphabetical order, so slot numbers jump: llAboutUs
    // is slot 7, llAutoConnect 11, llHelpCenter 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.Switch) bindings[12]
        , (android.widget.Switch) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        );
    // Clears tags only on the seven tappable views and the root; the id-only views at slots 8 to
    // 13 are left untouched.
    this.ivHeader.setTag(null);
    this.llAboutUs.setTag(null);
    this.llHelpCenter.setTag(null);
    this.llLanguage.setTag(null);
    this.llPrivacyPolicy.setTag(null);
    this.llShareToFriends.setTag(null);
    this.llTermsOfUse.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so the library can find it from the view.
    setRootTag(root);
    // listeners
    mCallback14 = new com.almezo.android.generated.callback.OnClickListener(this, 6);
    mCallback15 = new com.almezo.android.generated.callback.OnClickListener(this, 7);
    mCallback12 = new com.almezo.android.generated.callback.OnClickListener(this, 4);
    mCallback13 = new com.almezo.android.generated.callback.OnClickListener(this, 5);
    mCallback10 = new com.almezo.android.generated.callback.OnClickListener(this, 2);
    mCallback11 = new com.almezo.android.generated.callback.OnClickListener(this, 3);
    mCallback9 = new com.almezo.android.generated.callback.OnClickListener(this, 1);
    // Replaces the all-ones initial word with 0x4 and requests the pass that attaches the
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR drops a pending 0x1; executeBindings tests only 0x4, so
        // nothing depends on that bit.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including 0x1 left by setView, counts as pending until executeBindings
        // clears the word.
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
      setView((com.almezo.android.modules.settings.SettingsFragment) variable);
    }
    else if (2 == variableId) {
      setViewModel((com.almezo.android.modules.settings.SettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.almezo.android.modules.settings.SettingsFragment View) {
    this.mView = View;
    synchronized(this) {
      // Marks bit 0x1 and asks for a rebind, but executeBindings acts only on 0x4, so a new
      // fragment takes effect when a later tap reads mView.
      mDirtyFlags |= 0x1L;
    }
    // 1 is the property id of the view variable, matching setVariable.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.almezo.android.modules.settings.SettingsViewModel ViewModel) {
    // Stores the view model without touching the flags; neither executeBindings nor any click case
    // reads it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base was given zero local fields, so there is never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so a setter running during this pass marks the word
      // again for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.almezo.android.modules.settings.SettingsFragment view = mView;
    // Bit 0x4 comes only from invalidateAll, so this runs on the first pass after construction and
    // after each later invalidateAll, re-attaching the same listener objects.
    if ((dirtyFlags & 0x4L) != 0) {

      this.ivHeader.setOnClickListener(mCallback9);
      this.llAboutUs.setOnClickListener(mCallback15);
      this.llHelpCenter.setOnClickListener(mCallback11);
      this.llLanguage.setOnClickListener(mCallback10);
      this.llPrivacyPolicy.setOnClickListener(mCallback12);
      this.llShareToFriends.setOnClickListener(mCallback14);
      this.llTermsOfUse.setOnClickListener(mCallback13);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case re-reads mView so it uses the fragment current at tap time; an id outside 1 to 7
    // matches no case and has no effect.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // view
        com.almezo.android.modules.settings.SettingsFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.almezo.android.modules.settings.SettingsFragment androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment = null;



        // A tap before setView, or after the fragment is set to null, is ignored rather than
        // throwing.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




          androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment = view;

          // Case 1, the header image, calls addTaps on the fragment.
          androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment.addTaps();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // view
        com.almezo.android.modules.settings.SettingsFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.almezo.android.modules.settings.SettingsFragment androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment = null;



        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




          androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment = view;

          // Case 2, the language row, opens the fragment's language dialog.
          androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment.openLanguageDialog();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // view
        com.almezo.android.modules.settings.SettingsFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.almezo.android.modules.settings.SettingsFragment androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment = null;



        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




          androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment = view;

          // Case 3, the help-center row, passes the literal route name and true to the fragment's
          // navigate.
          androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment.navigate("FAQ_ACTIVITY", true);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // view
        com.almezo.android.modules.settings.SettingsFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.almezo.android.modules.settings.SettingsFragment androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment = null;



        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




          androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment = view;

          // Case 4, the privacy-policy row.
          androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment.openPrivacyPolicy();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // view
        com.almezo.android.modules.settings.SettingsFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.almezo.android.modules.settings.SettingsFragment androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment = null;



        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




          androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment = view;

          // Case 5, the terms-of-use row.
          androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment.openTermsofUse();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        // view.getActivity_2()
        com.almezo.android.modules.main.MainActivity viewGetActivity = null;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view.getActivity_2()
        com.almezo.android.modules.main.MainActivity androidDatabindingViewDataBindingSafeUnboxViewGetActivity = null;
        // view.getActivity_2() != null
        boolean androidDatabindingViewDataBindingSafeUnboxViewViewGetActivityJavaLangObjectNull = false;
        // view
        com.almezo.android.modules.settings.SettingsFragment view = mView;



        // Case 6, the share row, needs both the fragment and the MainActivity it returns from
        // getActivity_2 to be non-null before shareContent runs on the activity.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




          viewGetActivity = view.getActivity_2();

          androidDatabindingViewDataBindingSafeUnboxViewGetActivity = viewGetActivity;
          // getActivity_2 may return null, so this second check keeps a tap from throwing when no
          // activity is available.
          androidDatabindingViewDataBindingSafeUnboxViewViewGetActivityJavaLangObjectNull = (androidDatabindingViewDataBindingSafeUnboxViewGetActivity) != (null);
          if (androidDatabindingViewDataBindingSafeUnboxViewViewGetActivityJavaLangObjectNull) {





            androidDatabindingViewDataBindingSafeUnboxViewGetActivity.shareContent();
          }
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        // view
        com.almezo.android.modules.settings.SettingsFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.almezo.android.modules.settings.SettingsFragment androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment = null;



        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




          androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment = view;

          // Case 7, the about-us row, opens the about page through the fragment.
          androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment.openAboutUs();
        }
        break;
      }
    }
  }
  // Listeners
  private final android.view.View.OnClickListener mCallback14;
  private final android.view.View.OnClickListener mCallback15;
  private final android.view.View.OnClickListener mCallback12;
  private final android.view.View.OnClickListener mCallback13;
  private final android.view.View.OnClickListener mCallback10;
  private final android.view.View.OnClickListener mCallback11;
  private final android.view.View.OnClickListener mCallback9;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): view
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
