/*
 * Resolves data-binding classes for this module's layouts. INTERNAL_LAYOUT_ID_LOOKUP turns an
 * R.layout id into a small internal number, and getDataBinder then picks a binding class by
 * matching the root view's tag string. For some layouts that tag may name either the default
 * folder or the layout-ldrtl folder. getLayoutId goes the other way, from a tag string back to the
 * R.layout id, through InnerLayoutIdLookup, and convertBrIdToString maps the BR variable ids to
 * their names. All tables are filled once during static initialisation and are only read
 * afterwards.
 */
package com.almezo.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almezo.android.databinding.ActivityFaqBindingImpl;
import com.almezo.android.databinding.ActivityFaqBindingLdrtlImpl;
import com.almezo.android.databinding.ActivityMainBindingImpl;
import com.almezo.android.databinding.ActivityUpdateBindingImpl;
import com.almezo.android.databinding.FragmentAccountBindingImpl;
import com.almezo.android.databinding.FragmentAccountBindingLdrtlImpl;
import com.almezo.android.databinding.FragmentContactBindingImpl;
import com.almezo.android.databinding.FragmentDefenderBindingImpl;
import com.almezo.android.databinding.FragmentHomeBindingImpl;
import com.almezo.android.databinding.FragmentHomeBindingLdrtlImpl;
import com.almezo.android.databinding.FragmentPlansBindingImpl;
import com.almezo.android.databinding.FragmentPrivacyPolicyBindingImpl;
import com.almezo.android.databinding.FragmentSettingsBindingImpl;
import com.almezo.android.databinding.FragmentSettingsBindingLdrtlImpl;
import com.almezo.android.databinding.FragmentSpeedTestBindingImpl;
import com.almezo.android.databinding.FragmentSplashBindingImpl;
import com.almezo.android.databinding.FragmentTutorialBindingImpl;
import com.almezo.android.databinding.MenuLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYFAQ = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYUPDATE = 3;

  private static final int LAYOUT_FRAGMENTACCOUNT = 4;

  private static final int LAYOUT_FRAGMENTCONTACT = 5;

  private static final int LAYOUT_FRAGMENTDEFENDER = 6;

  private static final int LAYOUT_FRAGMENTHOME = 7;

  private static final int LAYOUT_FRAGMENTPLANS = 8;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 9;

  private static final int LAYOUT_FRAGMENTSETTINGS = 10;

  private static final int LAYOUT_FRAGMENTSPEEDTEST = 11;

  private static final int LAYOUT_FRAGMENTSPLASH = 12;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 13;

  private static final int LAYOUT_MENULAYOUT = 14;

  /**
   * Keyed by R.layout id, with the internal numbers above as values, and sized for the 14 layouts
   * put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each layout gets one entry here even when it has an ldrtl variant; the variant is told apart
    // later by the view tag, not by the layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_defender, LAYOUT_FRAGMENTDEFENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plans, LAYOUT_FRAGMENTPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speed_test, LAYOUT_FRAGMENTSPEEDTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_layout, LAYOUT_MENULAYOUT);
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. For example, R.layout.fragment_home maps to 7. A root tag of
   * "layout-ldrtl/fragment_home_0" then yields FragmentHomeBindingLdrtlImpl, and
   * "layout/fragment_home_0" yields FragmentHomeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id is not one of this module's layouts, so the method skips to the final
    // return null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a variant, so that case
      // fails with a RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by exact string equality. A known layout with any other tag,
      // including another layout's tag, throws IllegalArgumentException naming the expected
      // layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFAQ: {
          if ("layout/activity_faq_0".equals(tag)) {
            return new ActivityFaqBindingImpl(component, view);
          }
          // The layout-ldrtl tag selects its own Ldrtl binding class, built from the same
          // component and view.
          if ("layout-ldrtl/activity_faq_0".equals(tag)) {
            return new ActivityFaqBindingLdrtlImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATE: {
          if ("layout/activity_update_0".equals(tag)) {
            return new ActivityUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
        }
        // Here the ldrtl tag is tested first; the order has no effect, since at most one of the
        // two exact strings can equal the tag.
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout-ldrtl/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingLdrtlImpl(component, view);
          }
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACT: {
          if ("layout/fragment_contact_0".equals(tag)) {
            return new FragmentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEFENDER: {
          if ("layout/fragment_defender_0".equals(tag)) {
            return new FragmentDefenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_defender is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout-ldrtl/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingLdrtlImpl(component, view);
          }
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANS: {
          if ("layout/fragment_plans_0".equals(tag)) {
            return new FragmentPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
          if ("layout/fragment_privacy_policy_0".equals(tag)) {
            return new FragmentPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout-ldrtl/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingLdrtlImpl(component, view);
          }
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEEDTEST: {
          if ("layout/fragment_speed_test_0".equals(tag)) {
            return new FragmentSpeedTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new FragmentTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_MENULAYOUT: {
          if ("layout/menu_layout_0".equals(tag)) {
            return new MenuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // either returns a binding or throws above.
    return null;
  }

  /**
   * Multi-root variant that returns null for a null or empty array and for unknown layouts. For a
   * known layout it only checks that the first view carries a tag, throwing if it does not, and
   * then also returns null, because no case here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag string to its R.layout id. Both "layout/fragment_home_0" and
   * "layout-ldrtl/fragment_home_0" give R.layout.fragment_home, while a null tag or an unlisted
   * tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The table lives in a nested holder class, so its HashMap is built on the first access here,
    // not when the mapper class itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 2 gives "viewModel"; ids other than 0, 1 and 2 make SparseArray.get return
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding new instances of the two other mappers, one from the
    // data-binding base adapters and one from com.resideMenu.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.resideMenu.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Indexes match the constants in BR; a BR id without an entry here makes convertBrIdToString
     * return null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "view");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds 18 tags for 14 layouts. activity_faq, fragment_account, fragment_home and
     * fragment_settings each have a default tag and a layout-ldrtl tag that map to the same
     * R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
      sKeys.put("layout-ldrtl/activity_faq_0", R.layout.activity_faq);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_update_0", R.layout.activity_update);
      sKeys.put("layout-ldrtl/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
      sKeys.put("layout/fragment_defender_0", R.layout.fragment_defender);
      sKeys.put("layout-ldrtl/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_plans_0", R.layout.fragment_plans);
      sKeys.put("layout/fragment_privacy_policy_0", R.layout.fragment_privacy_policy);
      sKeys.put("layout-ldrtl/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_speed_test_0", R.layout.fragment_speed_test);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/menu_layout_0", R.layout.menu_layout);
    }
  }
}
