/*
 * Exposes the speed-test layout's start button and its two bound variables, and builds instances
 * from R.layout.fragment_speed_test. The inflate overloads create a fresh tree, while bind wraps
 * one that is already inflated. The overloads without a component forward DataBindingUtil's
 * default component to the deprecated variants that do the work. The subclass supplies the
 * setters, and the getters return the protected fields those setters write.
 */
package com.almezo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almezo.android.R;
import com.almezo.android.modules.speed_test.SpeedTestFragment;
import com.almezo.android.modules.speed_test.SpeedTestViewModel;

/**
 * Binding for the speed-test layout; its start button calls the bound screen's startTest.
 */
public abstract class FragmentSpeedTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStartTest;

  /**
   * The start button's handler reads this field at click time, not when bindings run, so replacing
   * it changes the click target without a rebind.
   */
  @Bindable
  protected SpeedTestFragment mView;

  @Bindable
  protected SpeedTestViewModel mViewModel;

  protected FragmentSpeedTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStartTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStartTest = tvStartTest;
  }

  public abstract void setView(@Nullable SpeedTestFragment view);

  @Nullable
  public SpeedTestFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable SpeedTestViewModel viewModel);

  @Nullable
  public SpeedTestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout parameters for the new tree; passing attachToRoot true also adds
    // the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpeedTestBinding>inflateInternal(inflater, R.layout.fragment_speed_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout attributes get no parameters and the
    // caller must attach the root view itself.
    return ViewDataBinding.<FragmentSpeedTestBinding>inflateInternal(inflater, R.layout.fragment_speed_test, null, false, component);
  }

  @NonNull
  public static FragmentSpeedTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeedTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSpeedTestBinding)bind(component, view, R.layout.fragment_speed_test);
  }
}
