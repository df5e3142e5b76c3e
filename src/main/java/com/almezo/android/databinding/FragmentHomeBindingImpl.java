/*
 * Concrete binding for the default fragment_home layout. The constructor collects fifteen views
 * into a slot array, passes thirteen of them to the parent in field order and keeps the root
 * ScrollView and a LinearLayout for itself. Three click listeners with source ids 1, 2 and 3 are
 * created once and attached in executeBindings when invalidateAll's bit 0x4 is set. They go to
 * ivVpnStatusGhost, tvConnect and the LinearLayout. Every click reaches _internalCallbackOnClick,
 * which switches on the source id and calls statusIconClicked, connectClick or openServersDialog
 * on the HomeFragment bound at that moment.
 */
package com.almezo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almezo.android.R;

/**
 * Default home binding; the status icon, the connect button and the server row forward clicks by
 * source id 1 to 3 to the bound screen.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.almezo.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 4 to 14. The constructor's casts take slots 0 to 3 as the root
    // ScrollView, ivVpnStatusGhost, tvConnect and the clickable LinearLayout.
    sViewsWithIds.put(R.id.tv_status, 4);
    sViewsWithIds.put(R.id.iv_pulse, 5);
    sViewsWithIds.put(R.id.iv_status_circle, 6);
    sViewsWithIds.put(R.id.vpn_loading, 7);
    sViewsWithIds.put(R.id.cl_consumption, 8);
    sViewsWithIds.put(R.id.tv_duration, 9);
    sViewsWithIds.put(R.id.tv_byte_in, 10);
    sViewsWithIds.put(R.id.tv_byte_out, 11);
    sViewsWithIds.put(R.id.tv_ip_adresse, 12);
    sViewsWithIds.put(R.id.iv_selected_server, 13);
    sViewsWithIds.put(R.id.tv_selected_server, 14);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView3;

  public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots, indices 0 to 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast takes one slot for the parameter in that position; for example, bindings[8]
    // becomes clConsumption and bindings[1] becomes ivVpnStatusGhost. Swapping two slots would
    // misassign views or fail the cast.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[4]
        , (com.github.ybq.android.spinkit.SpinKitView) bindings[7]
        );
    // Reads the field that the super constructor has just set; tags are cleared on the four views
    // taken from slots 0 to 3.
    this.ivVpnStatusGhost.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.tvConnect.setTag(null);
    // Stores this binding on the root so that a later bind on that root can find it.
    setRootTag(root);
    // listeners
    mCallback34 = new com.almezo.android.generated.callback.OnClickListener(this, 1);
    // Source id 2 routes to connectClick and id 3 to openServersDialog; id 1 routes to
    // statusIconClicked.
    mCallback35 = new com.almezo.android.generated.callback.OnClickListener(this, 2);
    mCallback36 = new com.almezo.android.generated.callback.OnClickListener(this, 3);
    // All three listeners exist before the first rebind, which attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial all-ones value, so only bit 0x4 remains, and that is the bit
        // executeBindings acts on.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Bit 0x1 left by setView also counts as pending, though executeBindings binds nothing for
        // it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Id 1 means view and id 2 means viewModel; other ids change nothing and return false. A value
    // of the wrong class throws ClassCastException at the cast.
    boolean variableSet = true;
    // 1: view, 2: viewModel
    if (1 == variableId) {
      setView((com.almezo.android.modules.home.HomeFragment) variable);
    }
    else if (2 == variableId) {
      setViewModel((com.almezo.android.modules.home.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.almezo.android.modules.home.HomeFragment View) {
    this.mView = View;
    synchronized(this) {
      // Sets bit 0x1, notifies observers of property 1 and schedules a rebind. Listeners that are
      // already attached see the new view on their next click, because they read mView at that
      // time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.almezo.android.modules.home.HomeViewModel ViewModel) {
    // Only stores the reference; it sets no flag and sends no notification or rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and cleared under one lock, so bits that a concurrent setter adds stay
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.almezo.android.modules.home.HomeFragment view = mView;
    if ((dirtyFlags & 0x4L) != 0) {

      // Listeners are not attached in declaration order: mCallback35 (id 2) goes on tvConnect and
      // mCallback36 (id 3) on the LinearLayout.
      this.ivVpnStatusGhost.setOnClickListener(mCallback34);
      this.mboundView3.setOnClickListener(mCallback36);
      this.tvConnect.setOnClickListener(mCallback35);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Example: a tap on tvConnect carries source id 2 and reaches case 2, which calls
    // connectClick. An id outside 1 to 3 matches no case and does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // view
        com.almezo.android.modules.home.HomeFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.almezo.android.modules.home.HomeFragment androidDatabindingViewDataBindingSafeUnboxViewModulesHomeHomeFragment = null;



        // Tested on a local copy of mView, so the check and the call see one reference even if
        // setView runs in between; with no view bound, the tap is dropped.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




          androidDatabindingViewDataBindingSafeUnboxViewModulesHomeHomeFragment = view;

          // Reached by a tap on ivVpnStatusGhost.
          androidDatabindingViewDataBindingSafeUnboxViewModulesHomeHomeFragment.statusIconClicked();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // view
        com.almezo.android.modules.home.HomeFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.almezo.android.modules.home.HomeFragment androidDatabindingViewDataBindingSafeUnboxViewModulesHomeHomeFragment = null;



        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




          androidDatabindingViewDataBindingSafeUnboxViewModulesHomeHomeFragment = view;

          // Reached by a tap on tvConnect.
          androidDatabindingViewDataBindingSafeUnboxViewModulesHomeHomeFragment.connectClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // view
        com.almezo.android.modules.home.HomeFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.almezo.android.modules.home.HomeFragment androidDatabindingViewDataBindingSafeUnboxViewModulesHomeHomeFragment = null;



        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




          androidDatabindingViewDataBindingSafeUnboxViewModulesHomeHomeFragment = view;

          // Reached by a tap on the LinearLayout from slot 3.
          androidDatabindingViewDataBindingSafeUnboxViewModulesHomeHomeFragment.openServersDialog();
        }
        break;
      }
    }
  }
  // Listeners
  private final android.view.View.OnClickListener mCallback34;
  private final android.view.View.OnClickListener mCallback35;
  private final android.view.View.OnClickListener mCallback36;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): view
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
