/*
 * Defines the account screen's binding API. It holds public handles to seven views (one ImageView,
 * two LinearLayouts and four TextViews) plus bindable slots for the fragment and its view model,
 * with setters left to the concrete subclasses. The constructor only stores views the subclass has
 * already looked up. Every static inflate and bind overload ends in the library's inflateInternal
 * or bind call with R.layout.fragment_account, and the library chooses which concrete binding to
 * build.
 */
package com.almezo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almezo.android.R;
import com.almezo.android.modules.account.AccountFragment;
import com.almezo.android.modules.account.AccountViewModel;

/**
 * Binding for the account layout; both layout variants fill the same fields.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final LinearLayout llPlanEndDate;

  @NonNull
  public final LinearLayout llPlanType;

  @NonNull
  public final TextView tvDataConsumption;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvUniqueId;

  @Bindable
  protected AccountFragment mView;

  @Bindable
  protected AccountViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order, not slot order. Both subclasses pass bindings[3],
   * [6], [4], [8], [7], [5] and [2] in that sequence. Reordering either side would swap two views
   * of the same type without any compile error.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlan, LinearLayout llPlanEndDate, LinearLayout llPlanType,
      TextView tvDataConsumption, TextView tvEndDate, TextView tvPlan, TextView tvUniqueId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlan = ivPlan;
    this.llPlanEndDate = llPlanEndDate;
    this.llPlanType = llPlanType;
    this.tvDataConsumption = tvDataConsumption;
    this.tvEndDate = tvEndDate;
    this.tvPlan = tvPlan;
    this.tvUniqueId = tvUniqueId;
  }

  public abstract void setView(@Nullable AccountFragment view);

  @Nullable
  public AccountFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component DataBindingUtil holds at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller attaches the
    // returned root.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent container is given, so no parent layout parameters apply.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_account layout.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
