/*
 * Maps each of this module's ten data-binding layouts to its generated binding class. A layout
 * resource id is first translated through LAYOUT_IDS into a local index from 1 to 10, and the
 * view's tag is then checked against the expected "layout/<name>_0" string before the matching
 * binding is constructed. getLayoutId works the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString maps binding variable ids to names through
 * InnerBrLookup. A layout this module does not list yields null or 0, and collectDependencies
 * names four further mappers.
 */
package com.sina.lottery.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.user.databinding.ActivityBindPhoneBindingImpl;
import com.sina.lottery.user.databinding.ActivityForgetPasswordBindingImpl;
import com.sina.lottery.user.databinding.ActivityQuickLoginBindingImpl;
import com.sina.lottery.user.databinding.ActivitySetLoginPasswordBindingImpl;
import com.sina.lottery.user.databinding.IncludePhoneVerficationCodeBindingImpl;
import com.sina.lottery.user.databinding.UserBaseToolbarBindingImpl;
import com.sina.lottery.user.databinding.ViewAgreeUserAgreementBindingImpl;
import com.sina.lottery.user.databinding.ViewAuthCodeBindingImpl;
import com.sina.lottery.user.databinding.ViewInputPhoneBindingImpl;
import com.sina.lottery.user.databinding.ViewPhoneAndAuthCodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands
     * for a layout this mapper does not list.
     */
    private static final int LAYOUT_ACTIVITYBINDPHONE = 1;

    private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 2;

    private static final int LAYOUT_ACTIVITYQUICKLOGIN = 3;

    private static final int LAYOUT_ACTIVITYSETLOGINPASSWORD = 4;

    private static final int LAYOUT_INCLUDEPHONEVERFICATIONCODE = 5;

    private static final int LAYOUT_USERBASETOOLBAR = 6;

    private static final int LAYOUT_VIEWAGREEUSERAGREEMENT = 7;

    private static final int LAYOUT_VIEWAUTHCODE = 8;

    private static final int LAYOUT_VIEWINPUTPHONE = 9;

    private static final int LAYOUT_VIEWPHONEANDAUTHCODE = 10;

    /**
     * Keyed by R.layout resource id and valued by local index; the capacity of 10 matches the ten
     * puts below.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(10);

    static {
        LAYOUT_IDS.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
        LAYOUT_IDS.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
        LAYOUT_IDS.put(R.layout.activity_quick_login, LAYOUT_ACTIVITYQUICKLOGIN);
        LAYOUT_IDS.put(R.layout.activity_set_login_password, LAYOUT_ACTIVITYSETLOGINPASSWORD);
        LAYOUT_IDS.put(R.layout.include_phone_verfication_code, LAYOUT_INCLUDEPHONEVERFICATIONCODE);
        LAYOUT_IDS.put(R.layout.user_base_toolbar, LAYOUT_USERBASETOOLBAR);
        LAYOUT_IDS.put(R.layout.view_agree_user_agreement, LAYOUT_VIEWAGREEUSERAGREEMENT);
        LAYOUT_IDS.put(R.layout.view_auth_code, LAYOUT_VIEWAUTHCODE);
        LAYOUT_IDS.put(R.layout.view_input_phone, LAYOUT_VIEWINPUTPHONE);
        LAYOUT_IDS.put(R.layout.view_phone_and_auth_code, LAYOUT_VIEWPHONEANDAUTHCODE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that is not in the table gives 0, which skips the switch and falls through
        // to return null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout a null tag throws instead of returning null, so a view that
            // carries no binding tag fails at once rather than later.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYBINDPHONE: {
                    // Every case follows the same pattern: only the exact _0 tag is accepted, and
                    // any other tag for a known layout throws IllegalArgumentException naming the
                    // layout and the tag received.
                    if ("layout/activity_bind_phone_0".equals(tag)) {
                        return new ActivityBindPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFORGETPASSWORD: {
                    if ("layout/activity_forget_password_0".equals(tag)) {
                        return new ActivityForgetPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYQUICKLOGIN: {
                    if ("layout/activity_quick_login_0".equals(tag)) {
                        return new ActivityQuickLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_quick_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETLOGINPASSWORD: {
                    if ("layout/activity_set_login_password_0".equals(tag)) {
                        return new ActivitySetLoginPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_login_password is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEPHONEVERFICATIONCODE: {
                    if ("layout/include_phone_verfication_code_0".equals(tag)) {
                        return new IncludePhoneVerficationCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_phone_verfication_code is invalid. Received: " + tag);
                }
                case  LAYOUT_USERBASETOOLBAR: {
                    if ("layout/user_base_toolbar_0".equals(tag)) {
                        return new UserBaseToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_base_toolbar is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWAGREEUSERAGREEMENT: {
                    if ("layout/view_agree_user_agreement_0".equals(tag)) {
                        return new ViewAgreeUserAgreementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_agree_user_agreement is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWAUTHCODE: {
                    if ("layout/view_auth_code_0".equals(tag)) {
                        return new ViewAuthCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_auth_code is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWINPUTPHONE: {
                    if ("layout/view_input_phone_0".equals(tag)) {
                        return new ViewInputPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_input_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPHONEANDAUTHCODE: {
                    if ("layout/view_phone_and_auth_code_0".equals(tag)) {
                        return new ViewPhoneAndAuthCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_phone_and_auth_code is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for unlisted layouts; the switch covers all ten indexes, so a listed layout
        // always either returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty view array returns null before any lookup is made.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // For a listed layout this only checks that the first view is tagged; no case builds a
        // binding from several views, so after the check every call returns null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four mappers added: the androidx base adapters,
        // com.chad.library, and the app's base and common modules.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.sina.lottery.base.DataBinderMapperImpl());
        result.add(new com.sina.lottery.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value returned for any tag that is not recognised.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/view_auth_code_0" returns R.layout.view_auth_code; a missing key
        // gives a null Integer, which is mapped to 0 before unboxing.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id other than 0, which is the only entry.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Loaded lazily on first use of convertBrIdToString; it holds a single name, "_all" at id 0.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Inverse of LAYOUT_IDS, keyed by tag string. Both tables and the switch must list the same
     * ten layouts: a layout added to only one of them breaks either binding creation or tag
     * lookup.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

        static {
            sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
            sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
            sKeys.put("layout/activity_quick_login_0", R.layout.activity_quick_login);
            sKeys.put("layout/activity_set_login_password_0", R.layout.activity_set_login_password);
            sKeys.put("layout/include_phone_verfication_code_0", R.layout.include_phone_verfication_code);
            sKeys.put("layout/user_base_toolbar_0", R.layout.user_base_toolbar);
            sKeys.put("layout/view_agree_user_agreement_0", R.layout.view_agree_user_agreement);
            sKeys.put("layout/view_auth_code_0", R.layout.view_auth_code);
            sKeys.put("layout/view_input_phone_0", R.layout.view_input_phone);
            sKeys.put("layout/view_phone_and_auth_code_0", R.layout.view_phone_and_auth_code);
        }
    }
}
