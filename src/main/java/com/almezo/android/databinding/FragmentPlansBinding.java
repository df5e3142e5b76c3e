/*
 * Holds the views and bound variables of the plans layout and offers static ways to build it. The
 * inflate overloads create the view tree from R.layout.fragment_plans, while bind wraps a tree
 * that is already inflated. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which do the work. The subclass fills rvPlans from its mapped
 * view slots and implements the two setters, and the getters return the fields those setters
 * write.
 */
package com.almezo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.almezo.android.R;
import com.almezo.android.modules.plans.PlansFragment;
import com.almezo.android.modules.plans.PlansViewModel;

public abstract class FragmentPlansBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPlans;

  /**
   * Written only by the subclass's setView, so getView returns null until a screen has been set.
   */
  @Bindable
  protected PlansFragment mView;

  @Bindable
  protected PlansViewModel mViewModel;

  protected FragmentPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPlans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPlans = rvPlans;
  }

  public abstract void setView(@Nullable PlansFragment view);

  @Nullable
  public PlansFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable PlansViewModel viewModel);

  @Nullable
  public PlansViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout parameters for the new tree; passing attachToRoot true also adds
    // the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlansBinding>inflateInternal(inflater, R.layout.fragment_plans, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view to a container itself.
    return ViewDataBinding.<FragmentPlansBinding>inflateInternal(inflater, R.layout.fragment_plans, null, false, component);
  }

  @NonNull
  public static FragmentPlansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlansBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlansBinding)bind(component, view, R.layout.fragment_plans);
  }
}
