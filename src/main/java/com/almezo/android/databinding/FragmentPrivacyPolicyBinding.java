/*
 * Declares the typed handle for the privacy-policy screen: six public view fields filled once by a
 * subclass constructor, plus two bindable variables, a PrivacyFragment and a PrivacyViewModel,
 * whose setters subclasses supply. Every static inflate and bind factory ends in the library's
 * inflateInternal or bind with R.layout.fragment_privacy_policy. A caller either inflates a new
 * tree from that layout or wraps one already inflated, then sets the fragment so taps can reach
 * it.
 */
package com.almezo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almezo.android.R;
import com.almezo.android.modules.privacy.PrivacyFragment;
import com.almezo.android.modules.privacy.PrivacyViewModel;

public abstract class FragmentPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final ImageView ivNoyIcon;

  @NonNull
  public final LinearLayout llCheckBox;

  @NonNull
  public final TextView tvPrivacyBody;

  @NonNull
  public final TextView tvPrivacyFirst;

  @NonNull
  public final TextView tvPrivacyHeader;

  /**
   * Subclass click handlers read this at the moment of each tap, so it may stay null until the
   * fragment calls setView; taps before then do nothing.
   */
  @Bindable
  protected PrivacyFragment mView;

  @Bindable
  protected PrivacyViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches, and the view arguments
   * arrive already cast from the subclass's mapped array in this parameter order.
   */
  protected FragmentPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPrivacy, ImageView ivNoyIcon, LinearLayout llCheckBox, TextView tvPrivacyBody,
      TextView tvPrivacyFirst, TextView tvPrivacyHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPrivacy = cbPrivacy;
    this.ivNoyIcon = ivNoyIcon;
    this.llCheckBox = llCheckBox;
    this.tvPrivacyBody = tvPrivacyBody;
    this.tvPrivacyFirst = tvPrivacyFirst;
    this.tvPrivacyHeader = tvPrivacyHeader;
  }

  public abstract void setView(@Nullable PrivacyFragment view);

  @Nullable
  public PrivacyFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable PrivacyViewModel viewModel);

  @Nullable
  public PrivacyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the root only supplies layout
   * parameters, and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyPolicyBinding>inflateInternal(inflater, R.layout.fragment_privacy_policy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so the root gets no parent layout parameters and stays
   * detached.
   */
  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyPolicyBinding>inflateInternal(inflater, R.layout.fragment_privacy_policy, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating one; the view is expected to come from
   * fragment_privacy_policy, whose layout id is passed along to the library.
   */
  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPrivacyPolicyBinding)bind(component, view, R.layout.fragment_privacy_policy);
  }
}
