/*
 * Holds typed references to thirteen views of the fragment_home layout: a consumption
 * ConstraintLayout, four ImageViews, seven TextViews and a SpinKitView loading indicator. It also
 * holds the bindable screen and view-model variables. Static factories either inflate
 * R.layout.fragment_home or attach to a root that is already inflated, and overloads without a
 * component forward DataBindingUtil's default one. FragmentHomeBindingImpl and
 * FragmentHomeBindingLdrtlImpl both extend this class and pass the same views in the same order.
 * Callers can therefore use these fields without knowing which subclass they hold.
 */
package com.almezo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almezo.android.R;
import com.almezo.android.modules.home.HomeFragment;
import com.almezo.android.modules.home.HomeViewModel;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Binding for the home layout; both layout variants fill the same fields.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor; the subclasses take every one from a
   * fixed slot of their bindings array.
   */
  @NonNull
  public final ConstraintLayout clConsumption;

  @NonNull
  public final ImageView ivPulse;

  @NonNull
  public final ImageView ivSelectedServer;

  @NonNull
  public final ImageView ivStatusCircle;

  /**
   * Both subclasses also use this view as a click target wired to statusIconClicked.
   */
  @NonNull
  public final ImageView ivVpnStatusGhost;

  @NonNull
  public final TextView tvByteIn;

  @NonNull
  public final TextView tvByteOut;

  /**
   * Both subclasses use this view as a click target wired to connectClick.
   */
  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvIpAdresse;

  @NonNull
  public final TextView tvSelectedServer;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final SpinKitView vpnLoading;

  /**
   * The subclasses' click handlers read this at click time and do nothing while it is null.
   */
  @Bindable
  protected HomeFragment mView;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, not slot order. Subclasses must
   * pass views in exactly this sequence, or fields receive the wrong views.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clConsumption, ImageView ivPulse, ImageView ivSelectedServer,
      ImageView ivStatusCircle, ImageView ivVpnStatusGhost, TextView tvByteIn, TextView tvByteOut,
      TextView tvConnect, TextView tvDuration, TextView tvIpAdresse, TextView tvSelectedServer,
      TextView tvStatus, SpinKitView vpnLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clConsumption = clConsumption;
    this.ivPulse = ivPulse;
    this.ivSelectedServer = ivSelectedServer;
    this.ivStatusCircle = ivStatusCircle;
    this.ivVpnStatusGhost = ivVpnStatusGhost;
    this.tvByteIn = tvByteIn;
    this.tvByteOut = tvByteOut;
    this.tvConnect = tvConnect;
    this.tvDuration = tvDuration;
    this.tvIpAdresse = tvIpAdresse;
    this.tvSelectedServer = tvSelectedServer;
    this.tvStatus = tvStatus;
    this.vpnLoading = vpnLoading;
  }

  public abstract void setView(@Nullable HomeFragment view);

  @Nullable
  public HomeFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, together with the fragment_home layout
    // id.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and attachToRoot false.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_home layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
