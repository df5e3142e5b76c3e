/*
 * Concrete binding for fragment_contact. The constructor collects the layout's views into a
 * five-slot array, passes the three EditTexts to the parent and keeps the root LinearLayout and a
 * TextView for itself. Its one binding attaches a click listener with source id 1 to that
 * TextView. Each click returns through _internalCallbackOnClick, which calls sendMessage on the
 * ContactFragment bound at that moment. Dirty flags are read and written only while synchronized
 * on this instance, and executeBindings acts only on bit 0x4, which invalidateAll sets.
 */
package com.almezo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almezo.android.R;

/**
 * Contact binding; the send button forwards its click to the bound screen.
 */
public class FragmentContactBindingImpl extends FragmentContactBinding implements com.almezo.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids 2 to 4 fill the EditText slots; slots 0 and 1 hold the root layout and the clickable
    // TextView, as the constructor's casts show.
    sViewsWithIds.put(R.id.et_name, 2);
    sViewsWithIds.put(R.id.et_subject, 3);
    sViewsWithIds.put(R.id.et_message, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public FragmentContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the slot count, one more than the highest index used (4).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: message comes from slot 4, name from slot 2 and
    // subject from slot 3.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag on each view taken from the array.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root so that a later bind call on that root can find it.
    setRootTag(root);
    // listeners
    mCallback42 = new com.almezo.android.generated.callback.OnClickListener(this, 1);
    // The listener is created before this call, so the first rebind that invalidateAll schedules
    // can attach it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial all-ones value instead of OR-ing into it, leaving only bit 0x4.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including 0x1 from setView, even though executeBindings
        // binds nothing for that bit alone.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Id 1 means view and id 2 means viewModel; any other id changes nothing and returns false. A
    // value of the wrong class throws ClassCastException at the cast.
    boolean variableSet = true;
    // 1: view, 2: viewModel
    if (1 == variableId) {
      setView((com.almezo.android.modules.contact.ContactFragment) variable);
    }
    else if (2 == variableId) {
      setViewModel((com.almezo.android.modules.contact.ContactViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.almezo.android.modules.contact.ContactFragment View) {
    this.mView = View;
    synchronized(this) {
      // Sets bit 0x1, notifies observers of property 1, then schedules a rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.almezo.android.modules.contact.ContactViewModel ViewModel) {
    // Only stores the reference; it sets no flag and requests no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under one lock, so bits that a concurrent setter adds are
      // kept for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.almezo.android.modules.contact.ContactFragment view = mView;
    if ((dirtyFlags & 0x4L) != 0) {

      // Attached once per full invalidation. The listener reads mView at click time, so a later
      // setView needs no rebinding here.
      this.mboundView1.setOnClickListener(mCallback42);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // view
    com.almezo.android.modules.contact.ContactFragment view = mView;
    // view != null
    boolean viewJavaLangObjectNull = false;
    // view
    com.almezo.android.modules.contact.ContactFragment androidDatabindingViewDataBindingSafeUnboxViewModulesContactContactFragment = null;



    // The test uses the local copy of mView, so the check and the call see the same reference;
    // when no view is bound, the click is dropped.
    viewJavaLangObjectNull = (view) != (null);
    if (viewJavaLangObjectNull) {




      androidDatabindingViewDataBindingSafeUnboxViewModulesContactContactFragment = view;

      androidDatabindingViewDataBindingSafeUnboxViewModulesContactContactFragment.sendMessage();
    }
  }
  // Listeners
  private final android.view.View.OnClickListener mCallback42;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): view
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
