/*
 * Connects a drawer menu layout's ten clickable views to a MainActivity held in the mView
 * variable. The constructor takes eleven views from the bindings array, clears their tags, creates
 * ten click listeners with source ids 1 to 10, and marks the binding dirty. setView stores the
 * activity and sets the 0x1 bit. executeBindings clears the flags under a lock, and only when the
 * 0x2 bit is set does it attach the listeners. A click returns through _internalCallbackOnClick.
 * That method maps the source id to a drawerItemClicked key, rateUs or shareContent on the current
 * activity, and does nothing while mView is null.
 */
package com.almezo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MenuLayoutBindingImpl extends MenuLayoutBinding implements com.almezo.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so there are no included layouts and no views found only by id;
        // mapBindings locates the eleven views from the layout itself.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each listener field carries a source id equal to its number minus 20; for example
     * mCallback27 carries 7. _internalCallbackOnClick chooses its branch by that id, not by the
     * field name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public MenuLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are index 0 for the root ConstraintLayout plus indexes 1 to 10 for the
        // views handed to the superclass in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MenuLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views in a fixed order tied to bindings indexes. The 0 is
        // the number of observed local fields, which is consistent with onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.almezo.android.utils.views.DrawerItem) bindings[10]
            , (com.almezo.android.utils.views.DrawerItem) bindings[6]
            , (com.almezo.android.utils.views.DrawerItem) bindings[4]
            , (com.almezo.android.utils.views.DrawerItem) bindings[8]
            , (com.almezo.android.utils.views.DrawerItem) bindings[7]
            , (com.almezo.android.utils.views.DrawerItem) bindings[9]
            , (com.almezo.android.utils.views.DrawerItem) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each captured view and the root get their tag reset to null once mapBindings has found
        // them.
        this.diContactUs.setTag(null);
        this.diDefender.setTag(null);
        this.diHome.setTag(null);
        this.diRateUs.setTag(null);
        this.diSettings.setTag(null);
        this.diShare.setTag(null);
        this.diSpeedTest.setTag(null);
        this.ivProfil.setTag(null);
        this.llGoPremium.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvId.setTag(null);
        // Links this binding to the root view so the framework can find the binding from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.almezo.android.generated.callback.OnClickListener(this, 7);
        mCallback28 = new com.almezo.android.generated.callback.OnClickListener(this, 8);
        mCallback25 = new com.almezo.android.generated.callback.OnClickListener(this, 5);
        mCallback26 = new com.almezo.android.generated.callback.OnClickListener(this, 6);
        mCallback23 = new com.almezo.android.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.almezo.android.generated.callback.OnClickListener(this, 4);
        mCallback21 = new com.almezo.android.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.almezo.android.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.almezo.android.generated.callback.OnClickListener(this, 9);
        mCallback30 = new com.almezo.android.generated.callback.OnClickListener(this, 10);
        // Sets the 0x2 bit and requests a rebind, so the first executeBindings attaches the
        // listeners even if setView is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending 0x1 bit is dropped. That bit triggers
                // no work in executeBindings anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (1 == variableId) {
            setView((com.almezo.android.modules.main.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.almezo.android.modules.main.MainActivity View) {
        // The click branches read mView directly, so a new activity is used on the next click
        // without waiting for executeBindings.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under the same id 1 that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets under the same lock the setters use, so a bit set by a concurrent
            // setView lands either in this snapshot or in the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.almezo.android.modules.main.MainActivity view = mView;
        // Only the 0x2 bit leads to view work. After the constructor the flags are 0x2, so the
        // listeners are attached; a later setView alone gives 0x1, and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            // View to source id: ivProfil 1, tvId 2, llGoPremium 3, diHome 4, diSpeedTest 5,
            // diDefender 6, diSettings 7, diRateUs 8, diShare 9, diContactUs 10.
            this.diContactUs.setOnClickListener(mCallback30);
            this.diDefender.setOnClickListener(mCallback26);
            this.diHome.setOnClickListener(mCallback24);
            this.diRateUs.setOnClickListener(mCallback28);
            this.diSettings.setOnClickListener(mCallback27);
            this.diShare.setOnClickListener(mCallback29);
            this.diSpeedTest.setOnClickListener(mCallback25);
            this.ivProfil.setOnClickListener(mCallback21);
            this.llGoPremium.setOnClickListener(mCallback23);
            this.tvId.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch copies mView into a local once and checks it for null before calling it. An
        // id outside 1 to 10 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // view
                com.almezo.android.modules.main.MainActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    // Ids 1 and 2, the profile image and tvId, both send ACCOUNT_FRAGMENT; the
                    // clicked view is passed along with the key.
                    view.drawerItemClicked("ACCOUNT_FRAGMENT", callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // view
                com.almezo.android.modules.main.MainActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.drawerItemClicked("ACCOUNT_FRAGMENT", callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // view
                com.almezo.android.modules.main.MainActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.drawerItemClicked("PLANS_FRAGMENT", callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // view
                com.almezo.android.modules.main.MainActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.drawerItemClicked("HOME_FRAGMENT", callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // view
                com.almezo.android.modules.main.MainActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.drawerItemClicked("SPEED_TEST_FRAGMENT", callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // view
                com.almezo.android.modules.main.MainActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.drawerItemClicked("DEFENDER_FRAGMENT", callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // view
                com.almezo.android.modules.main.MainActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.drawerItemClicked("SETTINGS_FRAGMENT", callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // view
                com.almezo.android.modules.main.MainActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    // Ids 8 and 9 call rateUs and shareContent, which take no key and no view.
                    view.rateUs();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // view
                com.almezo.android.modules.main.MainActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.shareContent();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // view
                com.almezo.android.modules.main.MainActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.drawerItemClicked("CONTACT_FRAGMENT", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
