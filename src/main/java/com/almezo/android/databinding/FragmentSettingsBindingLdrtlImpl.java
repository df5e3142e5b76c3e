/*
 * Binds the settings contract to a tree with a different slot arrangement, in which the share row
 * is found by id rather than by binding tag. The constructor maps 14 slots, hands thirteen views
 * to the base class and builds six listeners numbered 1 to 6. invalidateAll sets dirty bit 0x4 and
 * the next executeBindings attaches them. A tap reaches _internalCallbackOnClick, which reads
 * mView at that moment and calls the matching SettingsFragment method when one is set.
 * llShareToFriends receives no listener here, so a tap on it triggers nothing from this binding.
 */
package com.almezo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almezo.android.R;

public class FragmentSettingsBindingLdrtlImpl extends FragmentSettingsBinding implements com.almezo.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 0 to 6 are the root and six tagged views; the seven id-only views, now including the
    // share row, fill 7 to 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_header, 7);
    sViewsWithIds.put(R.id.ll_notification, 8);
    sViewsWithIds.put(R.id.sw_notif, 9);
    sViewsWithIds.put(R.id.ll_auto_connect, 10);
    sViewsWithIds.put(R.id.sw_auto_connect, 11);
    sViewsWithIds.put(R.id.tv_language, 12);
    sViewsWithIds.put(R.id.ll_share_to_friends, 13);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentSettingsBindingLdrtlImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots cover indexes 0 to 13, with the share row at 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentSettingsBindingLdrtlImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base's alphabetical parameter order; in this arrangement llAboutUs is slot
    // 6, llShareToFriends 13 and tvHeader 7.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.Switch) bindings[11]
        , (android.widget.Switch) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[12]
        );
    // llShareToFriends is left out here, as are the other id-only views.
    this.ivHeader.setTag(null);
    this.llAboutUs.setTag(null);
    this.llHelpCenter.setTag(null);
    this.llLanguage.setTag(null);
    this.llPrivacyPolicy.setTag(null);
    this.llTermsOfUse.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new com.almezo.android.generated.callback.OnClickListener(this, 5);
    mCallback8 = new com.almezo.android.generated.callback.OnClickListener(this, 6);
    mCallback5 = new com.almezo.android.generated.callback.OnClickListener(this, 3);
    mCallback6 = new com.almezo.android.generated.callback.OnClickListener(this, 4);
    mCallback3 = new com.almezo.android.generated.callback.OnClickListener(this, 1);
    mCallback4 = new com.almezo.android.generated.callback.OnClickListener(this, 2);
    // Moves the word from all ones to 0x4 and requests the first pass, which attaches the six
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrite rather than OR; a pending 0x1 is dropped, which changes nothing because only
        // 0x4 triggers work.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending until executeBindings clears the word.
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
      // Bit 0x1 records the new fragment, but only 0x4 drives executeBindings, so the change shows
      // when a later tap reads mView.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.almezo.android.modules.settings.SettingsViewModel ViewModel) {
    // Only stores the view model; no flag is set, and nothing in this class reads it back except
    // getViewModel.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields were declared, so no observed change ever arrives.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock so concurrent setters mark work for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.almezo.android.modules.settings.SettingsFragment view = mView;
    // Only six views get listeners in this block; the share row is absent.
    if ((dirtyFlags & 0x4L) != 0) {

      this.ivHeader.setOnClickListener(mCallback3);
      this.llAboutUs.setOnClickListener(mCallback8);
      this.llHelpCenter.setOnClickListener(mCallback5);
      this.llLanguage.setOnClickListener(mCallback4);
      this.llPrivacyPolicy.setOnClickListener(mCallback6);
      this.llTermsOfUse.setOnClickListener(mCallback7);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The id is the number given to the listener; anything outside 1 to 6 does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // view
        com.almezo.android.modules.settings.SettingsFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.almezo.android.modules.settings.SettingsFragment androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment = null;



        // mView is read once into a local, and a tap with no fragment set is ignored.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




          androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment = view;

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

          // Case 3, the help-center row, calls navigate with the literal route name and true.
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
        // view
        com.almezo.android.modules.settings.SettingsFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.almezo.android.modules.settings.SettingsFragment androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment = null;



        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




          androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment = view;

          // Case 6 is the about-us row here, where the other settings binding uses 7 for it.
          androidDatabindingViewDataBindingSafeUnboxViewModulesSettingsSettingsFragment.openAboutUs();
        }
        break;
      }
    }
  }
  // Listeners
  private final android.view.View.OnClickListener mCallback7;
  private final android.view.View.OnClickListener mCallback8;
  private final android.view.View.OnClickListener mCallback5;
  private final android.view.View.OnClickListener mCallback6;
  private final android.view.View.OnClickListener mCallback3;
  private final android.view.View.OnClickListener mCallback4;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): view
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
