/*
 * Holds typed references to the three EditText fields of the fragment_contact layout and to the
 * bindable screen and view-model variables. It also offers static entry points that build a
 * binding, either by inflating that layout or by attaching to a view that is already inflated.
 * Overloads without a component forward DataBindingUtil's default component to the overloads that
 * take one, and those pass R.layout.fragment_contact to ViewDataBinding. Subclasses implement
 * setView and setViewModel, and the getters return whatever those setters last stored.
 */
package com.almezo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almezo.android.R;
import com.almezo.android.modules.contact.ContactFragment;
import com.almezo.android.modules.contact.ContactViewModel;

/**
 * Binding for the contact layout; the three form fields are mapped by id.
 */
public abstract class FragmentContactBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the views the subclass finds for the layout's ids.
   */
  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSubject;

  /**
   * Protected so that subclass setters write it directly; subclass click handlers read it when a
   * click happens.
   */
  @Bindable
  protected ContactFragment mView;

  @Bindable
  protected ContactViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
   * no fields.
   */
  protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMessage, EditText etName, EditText etSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMessage = etMessage;
    this.etName = etName;
    this.etSubject = etSubject;
  }

  public abstract void setView(@Nullable ContactFragment view);

  @Nullable
  public ContactFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable ContactViewModel viewModel);

  @Nullable
  public ContactViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets callers skip the component argument by supplying the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, together with the fragment_contact
    // layout id.
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not yet in any view
    // hierarchy.
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, null, false, component);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_contact layout.
    return (FragmentContactBinding)bind(component, view, R.layout.fragment_contact);
  }
}
