/*
 * Defines the main activity's binding API. It holds public handles to the drawer ImageView and to
 * the FrameLayout used as the fragment container, plus bindable slots for the activity and its
 * view model. The concrete subclass supplies the setters for those slots. Every static inflate and
 * bind overload ends in the library's inflateInternal or bind call with R.layout.activity_main,
 * and the library chooses the concrete class to instantiate.
 */
package com.almezo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almezo.android.R;
import com.almezo.android.modules.main.MainActivity;
import com.almezo.android.modules.main.MainViewModel;

/**
 * Binding for the main activity layout: the drawer icon and the fragment container.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icDrawer;

  @NonNull
  public final FrameLayout mainFragmentContainer;

  @Bindable
  protected MainActivity mView;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Both views arrive already looked up by the subclass, in this parameter order. _localFieldCount
   * is 0 in the shown subclass because it observes no fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icDrawer, FrameLayout mainFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icDrawer = icDrawer;
    this.mainFragmentContainer = mainFragmentContainer;
  }

  public abstract void setView(@Nullable MainActivity view);

  @Nullable
  public MainActivity getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component currently held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller must attach the
    // returned root view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent container, so the root gets no parent layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_main layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
