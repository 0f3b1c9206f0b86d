/*
 * Resolves Android data-binding layouts to the binding classes that back them. getDataBinder turns
 * a layout resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP and reads the root
 * view's tag. It then passes both to one of two switch methods, chosen by the local id; that
 * method builds the binding class whose tag string matches exactly, or throws. getLayoutId runs
 * the reverse path, from a tag string to a resource id, through InnerLayoutIdLookup.
 * convertBrIdToString maps small binding-variable ids to their names through InnerBrLookup, and
 * all three tables are static maps filled in static initializers.
 */
package com.melnevex.slothnews;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.UtilHelpers;

import com.melnevex.slothnews.databinding.ActivityArticleDetailBindingImpl;
import com.melnevex.slothnews.databinding.ActivityChangePasswordBindingImpl;
import com.melnevex.slothnews.databinding.ActivityChooseCategoryBindingImpl;
import com.melnevex.slothnews.databinding.ActivityChooseCategoryBindingNormalImpl;
import com.melnevex.slothnews.databinding.ActivityCommentBindingImpl;
import com.melnevex.slothnews.databinding.ActivityEditArticleBindingImpl;
import com.melnevex.slothnews.databinding.ActivityHomeBindingImpl;
import com.melnevex.slothnews.databinding.ActivityNotificationsSettingBindingImpl;
import com.melnevex.slothnews.databinding.ActivityOtherUserProfileBindingImpl;
import com.melnevex.slothnews.databinding.ActivityPhoneNumberBindingImpl;
import com.melnevex.slothnews.databinding.ActivityPostNewsBindingImpl;
import com.melnevex.slothnews.databinding.ActivityProfileEditBindingImpl;
import com.melnevex.slothnews.databinding.ActivityProfileViewBindingImpl;
import com.melnevex.slothnews.databinding.ActivitySearchBindingImpl;
import com.melnevex.slothnews.databinding.ActivitySplashBindingImpl;
import com.melnevex.slothnews.databinding.ActivityTermConditionBindingImpl;
import com.melnevex.slothnews.databinding.ActivityTermConditionBindingNormalImpl;
import com.melnevex.slothnews.databinding.ActivityWelcomeBindingImpl;
import com.melnevex.slothnews.databinding.DialogArticleDetailReportBindingImpl;
import com.melnevex.slothnews.databinding.DialogBackConfirmationBindingImpl;
import com.melnevex.slothnews.databinding.DialogCountryPickerBindingImpl;
import com.melnevex.slothnews.databinding.DialogNotificationConfirmBindingImpl;
import com.melnevex.slothnews.databinding.DialogPickerBindingImpl;
import com.melnevex.slothnews.databinding.FragmentDiscoverGeneralBindingImpl;
import com.melnevex.slothnews.databinding.FragmentDiscoverOtherTabBindingImpl;
import com.melnevex.slothnews.databinding.FragmentDiscoverTabBindingImpl;
import com.melnevex.slothnews.databinding.FragmentForgotPasswordBindingImpl;
import com.melnevex.slothnews.databinding.FragmentForgotPasswordBindingNormalImpl;
import com.melnevex.slothnews.databinding.FragmentHomeForYouBindingImpl;
import com.melnevex.slothnews.databinding.FragmentHomeOtherTabBindingImpl;
import com.melnevex.slothnews.databinding.FragmentHomeTabBindingImpl;
import com.melnevex.slothnews.databinding.FragmentLoginBindingImpl;
import com.melnevex.slothnews.databinding.FragmentLoginBindingNormalImpl;
import com.melnevex.slothnews.databinding.FragmentNotificationBindingImpl;
import com.melnevex.slothnews.databinding.FragmentOtpBindingImpl;
import com.melnevex.slothnews.databinding.FragmentPhoneNumberBindingImpl;
import com.melnevex.slothnews.databinding.FragmentProfileBindingImpl;
import com.melnevex.slothnews.databinding.FragmentRegisterBindingImpl;
import com.melnevex.slothnews.databinding.FragmentRegisterBindingNormalImpl;
import com.melnevex.slothnews.databinding.FragmentRegisterProfileBindingImpl;
import com.melnevex.slothnews.databinding.FragmentRegisterProfileBindingNormalImpl;
import com.melnevex.slothnews.databinding.FragmentSearchAllBindingImpl;
import com.melnevex.slothnews.databinding.FragmentSearchPostsBindingImpl;
import com.melnevex.slothnews.databinding.FragmentSearchUsersBindingImpl;
import com.melnevex.slothnews.databinding.FragmentWelcomeBindingImpl;
import com.melnevex.slothnews.databinding.FragmentWelcomeBindingNormalImpl;
import com.melnevex.slothnews.databinding.ItemArticleDetailRelativeBindingImpl;
import com.melnevex.slothnews.databinding.ItemDiscoverArticleOneImageBindingImpl;
import com.melnevex.slothnews.databinding.ItemDiscoverArticlesBindingImpl;
import com.melnevex.slothnews.databinding.ItemHomeArticleBindingImpl;
import com.melnevex.slothnews.databinding.ItemHomeArticleItemFullBindingImpl;
import com.melnevex.slothnews.databinding.ItemHomeArticleMultiImagesBindingImpl;
import com.melnevex.slothnews.databinding.ItemHomeArticleNoImageBindingImpl;
import com.melnevex.slothnews.databinding.ItemHomeArticleOneImageBindingImpl;
import com.melnevex.slothnews.databinding.ItemMyProfileArticleBindingImpl;
import com.melnevex.slothnews.databinding.ItemNotificationBindingImpl;
import com.melnevex.slothnews.databinding.ItemProfileRecommendUserBindingImpl;
import com.melnevex.slothnews.databinding.LoadingLayoutBindingImpl;
import com.melnevex.slothnews.databinding.TempLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper so the binding runtime can ask it for a binding object
 * per inflated layout. It declares no instance fields, so every answer comes from the static
 * tables and any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 52 without gaps, one per layout file rather than one per variant.
     * They must stay positive because SparseIntArray.get answers 0 for a missing key, and
     * getDataBinder treats 0 as not found.
     */
    private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 1;

    private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 2;

    private static final int LAYOUT_ACTIVITYCHOOSECATEGORY = 3;

    private static final int LAYOUT_ACTIVITYCOMMENT = 4;

    private static final int LAYOUT_ACTIVITYEDITARTICLE = 5;

    private static final int LAYOUT_ACTIVITYHOME = 6;

    private static final int LAYOUT_ACTIVITYNOTIFICATIONSSETTING = 7;

    private static final int LAYOUT_ACTIVITYOTHERUSERPROFILE = 8;

    private static final int LAYOUT_ACTIVITYPHONENUMBER = 9;

    private static final int LAYOUT_ACTIVITYPOSTNEWS = 10;

    private static final int LAYOUT_ACTIVITYPROFILEEDIT = 11;

    private static final int LAYOUT_ACTIVITYPROFILEVIEW = 12;

    private static final int LAYOUT_ACTIVITYSEARCH = 13;

    private static final int LAYOUT_ACTIVITYSPLASH = 14;

    private static final int LAYOUT_ACTIVITYTERMCONDITION = 15;

    private static final int LAYOUT_ACTIVITYWELCOME = 16;

    /**
     * Dialog layouts take local ids 17 to 21 and are handled exactly like activity layouts.
     */
    private static final int LAYOUT_DIALOGARTICLEDETAILREPORT = 17;

    private static final int LAYOUT_DIALOGBACKCONFIRMATION = 18;

    private static final int LAYOUT_DIALOGCOUNTRYPICKER = 19;

    private static final int LAYOUT_DIALOGNOTIFICATIONCONFIRM = 20;

    private static final int LAYOUT_DIALOGPICKER = 21;

    /**
     * Fragment layouts take local ids 22 to 39. Several of them have a layout-normal variant, but
     * each still gets only one id here.
     */
    private static final int LAYOUT_FRAGMENTDISCOVERGENERAL = 22;

    private static final int LAYOUT_FRAGMENTDISCOVEROTHERTAB = 23;

    private static final int LAYOUT_FRAGMENTDISCOVERTAB = 24;

    private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 25;

    private static final int LAYOUT_FRAGMENTHOMEFORYOU = 26;

    private static final int LAYOUT_FRAGMENTHOMEOTHERTAB = 27;

    private static final int LAYOUT_FRAGMENTHOMETAB = 28;

    private static final int LAYOUT_FRAGMENTLOGIN = 29;

    private static final int LAYOUT_FRAGMENTNOTIFICATION = 30;

    private static final int LAYOUT_FRAGMENTOTP = 31;

    private static final int LAYOUT_FRAGMENTPHONENUMBER = 32;

    private static final int LAYOUT_FRAGMENTPROFILE = 33;

    private static final int LAYOUT_FRAGMENTREGISTER = 34;

    private static final int LAYOUT_FRAGMENTREGISTERPROFILE = 35;

    private static final int LAYOUT_FRAGMENTSEARCHALL = 36;

    private static final int LAYOUT_FRAGMENTSEARCHPOSTS = 37;

    private static final int LAYOUT_FRAGMENTSEARCHUSERS = 38;

    private static final int LAYOUT_FRAGMENTWELCOME = 39;

    /**
     * The item_ layouts take local ids 40 to 50, so every one of them falls in the first group of
     * fifty.
     */
    private static final int LAYOUT_ITEMARTICLEDETAILRELATIVE = 40;

    private static final int LAYOUT_ITEMDISCOVERARTICLEONEIMAGE = 41;

    private static final int LAYOUT_ITEMDISCOVERARTICLES = 42;

    private static final int LAYOUT_ITEMHOMEARTICLE = 43;

    private static final int LAYOUT_ITEMHOMEARTICLEITEMFULL = 44;

    private static final int LAYOUT_ITEMHOMEARTICLEMULTIIMAGES = 45;

    private static final int LAYOUT_ITEMHOMEARTICLENOIMAGE = 46;

    private static final int LAYOUT_ITEMHOMEARTICLEONEIMAGE = 47;

    private static final int LAYOUT_ITEMMYPROFILEARTICLE = 48;

    private static final int LAYOUT_ITEMNOTIFICATION = 49;

    /**
     * 50 is the last id handled by internalGetViewDataBinding0, because (50 - 1) / 50 is 0.
     */
    private static final int LAYOUT_ITEMPROFILERECOMMENDUSER = 50;

    /**
     * 51 is the first id of the second group: (51 - 1) / 50 is 1, so this layout and
     * LAYOUT_TEMPLAYOUT are built by internalGetViewDataBinding1.
     */
    private static final int LAYOUT_LOADINGLAYOUT = 51;

    /**
     * Highest local id. A layout added after it would take 53 and still fall in the second group.
     * Ids above 100 would yield method index 2, and getDataBinder has no branch for that index.
     */
    private static final int LAYOUT_TEMPLAYOUT = 52;

    /**
     * Maps sparse R.layout resource ids to the compact local ids above, and the capacity of 52
     * equals the number of entries put below. It is declared before the static block, and static
     * initializers run in text order, so the array already exists when the block fills it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

    static {
        // Each layout file gets one entry even when it has a layout-normal variant, because both
        // variants share one R.layout id. The variant is told apart later by the view's tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
        // activity_choose_category has two variants yet needs only this single entry; the split
        // happens in the switch on the tag string.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_category, LAYOUT_ACTIVITYCHOOSECATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_article, LAYOUT_ACTIVITYEDITARTICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications_setting, LAYOUT_ACTIVITYNOTIFICATIONSSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_user_profile, LAYOUT_ACTIVITYOTHERUSERPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_number, LAYOUT_ACTIVITYPHONENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_news, LAYOUT_ACTIVITYPOSTNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_edit, LAYOUT_ACTIVITYPROFILEEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_view, LAYOUT_ACTIVITYPROFILEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_term_condition, LAYOUT_ACTIVITYTERMCONDITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
        // The dialog entries follow the activity ones; the order of the puts has no effect, since
        // each key is distinct.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_article_detail_report, LAYOUT_DIALOGARTICLEDETAILREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_back_confirmation, LAYOUT_DIALOGBACKCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_country_picker, LAYOUT_DIALOGCOUNTRYPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification_confirm, LAYOUT_DIALOGNOTIFICATIONCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_picker, LAYOUT_DIALOGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_general, LAYOUT_FRAGMENTDISCOVERGENERAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_other_tab, LAYOUT_FRAGMENTDISCOVEROTHERTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_tab, LAYOUT_FRAGMENTDISCOVERTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_for_you, LAYOUT_FRAGMENTHOMEFORYOU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_other_tab, LAYOUT_FRAGMENTHOMEOTHERTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab, LAYOUT_FRAGMENTHOMETAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_number, LAYOUT_FRAGMENTPHONENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_profile, LAYOUT_FRAGMENTREGISTERPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_all, LAYOUT_FRAGMENTSEARCHALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_posts, LAYOUT_FRAGMENTSEARCHPOSTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_users, LAYOUT_FRAGMENTSEARCHUSERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
        // The item entries map ids 40 to 50, the last of the first group.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_detail_relative, LAYOUT_ITEMARTICLEDETAILRELATIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_article_one_image, LAYOUT_ITEMDISCOVERARTICLEONEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_articles, LAYOUT_ITEMDISCOVERARTICLES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_article, LAYOUT_ITEMHOMEARTICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_article_item_full, LAYOUT_ITEMHOMEARTICLEITEMFULL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_article_multi_images, LAYOUT_ITEMHOMEARTICLEMULTIIMAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_article_no_image, LAYOUT_ITEMHOMEARTICLENOIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_article_one_image, LAYOUT_ITEMHOMEARTICLEONEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_profile_article, LAYOUT_ITEMMYPROFILEARTICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_recommend_user, LAYOUT_ITEMPROFILERECOMMENDUSER);
        // The last two entries are the only layouts whose local ids fall in the second group.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temp_layout, LAYOUT_TEMPLAYOUT);
    }

    /**
     * Entry point for a single root view. It translates layoutId to a local id, requires a tag on
     * the view, and dispatches to the switch method for that id's group of fifty. It returns null
     * when the layout is not in the table, and throws when the tag is missing or matches no
     * variant of a known layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any layout id absent from the table gets 0 from SparseIntArray.get, skips the block and
        // ends in the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root view's tag holds a string such as layout/activity_home_0, naming the
            // resource folder and the file. That string picks between the plain and the
            // layout-normal binding class.
            final Object tag = view.getTag();
            // A layout that is in the table but whose root has no tag fails at once with a
            // RuntimeException rather than returning null. Callers can therefore tell it apart
            // from an unknown layout, which returns null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are split into groups of 50 handled by separate methods
            int methodIndex = (localizedLayoutId - 1) / 50;
            // Worked example: local id 28 gives (28 - 1) / 50 = 0, and local id 52 gives 51 / 50 =
            // 1. Subtracting one first puts id 50 in group 0 and id 51 in group 1, so each group
            // holds exactly fifty ids.
            if (methodIndex == 0) {
                // The tag is passed on as an Object. The switch methods only compare it with
                // String literals and never cast it.
                return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
            }
            // Only local ids 51 and 52 reach this branch with the current table.
            if (methodIndex == 1) {
                return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
            }
        }
        // Reached for layout ids not in the table, and for any method index other than 0 or 1.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a view tag string to the R.layout id of its file. It returns 0 both for
     * a null tag and for a tag not in InnerLayoutIdLookup, so 0 is the only not-found signal. Both
     * variant tags of one layout give the same id: layout-normal/fragment_login_0 and
     * layout/fragment_login_0 both return R.layout.fragment_login.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for a missing key, and the ternary below checks for it before
        // unboxing, since unboxing a null Integer would throw NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding-variable id into its name via InnerBrLookup. Ids 0 to 3 give _all,
     * isLoading, model and viewmodel, and any other id gives null, because SparseArray.get returns
     * null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the other mappers the runtime should consult besides this one, which here is only the
     * base adapters mapper from the data binding library. A new list of size one is built on each
     * call, so a caller that changes it does not affect later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The name is fully qualified because its simple name is the same as this class's.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for local ids 1 to 50. Each case compares the tag with the exact string
     * for each variant of its layout and constructs the matching Impl class. A tag naming another
     * file, another folder or another suffix throws IllegalArgumentException. The comparison calls
     * equals on the literal, so a tag that is not a String simply fails to match and reaches the
     * throw.
     */
    private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
                                                       View view, int internalId, Object tag) {
        // Every id from 1 to 50 has a case below, and getDataBinder only sends ids from that range
        // here.
        switch (internalId) {
            // The _0 suffix is part of the string matched here, so a tag with any other suffix for
            // the same file falls to the throw.
            case LAYOUT_ACTIVITYARTICLEDETAIL: {
                if ("layout/activity_article_detail_0".equals(tag)) {
                    return new ActivityArticleDetailBindingImpl(component, view);
                }
                // The message names the layout file and includes the tag actually received, so a
                // view inflated from a different file than the layout id claims shows up directly
                // in the error.
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for activity_article_detail is invalid. Received: ", tag));
            }
            case LAYOUT_ACTIVITYCHANGEPASSWORD: {
                if ("layout/activity_change_password_0".equals(tag)) {
                    return new ActivityChangePasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for activity_change_password is invalid. Received: ", tag));
            }
            // This layout has two binding classes. The layout-normal tag builds
            // ActivityChooseCategoryBindingNormalImpl and the default-folder tag builds
            // ActivityChooseCategoryBindingImpl. Both checks are exact matches, so their order
            // does not change which class is built.
            case LAYOUT_ACTIVITYCHOOSECATEGORY: {
                if ("layout-normal/activity_choose_category_0".equals(tag)) {
                    return new ActivityChooseCategoryBindingNormalImpl(component, view);
                }
                if ("layout/activity_choose_category_0".equals(tag)) {
                    return new ActivityChooseCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for activity_choose_category is invalid. Received: ", tag));
            }
            case LAYOUT_ACTIVITYCOMMENT: {
                if ("layout/activity_comment_0".equals(tag)) {
                    return new ActivityCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for activity_comment is invalid. Received: ", tag));
            }
            case LAYOUT_ACTIVITYEDITARTICLE: {
                if ("layout/activity_edit_article_0".equals(tag)) {
                    return new ActivityEditArticleBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for activity_edit_article is invalid. Received: ", tag));
            }
            case LAYOUT_ACTIVITYHOME: {
                if ("layout/activity_home_0".equals(tag)) {
                    return new ActivityHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for activity_home is invalid. Received: ", tag));
            }
            case LAYOUT_ACTIVITYNOTIFICATIONSSETTING: {
                if ("layout/activity_notifications_setting_0".equals(tag)) {
                    return new ActivityNotificationsSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for activity_notifications_setting is invalid. Received: ", tag));
            }
            case LAYOUT_ACTIVITYOTHERUSERPROFILE: {
                if ("layout/activity_other_user_profile_0".equals(tag)) {
                    return new ActivityOtherUserProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for activity_other_user_profile is invalid. Received: ", tag));
            }
            case LAYOUT_ACTIVITYPHONENUMBER: {
                if ("layout/activity_phone_number_0".equals(tag)) {
                    return new ActivityPhoneNumberBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for activity_phone_number is invalid. Received: ", tag));
            }
            case LAYOUT_ACTIVITYPOSTNEWS: {
                if ("layout/activity_post_news_0".equals(tag)) {
                    return new ActivityPostNewsBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for activity_post_news is invalid. Received: ", tag));
            }
            case LAYOUT_ACTIVITYPROFILEEDIT: {
                if ("layout/activity_profile_edit_0".equals(tag)) {
                    return new ActivityProfileEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for activity_profile_edit is invalid. Received: ", tag));
            }
            case LAYOUT_ACTIVITYPROFILEVIEW: {
                if ("layout/activity_profile_view_0".equals(tag)) {
                    return new ActivityProfileViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for activity_profile_view is invalid. Received: ", tag));
            }
            case LAYOUT_ACTIVITYSEARCH: {
                if ("layout/activity_search_0".equals(tag)) {
                    return new ActivitySearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for activity_search is invalid. Received: ", tag));
            }
            case LAYOUT_ACTIVITYSPLASH: {
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for activity_splash is invalid. Received: ", tag));
            }
            // Same two-variant pattern as LAYOUT_ACTIVITYCHOOSECATEGORY, but with the checks in
            // the other order. That is harmless because one tag can never equal both strings.
            case LAYOUT_ACTIVITYTERMCONDITION: {
                if ("layout/activity_term_condition_0".equals(tag)) {
                    return new ActivityTermConditionBindingImpl(component, view);
                }
                if ("layout-normal/activity_term_condition_0".equals(tag)) {
                    return new ActivityTermConditionBindingNormalImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for activity_term_condition is invalid. Received: ", tag));
            }
            case LAYOUT_ACTIVITYWELCOME: {
                if ("layout/activity_welcome_0".equals(tag)) {
                    return new ActivityWelcomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for activity_welcome is invalid. Received: ", tag));
            }
            // Dialog layouts pass through the same exact tag check; the mapper draws no
            // distinction by kind of screen.
            case LAYOUT_DIALOGARTICLEDETAILREPORT: {
                if ("layout/dialog_article_detail_report_0".equals(tag)) {
                    return new DialogArticleDetailReportBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for dialog_article_detail_report is invalid. Received: ", tag));
            }
            case LAYOUT_DIALOGBACKCONFIRMATION: {
                if ("layout/dialog_back_confirmation_0".equals(tag)) {
                    return new DialogBackConfirmationBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for dialog_back_confirmation is invalid. Received: ", tag));
            }
            case LAYOUT_DIALOGCOUNTRYPICKER: {
                if ("layout/dialog_country_picker_0".equals(tag)) {
                    return new DialogCountryPickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for dialog_country_picker is invalid. Received: ", tag));
            }
            case LAYOUT_DIALOGNOTIFICATIONCONFIRM: {
                if ("layout/dialog_notification_confirm_0".equals(tag)) {
                    return new DialogNotificationConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for dialog_notification_confirm is invalid. Received: ", tag));
            }
            case LAYOUT_DIALOGPICKER: {
                if ("layout/dialog_picker_0".equals(tag)) {
                    return new DialogPickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for dialog_picker is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTDISCOVERGENERAL: {
                if ("layout/fragment_discover_general_0".equals(tag)) {
                    return new FragmentDiscoverGeneralBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for fragment_discover_general is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTDISCOVEROTHERTAB: {
                if ("layout/fragment_discover_other_tab_0".equals(tag)) {
                    return new FragmentDiscoverOtherTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for fragment_discover_other_tab is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTDISCOVERTAB: {
                if ("layout/fragment_discover_tab_0".equals(tag)) {
                    return new FragmentDiscoverTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for fragment_discover_tab is invalid. Received: ", tag));
            }
            // Two-variant case: layout-normal/fragment_forgot_password_0 builds the Normal class,
            // layout/fragment_forgot_password_0 builds the plain one, and any other tag throws.
            case LAYOUT_FRAGMENTFORGOTPASSWORD: {
                if ("layout-normal/fragment_forgot_password_0".equals(tag)) {
                    return new FragmentForgotPasswordBindingNormalImpl(component, view);
                }
                if ("layout/fragment_forgot_password_0".equals(tag)) {
                    return new FragmentForgotPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for fragment_forgot_password is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTHOMEFORYOU: {
                if ("layout/fragment_home_for_you_0".equals(tag)) {
                    return new FragmentHomeForYouBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for fragment_home_for_you is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTHOMEOTHERTAB: {
                if ("layout/fragment_home_other_tab_0".equals(tag)) {
                    return new FragmentHomeOtherTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for fragment_home_other_tab is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTHOMETAB: {
                if ("layout/fragment_home_tab_0".equals(tag)) {
                    return new FragmentHomeTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for fragment_home_tab is invalid. Received: ", tag));
            }
            // Two-variant case with the default folder checked first. Adding a third variant needs
            // both a branch here and a key in InnerLayoutIdLookup; without the key, getLayoutId
            // returns 0 for the new tag.
            case LAYOUT_FRAGMENTLOGIN: {
                if ("layout/fragment_login_0".equals(tag)) {
                    return new FragmentLoginBindingImpl(component, view);
                }
                if ("layout-normal/fragment_login_0".equals(tag)) {
                    return new FragmentLoginBindingNormalImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for fragment_login is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTNOTIFICATION: {
                if ("layout/fragment_notification_0".equals(tag)) {
                    return new FragmentNotificationBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for fragment_notification is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTOTP: {
                if ("layout/fragment_otp_0".equals(tag)) {
                    return new FragmentOtpBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for fragment_otp is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTPHONENUMBER: {
                if ("layout/fragment_phone_number_0".equals(tag)) {
                    return new FragmentPhoneNumberBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for fragment_phone_number is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTPROFILE: {
                if ("layout/fragment_profile_0".equals(tag)) {
                    return new FragmentProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for fragment_profile is invalid. Received: ", tag));
            }
            // Two-variant case, with the layout-normal tag checked first, as for the forgot
            // password layout.
            case LAYOUT_FRAGMENTREGISTER: {
                if ("layout-normal/fragment_register_0".equals(tag)) {
                    return new FragmentRegisterBindingNormalImpl(component, view);
                }
                if ("layout/fragment_register_0".equals(tag)) {
                    return new FragmentRegisterBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for fragment_register is invalid. Received: ", tag));
            }
            // Two-variant case; each tag string must match its key in InnerLayoutIdLookup
            // character for character.
            case LAYOUT_FRAGMENTREGISTERPROFILE: {
                if ("layout-normal/fragment_register_profile_0".equals(tag)) {
                    return new FragmentRegisterProfileBindingNormalImpl(component, view);
                }
                if ("layout/fragment_register_profile_0".equals(tag)) {
                    return new FragmentRegisterProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for fragment_register_profile is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTSEARCHALL: {
                if ("layout/fragment_search_all_0".equals(tag)) {
                    return new FragmentSearchAllBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for fragment_search_all is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTSEARCHPOSTS: {
                if ("layout/fragment_search_posts_0".equals(tag)) {
                    return new FragmentSearchPostsBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for fragment_search_posts is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTSEARCHUSERS: {
                if ("layout/fragment_search_users_0".equals(tag)) {
                    return new FragmentSearchUsersBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for fragment_search_users is invalid. Received: ", tag));
            }
            // Two-variant case with the default folder checked first, the same as fragment_login.
            case LAYOUT_FRAGMENTWELCOME: {
                if ("layout/fragment_welcome_0".equals(tag)) {
                    return new FragmentWelcomeBindingImpl(component, view);
                }
                if ("layout-normal/fragment_welcome_0".equals(tag)) {
                    return new FragmentWelcomeBindingNormalImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for fragment_welcome is invalid. Received: ", tag));
            }
            // First of the item_ layouts; every one of them has a single tag variant.
            case LAYOUT_ITEMARTICLEDETAILRELATIVE: {
                if ("layout/item_article_detail_relative_0".equals(tag)) {
                    return new ItemArticleDetailRelativeBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for item_article_detail_relative is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMDISCOVERARTICLEONEIMAGE: {
                if ("layout/item_discover_article_one_image_0".equals(tag)) {
                    return new ItemDiscoverArticleOneImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for item_discover_article_one_image is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMDISCOVERARTICLES: {
                if ("layout/item_discover_articles_0".equals(tag)) {
                    return new ItemDiscoverArticlesBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for item_discover_articles is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMHOMEARTICLE: {
                if ("layout/item_home_article_0".equals(tag)) {
                    return new ItemHomeArticleBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for item_home_article is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMHOMEARTICLEITEMFULL: {
                if ("layout/item_home_article_item_full_0".equals(tag)) {
                    return new ItemHomeArticleItemFullBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for item_home_article_item_full is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMHOMEARTICLEMULTIIMAGES: {
                if ("layout/item_home_article_multi_images_0".equals(tag)) {
                    return new ItemHomeArticleMultiImagesBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for item_home_article_multi_images is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMHOMEARTICLENOIMAGE: {
                if ("layout/item_home_article_no_image_0".equals(tag)) {
                    return new ItemHomeArticleNoImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for item_home_article_no_image is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMHOMEARTICLEONEIMAGE: {
                if ("layout/item_home_article_one_image_0".equals(tag)) {
                    return new ItemHomeArticleOneImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for item_home_article_one_image is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMMYPROFILEARTICLE: {
                if ("layout/item_my_profile_article_0".equals(tag)) {
                    return new ItemMyProfileArticleBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for item_my_profile_article is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMNOTIFICATION: {
                if ("layout/item_notification_0".equals(tag)) {
                    return new ItemNotificationBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for item_notification is invalid. Received: ", tag));
            }
            // Id 50 is the last case this method can receive, because id 51 already moves to the
            // next group.
            case LAYOUT_ITEMPROFILERECOMMENDUSER: {
                if ("layout/item_profile_recommend_user_0".equals(tag)) {
                    return new ItemProfileRecommendUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for item_profile_recommend_user is invalid. Received: ", tag));
            }
        }
        // Only reachable for an id with no case, which does not happen for ids 1 to 50 from
        // getDataBinder.
        return null;
    }

    /**
     * Second group, covering local ids 51 to 100. It currently holds only LAYOUT_LOADINGLAYOUT and
     * LAYOUT_TEMPLAYOUT, with the same exact-tag rule as the first group.
     */
    private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
                                                       View view, int internalId, Object tag) {
        switch (internalId) {
            // Id 51: a single tag variant, so any other tag throws.
            case LAYOUT_LOADINGLAYOUT: {
                if ("layout/loading_layout_0".equals(tag)) {
                    return new LoadingLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for loading_layout is invalid. Received: ", tag));
            }
            // Id 52, the highest local id in use.
            case LAYOUT_TEMPLAYOUT: {
                if ("layout/temp_layout_0".equals(tag)) {
                    return new TempLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(UtilHelpers.concatStringObject("The tag for temp_layout is invalid. Received: ", tag));
            }
        }
        // Returned for ids 53 to 100, which no constant uses yet.
        return null;
    }

    /**
     * Maps a tag string to an R.layout id, with one key per variant tag. That gives 59 keys for 52
     * layouts, because seven layouts have both a layout/ and a layout-normal/ tag, and the
     * capacity argument 59 equals that count. getLayoutId reads it, and its keys must stay spelled
     * exactly like the literals in the switch methods, or the two directions disagree.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

        static {
            sKeys.put("layout/activity_article_detail_0", R.layout.activity_article_detail);
            sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
            // The next two keys both map to R.layout.activity_choose_category. That is the pattern
            // for every dual-variant layout: two keys, one value.
            sKeys.put("layout-normal/activity_choose_category_0", R.layout.activity_choose_category);
            sKeys.put("layout/activity_choose_category_0", R.layout.activity_choose_category);
            sKeys.put("layout/activity_comment_0", R.layout.activity_comment);
            sKeys.put("layout/activity_edit_article_0", R.layout.activity_edit_article);
            sKeys.put("layout/activity_home_0", R.layout.activity_home);
            sKeys.put("layout/activity_notifications_setting_0", R.layout.activity_notifications_setting);
            sKeys.put("layout/activity_other_user_profile_0", R.layout.activity_other_user_profile);
            sKeys.put("layout/activity_phone_number_0", R.layout.activity_phone_number);
            sKeys.put("layout/activity_post_news_0", R.layout.activity_post_news);
            sKeys.put("layout/activity_profile_edit_0", R.layout.activity_profile_edit);
            sKeys.put("layout/activity_profile_view_0", R.layout.activity_profile_view);
            sKeys.put("layout/activity_search_0", R.layout.activity_search);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_term_condition_0", R.layout.activity_term_condition);
            sKeys.put("layout-normal/activity_term_condition_0", R.layout.activity_term_condition);
            sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
            sKeys.put("layout/dialog_article_detail_report_0", R.layout.dialog_article_detail_report);
            sKeys.put("layout/dialog_back_confirmation_0", R.layout.dialog_back_confirmation);
            sKeys.put("layout/dialog_country_picker_0", R.layout.dialog_country_picker);
            sKeys.put("layout/dialog_notification_confirm_0", R.layout.dialog_notification_confirm);
            sKeys.put("layout/dialog_picker_0", R.layout.dialog_picker);
            sKeys.put("layout/fragment_discover_general_0", R.layout.fragment_discover_general);
            sKeys.put("layout/fragment_discover_other_tab_0", R.layout.fragment_discover_other_tab);
            sKeys.put("layout/fragment_discover_tab_0", R.layout.fragment_discover_tab);
            // Both forgot password tags resolve to the same resource id, mirroring the single
            // entry in INTERNAL_LAYOUT_ID_LOOKUP.
            sKeys.put("layout-normal/fragment_forgot_password_0", R.layout.fragment_forgot_password);
            sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
            sKeys.put("layout/fragment_home_for_you_0", R.layout.fragment_home_for_you);
            sKeys.put("layout/fragment_home_other_tab_0", R.layout.fragment_home_other_tab);
            sKeys.put("layout/fragment_home_tab_0", R.layout.fragment_home_tab);
            sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
            sKeys.put("layout-normal/fragment_login_0", R.layout.fragment_login);
            sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
            sKeys.put("layout/fragment_otp_0", R.layout.fragment_otp);
            sKeys.put("layout/fragment_phone_number_0", R.layout.fragment_phone_number);
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout-normal/fragment_register_0", R.layout.fragment_register);
            sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
            sKeys.put("layout-normal/fragment_register_profile_0", R.layout.fragment_register_profile);
            sKeys.put("layout/fragment_register_profile_0", R.layout.fragment_register_profile);
            sKeys.put("layout/fragment_search_all_0", R.layout.fragment_search_all);
            sKeys.put("layout/fragment_search_posts_0", R.layout.fragment_search_posts);
            sKeys.put("layout/fragment_search_users_0", R.layout.fragment_search_users);
            sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
            sKeys.put("layout-normal/fragment_welcome_0", R.layout.fragment_welcome);
            sKeys.put("layout/item_article_detail_relative_0", R.layout.item_article_detail_relative);
            sKeys.put("layout/item_discover_article_one_image_0", R.layout.item_discover_article_one_image);
            sKeys.put("layout/item_discover_articles_0", R.layout.item_discover_articles);
            sKeys.put("layout/item_home_article_0", R.layout.item_home_article);
            sKeys.put("layout/item_home_article_item_full_0", R.layout.item_home_article_item_full);
            sKeys.put("layout/item_home_article_multi_images_0", R.layout.item_home_article_multi_images);
            sKeys.put("layout/item_home_article_no_image_0", R.layout.item_home_article_no_image);
            sKeys.put("layout/item_home_article_one_image_0", R.layout.item_home_article_one_image);
            sKeys.put("layout/item_my_profile_article_0", R.layout.item_my_profile_article);
            sKeys.put("layout/item_notification_0", R.layout.item_notification);
            sKeys.put("layout/item_profile_recommend_user_0", R.layout.item_profile_recommend_user);
            // The two second-group layouts have ordinary entries here, since this map is keyed by
            // tag and knows nothing of the fifty-id groups.
            sKeys.put("layout/loading_layout_0", R.layout.loading_layout);
            sKeys.put("layout/temp_layout_0", R.layout.temp_layout);
        }

        /**
         * The private constructor keeps the class from being instantiated outside
         * DataBinderMapperImpl; it serves only as a holder for the static map.
         */
        private InnerLayoutIdLookup() {}
    }

    /**
     * Maps a binding-variable id to its name and is read by convertBrIdToString. Its capacity of 4
     * equals the four entries below.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            // Id 0 is _all, and ids 1 to 3 follow in alphabetical order of the variable names.
            sKeys.put(0, "_all");
            sKeys.put(1, "isLoading");
            sKeys.put(2, "model");
            sKeys.put(3, "viewmodel");
        }

        /**
         * The private constructor makes this, like InnerLayoutIdLookup, a holder for one static
         * table.
         */
        private InnerBrLookup() {}
    }
}
