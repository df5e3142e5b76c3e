/*
 * Holds the side menu's ten mapped views and the bound MainActivity, and builds instances from
 * R.layout.menu_layout. The views are seven DrawerItem entries plus an ImageView, a LinearLayout
 * and a TextView. Unlike the fragment bindings, it has a single variable, view, and no view model.
 * The subclass passes the mapped views in the constructor's parameter order and implements
 * setView, whose value getView returns. The inflate overloads create the tree and bind wraps an
 * existing one, with the overloads without a component forwarding DataBindingUtil's default
 * component to the deprecated variants.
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
import com.almezo.android.modules.main.MainActivity;
import com.almezo.android.utils.views.DrawerItem;

/**
 * Binding for the side menu layout; every field is a clickable item.
 */
public abstract class MenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DrawerItem diContactUs;

  @NonNull
  public final DrawerItem diDefender;

  @NonNull
  public final DrawerItem diHome;

  @NonNull
  public final DrawerItem diRateUs;

  @NonNull
  public final DrawerItem diSettings;

  @NonNull
  public final DrawerItem diShare;

  @NonNull
  public final DrawerItem diSpeedTest;

  @NonNull
  public final ImageView ivProfil;

  @NonNull
  public final LinearLayout llGoPremium;

  @NonNull
  public final TextView tvId;

  /**
   * Null until the subclass's setView stores a value.
   */
  @Bindable
  protected MainActivity mView;

  /**
   * The ten views arrive in field-name order and are stored as given; the NonNull annotations on
   * the fields depend on the caller passing a view for every parameter.
   */
  protected MenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerItem diContactUs, DrawerItem diDefender, DrawerItem diHome, DrawerItem diRateUs,
      DrawerItem diSettings, DrawerItem diShare, DrawerItem diSpeedTest, ImageView ivProfil,
      LinearLayout llGoPremium, TextView tvId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diContactUs = diContactUs;
    this.diDefender = diDefender;
    this.diHome = diHome;
    this.diRateUs = diRateUs;
    this.diSettings = diSettings;
    this.diShare = diShare;
    this.diSpeedTest = diSpeedTest;
    this.ivProfil = ivProfil;
    this.llGoPremium = llGoPremium;
    this.tvId = tvId;
  }

  public abstract void setView(@Nullable MainActivity view);

  @Nullable
  public MainActivity getView() {
    return mView;
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout parameters for the new tree; passing attachToRoot true also adds
    // the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuLayoutBinding>inflateInternal(inflater, R.layout.menu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<MenuLayoutBinding>inflateInternal(inflater, R.layout.menu_layout, null, false, component);
  }

  @NonNull
  public static MenuLayoutBinding bind(@NonNull View view) {
    // Meant for a view whose tree came from menu_layout, since that layout id is what the call
    // below passes.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MenuLayoutBinding)bind(component, view, R.layout.menu_layout);
  }
}
