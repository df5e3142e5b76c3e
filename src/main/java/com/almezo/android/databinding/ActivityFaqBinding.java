/*
 * Defines the FAQ binding API that callers use. It holds a public handle to the list view and two
 * bindable slots, one for the activity and one for its view model, and the concrete subclasses
 * supply the setters for those slots. Every static inflate and bind overload ends in the library's
 * inflateInternal or bind call with R.layout.activity_faq. The library then decides which concrete
 * binding class to build for that layout.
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
import com.almezo.android.modules.faq.FaqActivity;
import com.almezo.android.modules.faq.FaqViewModel;

/**
 * Binding for the FAQ layout; both layout variants fill the same field.
 */
public abstract class ActivityFaqBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFaq;

  @Bindable
  protected FaqActivity mView;

  @Bindable
  protected FaqViewModel mViewModel;

  /**
   * Subclasses look up the list view first and pass it in here. _localFieldCount is how many
   * observable fields the subclass watches, and it is 0 for both FAQ subclasses.
   */
  protected ActivityFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFaq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFaq = rvFaq;
  }

  public abstract void setView(@Nullable FaqActivity view);

  @Nullable
  public FaqActivity getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable FaqViewModel viewModel);

  @Nullable
  public FaqViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds at the moment of the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, null, false, component);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_faq layout.
    return (ActivityFaqBinding)bind(component, view, R.layout.activity_faq);
  }
}
