/*
 * Holds typed references to the three counter TextViews of the fragment_defender layout and to the
 * bindable screen and view-model variables. Static factories either inflate that layout or attach
 * to a root that is already inflated. Overloads without a component forward DataBindingUtil's
 * default component to the overloads that take one, and those call ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.fragment_defender. The getters return whatever the
 * subclass setters last stored.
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
import com.almezo.android.modules.defender.DefenderFragment;
import com.almezo.android.modules.defender.DefenderViewModel;

/**
 * Binding for the defender layout; exposes the three counter views.
 */
public abstract class FragmentDefenderBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the views the subclass passes in.
   */
  @NonNull
  public final TextView tvAttacksValue;

  @NonNull
  public final TextView tvSpyValue;

  @NonNull
  public final TextView tvTrackingValue;

  /**
   * Protected so that the subclass setters can write it directly.
   */
  @Bindable
  protected DefenderFragment mView;

  @Bindable
  protected DefenderViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
   */
  protected FragmentDefenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAttacksValue, TextView tvSpyValue, TextView tvTrackingValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAttacksValue = tvAttacksValue;
    this.tvSpyValue = tvSpyValue;
    this.tvTrackingValue = tvTrackingValue;
  }

  public abstract void setView(@Nullable DefenderFragment view);

  @Nullable
  public DefenderFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable DefenderViewModel viewModel);

  @Nullable
  public DefenderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDefenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDefenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, together with the fragment_defender
    // layout id.
    return ViewDataBinding.<FragmentDefenderBinding>inflateInternal(inflater, R.layout.fragment_defender, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDefenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDefenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is not yet attached anywhere.
    return ViewDataBinding.<FragmentDefenderBinding>inflateInternal(inflater, R.layout.fragment_defender, null, false, component);
  }

  @NonNull
  public static FragmentDefenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDefenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_defender layout.
    return (FragmentDefenderBinding)bind(component, view, R.layout.fragment_defender);
  }
}
