/*
 * Exposes the tutorial layout's next button, the views v1 to v5 and the ViewPager2, along with the
 * two bound variables, and builds instances from R.layout.fragment_tutorial. The subclass passes
 * the mapped views to the constructor, which stores each one in a public final field. The subclass
 * also implements the setters that write the protected variables. The inflate overloads create a
 * new tree and bind wraps an existing one, and those without a component forward DataBindingUtil's
 * default component to the deprecated variants.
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
import androidx.viewpager2.widget.ViewPager2;

import com.almezo.android.R;
import com.almezo.android.modules.tutorial.TutorialFragment;
import com.almezo.android.modules.tutorial.TutorialViewModel;

/**
 * Binding for the tutorial layout: the pager, its five page dots and the next button.
 */
public abstract class FragmentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNext;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  @NonNull
  public final ViewPager2 vpTutorial;

  /**
   * The next button calls nextFragmentCLick on this screen; while it is null, clicks do nothing.
   */
  @Bindable
  protected TutorialFragment mView;

  /**
   * Only stored by the subclass's setter; no binding or click handler reads it.
   */
  @Bindable
  protected TutorialViewModel mViewModel;

  /**
   * The arguments follow field-name order, not slot order, so the subclass reorders its slots to
   * match.
   */
  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNext, View v1, View v2, View v3, View v4, View v5, ViewPager2 vpTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNext = tvNext;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.vpTutorial = vpTutorial;
  }

  public abstract void setView(@Nullable TutorialFragment view);

  @Nullable
  public TutorialFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable TutorialViewModel viewModel);

  @Nullable
  public TutorialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout parameters for the new tree; passing attachToRoot true also adds
    // the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
  }
}
