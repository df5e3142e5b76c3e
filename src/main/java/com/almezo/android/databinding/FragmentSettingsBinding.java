/*
 * Declares the typed handle for the settings screen: thirteen public view fields, an image, eight
 * row layouts, two switches and two text views, set once by a subclass constructor, plus a
 * bindable SettingsFragment and SettingsViewModel whose setters subclasses supply. Subclasses fill
 * the same fields from their own slot arrangements of the mapped view array, so code holding this
 * type need not know which arrangement was inflated. Every static inflate and bind factory passes
 * R.layout.fragment_settings to the library's inflateInternal or bind.
 */
package com.almezo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almezo.android.R;
import com.almezo.android.modules.settings.SettingsFragment;
import com.almezo.android.modules.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAutoConnect;

  @NonNull
  public final LinearLayout llHelpCenter;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llShareToFriends;

  @NonNull
  public final LinearLayout llTermsOfUse;

  @NonNull
  public final Switch swAutoConnect;

  @NonNull
  public final Switch swNotif;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvLanguage;

  /**
   * Subclass click handlers read this at tap time; until setView is called, taps on the rows do
   * nothing.
   */
  @Bindable
  protected SettingsFragment mView;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Parameters follow the fields' alphabetical order, ivHeader first and tvLanguage last, not the
   * order views appear in the layout, so each subclass must cast its slots to match this order.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeader, LinearLayout llAboutUs, LinearLayout llAutoConnect,
      LinearLayout llHelpCenter, LinearLayout llLanguage, LinearLayout llNotification,
      LinearLayout llPrivacyPolicy, LinearLayout llShareToFriends, LinearLayout llTermsOfUse,
      Switch swAutoConnect, Switch swNotif, TextView tvHeader, TextView tvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.llAboutUs = llAboutUs;
    this.llAutoConnect = llAutoConnect;
    this.llHelpCenter = llHelpCenter;
    this.llLanguage = llLanguage;
    this.llNotification = llNotification;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llShareToFriends = llShareToFriends;
    this.llTermsOfUse = llTermsOfUse;
    this.swAutoConnect = swAutoConnect;
    this.swNotif = swNotif;
    this.tvHeader = tvHeader;
    this.tvLanguage = tvLanguage;
  }

  /**
   * Abstract so each subclass decides how a newly set fragment marks its dirty state and requests
   * a rebind.
   */
  public abstract void setView(@Nullable SettingsFragment view);

  @Nullable
  public SettingsFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false root only lends layout
   * parameters and the caller adds getRoot() itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object here and is handed to the library as is, together with the
   * settings layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no parent layout parameters, leaving the tree detached.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with root null and attachToRoot false.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * Wraps an already inflated settings tree instead of creating one, using the default binding
   * component.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
