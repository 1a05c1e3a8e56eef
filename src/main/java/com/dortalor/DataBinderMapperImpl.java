/*
 * Maps data binding layout resources to their binding classes and back, for the 51 layouts listed
 * here. A layout resource id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that number, checks the root view's tag
 * against the expected "layout/<name>_0" string and constructs the matching binding. getLayoutId
 * goes the other way, from such a tag string to the resource id, through InnerLayoutIdLookup,
 * while convertBrIdToString turns the three binding variable ids into names through InnerBrLookup.
 * Unknown inputs give null or 0 rather than an error, and collectDependencies hands back one
 * further mapper from the base adapters library; the three layout tables list the same layouts and
 * must stay in step.
 */
package com.dortalor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortalor.databinding.ActivityBaseHtmlBindingImpl;
import com.dortalor.databinding.ActivitySendSmsBindingImpl;
import com.dortalor.databinding.ActivityStampCardBindingImpl;
import com.dortalor.databinding.ActivityStampRallyBindingImpl;
import com.dortalor.databinding.ActivityVerifiCodeBindingImpl;
import com.dortalor.databinding.CellStampRallyImageBindingImpl;
import com.dortalor.databinding.CheckedinDialogBindingImpl;
import com.dortalor.databinding.ContentStampCardBindingImpl;
import com.dortalor.databinding.ContentStampRallyBindingImpl;
import com.dortalor.databinding.CustomActivityAboutTokupassBindingImpl;
import com.dortalor.databinding.CustomActivityCouponListBindingImpl;
import com.dortalor.databinding.CustomActivityCouponTabListBindingImpl;
import com.dortalor.databinding.CustomActivityFlyerBindingImpl;
import com.dortalor.databinding.CustomActivityMigrateInputBindingImpl;
import com.dortalor.databinding.CustomActivityQuestionnaireBindingImpl;
import com.dortalor.databinding.CustomActivityScanBindingImpl;
import com.dortalor.databinding.CustomActivityTokupassChallengeProgressBindingImpl;
import com.dortalor.databinding.CustomActivityTokupassCheckerBindingImpl;
import com.dortalor.databinding.CustomActivityTokupassCheckerResultBindingImpl;
import com.dortalor.databinding.CustomActivityTokupassDetailBindingImpl;
import com.dortalor.databinding.CustomActivityTokupassGuidanceBindingImpl;
import com.dortalor.databinding.CustomActivityTokupassListBindingImpl;
import com.dortalor.databinding.CustomActivityTokupassMenuBindingImpl;
import com.dortalor.databinding.CustomActivityTokupassPointHistoryBindingImpl;
import com.dortalor.databinding.CustomCellCouponBindingImpl;
import com.dortalor.databinding.CustomCellCouponSkuBindingImpl;
import com.dortalor.databinding.CustomCellFlyerImageBindingImpl;
import com.dortalor.databinding.CustomCellFlyerLabelBindingImpl;
import com.dortalor.databinding.CustomCellSpaceBindingImpl;
import com.dortalor.databinding.CustomDialogCouponSelectSkuBindingImpl;
import com.dortalor.databinding.CustomDialogDetailTokuBindingImpl;
import com.dortalor.databinding.CustomDialogFlyerBindingImpl;
import com.dortalor.databinding.CustomDialogInitalBenefitsBindingImpl;
import com.dortalor.databinding.CustomDialogTokupassImageSlideBindingImpl;
import com.dortalor.databinding.CustomFragmentCouponListBindingImpl;
import com.dortalor.databinding.CustomFragmentTokupassListBindingImpl;
import com.dortalor.databinding.CustomTokupassSurveyDialogBindingImpl;
import com.dortalor.databinding.CustomViewAboutTokupassBindingImpl;
import com.dortalor.databinding.CustomViewCheckBindingImpl;
import com.dortalor.databinding.CustomViewQuestionnaireBindingImpl;
import com.dortalor.databinding.CustomViewTokupassChallengeBindingImpl;
import com.dortalor.databinding.CustomViewTokupassListBindingImpl;
import com.dortalor.databinding.CustomViewTokupassMenuBindingImpl;
import com.dortalor.databinding.DialogEnableCompleteBindingImpl;
import com.dortalor.databinding.DialogEnableConfirmBindingImpl;
import com.dortalor.databinding.DialogTokupassCheckerBindingImpl;
import com.dortalor.databinding.DialogWarningSendSmsBindingImpl;
import com.dortalor.databinding.NearestShopItemBindingImpl;
import com.dortalor.databinding.RecyclerInductionAddFavoriteBindingImpl;
import com.dortalor.databinding.RowdataPointHistoryBindingImpl;
import com.dortalor.databinding.RowdataPrizeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper. All of its state lives in static tables that are filled
 * once per class load, so instances carry no fields of their own and any number of them behave
 * alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 51 with no gaps and no 0, because SparseIntArray.get
   * returns 0 for a key it does not hold. getDataBinder reads a result above 0 as "known layout",
   * so a constant of 0 would make its layout look unknown.
   */
  private static final int LAYOUT_ACTIVITYBASEHTML = 1;

  private static final int LAYOUT_ACTIVITYSENDSMS = 2;

  private static final int LAYOUT_ACTIVITYSTAMPCARD = 3;

  private static final int LAYOUT_ACTIVITYSTAMPRALLY = 4;

  private static final int LAYOUT_ACTIVITYVERIFICODE = 5;

  private static final int LAYOUT_CELLSTAMPRALLYIMAGE = 6;

  private static final int LAYOUT_CHECKEDINDIALOG = 7;

  private static final int LAYOUT_CONTENTSTAMPCARD = 8;

  private static final int LAYOUT_CONTENTSTAMPRALLY = 9;

  private static final int LAYOUT_CUSTOMACTIVITYABOUTTOKUPASS = 10;

  private static final int LAYOUT_CUSTOMACTIVITYCOUPONLIST = 11;

  private static final int LAYOUT_CUSTOMACTIVITYCOUPONTABLIST = 12;

  private static final int LAYOUT_CUSTOMACTIVITYFLYER = 13;

  private static final int LAYOUT_CUSTOMACTIVITYMIGRATEINPUT = 14;

  private static final int LAYOUT_CUSTOMACTIVITYQUESTIONNAIRE = 15;

  private static final int LAYOUT_CUSTOMACTIVITYSCAN = 16;

  private static final int LAYOUT_CUSTOMACTIVITYTOKUPASSCHALLENGEPROGRESS = 17;

  private static final int LAYOUT_CUSTOMACTIVITYTOKUPASSCHECKER = 18;

  private static final int LAYOUT_CUSTOMACTIVITYTOKUPASSCHECKERRESULT = 19;

  private static final int LAYOUT_CUSTOMACTIVITYTOKUPASSDETAIL = 20;

  private static final int LAYOUT_CUSTOMACTIVITYTOKUPASSGUIDANCE = 21;

  private static final int LAYOUT_CUSTOMACTIVITYTOKUPASSLIST = 22;

  private static final int LAYOUT_CUSTOMACTIVITYTOKUPASSMENU = 23;

  private static final int LAYOUT_CUSTOMACTIVITYTOKUPASSPOINTHISTORY = 24;

  private static final int LAYOUT_CUSTOMCELLCOUPON = 25;

  private static final int LAYOUT_CUSTOMCELLCOUPONSKU = 26;

  private static final int LAYOUT_CUSTOMCELLFLYERIMAGE = 27;

  private static final int LAYOUT_CUSTOMCELLFLYERLABEL = 28;

  private static final int LAYOUT_CUSTOMCELLSPACE = 29;

  private static final int LAYOUT_CUSTOMDIALOGCOUPONSELECTSKU = 30;

  private static final int LAYOUT_CUSTOMDIALOGDETAILTOKU = 31;

  private static final int LAYOUT_CUSTOMDIALOGFLYER = 32;

  private static final int LAYOUT_CUSTOMDIALOGINITALBENEFITS = 33;

  private static final int LAYOUT_CUSTOMDIALOGTOKUPASSIMAGESLIDE = 34;

  private static final int LAYOUT_CUSTOMFRAGMENTCOUPONLIST = 35;

  private static final int LAYOUT_CUSTOMFRAGMENTTOKUPASSLIST = 36;

  private static final int LAYOUT_CUSTOMTOKUPASSSURVEYDIALOG = 37;

  private static final int LAYOUT_CUSTOMVIEWABOUTTOKUPASS = 38;

  private static final int LAYOUT_CUSTOMVIEWCHECK = 39;

  private static final int LAYOUT_CUSTOMVIEWQUESTIONNAIRE = 40;

  private static final int LAYOUT_CUSTOMVIEWTOKUPASSCHALLENGE = 41;

  private static final int LAYOUT_CUSTOMVIEWTOKUPASSLIST = 42;

  private static final int LAYOUT_CUSTOMVIEWTOKUPASSMENU = 43;

  private static final int LAYOUT_DIALOGENABLECOMPLETE = 44;

  private static final int LAYOUT_DIALOGENABLECONFIRM = 45;

  private static final int LAYOUT_DIALOGTOKUPASSCHECKER = 46;

  private static final int LAYOUT_DIALOGWARNINGSENDSMS = 47;

  private static final int LAYOUT_NEARESTSHOPITEM = 48;

  private static final int LAYOUT_RECYCLERINDUCTIONADDFAVORITE = 49;

  private static final int LAYOUT_ROWDATAPOINTHISTORY = 50;

  /**
   * The last number, 51, equals the count of layouts and the initial capacity of both layout
   * tables. A new layout would take 52 and need an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ROWDATAPRIZE = 51;

  /**
   * Keyed by the resource id from R.layout and valued by the local number above. The initial
   * capacity of 51 matches the entries put in the static block below, so the array is sized for
   * them up front. Reads of a key that is not held return the default 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Filled once, when the class is initialised. The field is declared above this block, so it is
    // already constructed when these puts run. The order of the puts does not matter, since
    // SparseIntArray keeps its keys sorted as they are inserted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_html, LAYOUT_ACTIVITYBASEHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_sms, LAYOUT_ACTIVITYSENDSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stamp_card, LAYOUT_ACTIVITYSTAMPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stamp_rally, LAYOUT_ACTIVITYSTAMPRALLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verifi_code, LAYOUT_ACTIVITYVERIFICODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_stamp_rally_image, LAYOUT_CELLSTAMPRALLYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkedin_dialog, LAYOUT_CHECKEDINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_stamp_card, LAYOUT_CONTENTSTAMPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_stamp_rally, LAYOUT_CONTENTSTAMPRALLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_about_tokupass, LAYOUT_CUSTOMACTIVITYABOUTTOKUPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_coupon_list, LAYOUT_CUSTOMACTIVITYCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_coupon_tab_list, LAYOUT_CUSTOMACTIVITYCOUPONTABLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_flyer, LAYOUT_CUSTOMACTIVITYFLYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_migrate_input, LAYOUT_CUSTOMACTIVITYMIGRATEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_questionnaire, LAYOUT_CUSTOMACTIVITYQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_scan, LAYOUT_CUSTOMACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_tokupass_challenge_progress, LAYOUT_CUSTOMACTIVITYTOKUPASSCHALLENGEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_tokupass_checker, LAYOUT_CUSTOMACTIVITYTOKUPASSCHECKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_tokupass_checker_result, LAYOUT_CUSTOMACTIVITYTOKUPASSCHECKERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_tokupass_detail, LAYOUT_CUSTOMACTIVITYTOKUPASSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_tokupass_guidance, LAYOUT_CUSTOMACTIVITYTOKUPASSGUIDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_tokupass_list, LAYOUT_CUSTOMACTIVITYTOKUPASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_tokupass_menu, LAYOUT_CUSTOMACTIVITYTOKUPASSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_tokupass_point_history, LAYOUT_CUSTOMACTIVITYTOKUPASSPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_cell_coupon, LAYOUT_CUSTOMCELLCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_cell_coupon_sku, LAYOUT_CUSTOMCELLCOUPONSKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_cell_flyer_image, LAYOUT_CUSTOMCELLFLYERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_cell_flyer_label, LAYOUT_CUSTOMCELLFLYERLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_cell_space, LAYOUT_CUSTOMCELLSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_coupon_select_sku, LAYOUT_CUSTOMDIALOGCOUPONSELECTSKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_detail_toku, LAYOUT_CUSTOMDIALOGDETAILTOKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_flyer, LAYOUT_CUSTOMDIALOGFLYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_inital_benefits, LAYOUT_CUSTOMDIALOGINITALBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_tokupass_image_slide, LAYOUT_CUSTOMDIALOGTOKUPASSIMAGESLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_fragment_coupon_list, LAYOUT_CUSTOMFRAGMENTCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_fragment_tokupass_list, LAYOUT_CUSTOMFRAGMENTTOKUPASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tokupass_survey_dialog, LAYOUT_CUSTOMTOKUPASSSURVEYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_about_tokupass, LAYOUT_CUSTOMVIEWABOUTTOKUPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_check, LAYOUT_CUSTOMVIEWCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_questionnaire, LAYOUT_CUSTOMVIEWQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_tokupass_challenge, LAYOUT_CUSTOMVIEWTOKUPASSCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_tokupass_list, LAYOUT_CUSTOMVIEWTOKUPASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_tokupass_menu, LAYOUT_CUSTOMVIEWTOKUPASSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_enable_complete, LAYOUT_DIALOGENABLECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_enable_confirm, LAYOUT_DIALOGENABLECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tokupass_checker, LAYOUT_DIALOGTOKUPASSCHECKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_warning_send_sms, LAYOUT_DIALOGWARNINGSENDSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearest_shop_item, LAYOUT_NEARESTSHOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_induction_add_favorite, LAYOUT_RECYCLERINDUCTIONADDFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rowdata_point_history, LAYOUT_ROWDATAPOINTHISTORY);
    // Each of the 51 constants appears once as a value in this block, which is what lets every
    // number that reaches the switch in getDataBinder find its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rowdata_prize, LAYOUT_ROWDATAPRIZE);
  }

  /**
   * Builds the binding for a single root view. Example: if layoutId is R.layout.rowdata_prize, the
   * lookup gives 51, the view's tag must be the String "layout/rowdata_prize_0", and a new
   * RowdataPrizeBindingImpl is returned. A layout id absent from the table returns null without
   * the view being read at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout that is not listed gives 0 here, not an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on; everything else skips to the final return null, so the tag is read
    // only for layouts this class can bind.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in and held as an Object. Each case compares it
      // by calling equals on the string literal, so a tag of any non-String type simply fails the
      // comparison.
      final Object tag = view.getTag();
      // A missing tag is reported apart from a wrong one, as a plain RuntimeException, before any
      // case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 51 has a case, and each case either returns or throws, so no case
      // falls through into the next.
      switch(localizedLayoutId) {
        // Each case follows one pattern. The tag must equal "layout/" plus the layout name plus
        // "_0" exactly, case and suffix included. A match constructs that layout's binding from
        // the component and view; anything else throws IllegalArgumentException naming the layout
        // and the tag received.
        case  LAYOUT_ACTIVITYBASEHTML: {
          // For example, an activity_base_html root tagged "layout/activity_base_html_0" gets an
          // ActivityBaseHtmlBindingImpl. A root tagged "layout/activity_send_sms_0" but passed
          // with this layout id lands in this case by its layout id, fails the check and throws.
          if ("layout/activity_base_html_0".equals(tag)) {
            return new ActivityBaseHtmlBindingImpl(component, view);
          }
          // Reached for any tag other than the one string above, such as a tag carrying another
          // suffix or another layout's name. The message adds the received tag through string
          // concatenation, so the tag's toString is what appears.
          throw new IllegalArgumentException("The tag for activity_base_html is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDSMS: {
          if ("layout/activity_send_sms_0".equals(tag)) {
            return new ActivitySendSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTAMPCARD: {
          if ("layout/activity_stamp_card_0".equals(tag)) {
            return new ActivityStampCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stamp_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTAMPRALLY: {
          if ("layout/activity_stamp_rally_0".equals(tag)) {
            return new ActivityStampRallyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stamp_rally is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFICODE: {
          if ("layout/activity_verifi_code_0".equals(tag)) {
            return new ActivityVerifiCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verifi_code is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSTAMPRALLYIMAGE: {
          if ("layout/cell_stamp_rally_image_0".equals(tag)) {
            return new CellStampRallyImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_stamp_rally_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKEDINDIALOG: {
          if ("layout/checkedin_dialog_0".equals(tag)) {
            return new CheckedinDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkedin_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSTAMPCARD: {
          if ("layout/content_stamp_card_0".equals(tag)) {
            return new ContentStampCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_stamp_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSTAMPRALLY: {
          if ("layout/content_stamp_rally_0".equals(tag)) {
            return new ContentStampRallyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_stamp_rally is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYABOUTTOKUPASS: {
          if ("layout/custom_activity_about_tokupass_0".equals(tag)) {
            return new CustomActivityAboutTokupassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_about_tokupass is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYCOUPONLIST: {
          if ("layout/custom_activity_coupon_list_0".equals(tag)) {
            return new CustomActivityCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_coupon_list is invalid. Received: " + tag);
        }
        // This tag shares a prefix with custom_activity_coupon_list's tag, but it is compared as a
        // whole string, so neither layout's tag passes the other's check.
        case  LAYOUT_CUSTOMACTIVITYCOUPONTABLIST: {
          if ("layout/custom_activity_coupon_tab_list_0".equals(tag)) {
            return new CustomActivityCouponTabListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_coupon_tab_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYFLYER: {
          if ("layout/custom_activity_flyer_0".equals(tag)) {
            return new CustomActivityFlyerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_flyer is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYMIGRATEINPUT: {
          if ("layout/custom_activity_migrate_input_0".equals(tag)) {
            return new CustomActivityMigrateInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_migrate_input is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYQUESTIONNAIRE: {
          if ("layout/custom_activity_questionnaire_0".equals(tag)) {
            return new CustomActivityQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYSCAN: {
          if ("layout/custom_activity_scan_0".equals(tag)) {
            return new CustomActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYTOKUPASSCHALLENGEPROGRESS: {
          if ("layout/custom_activity_tokupass_challenge_progress_0".equals(tag)) {
            return new CustomActivityTokupassChallengeProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_tokupass_challenge_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYTOKUPASSCHECKER: {
          if ("layout/custom_activity_tokupass_checker_0".equals(tag)) {
            return new CustomActivityTokupassCheckerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_tokupass_checker is invalid. Received: " + tag);
        }
        // The same whole-string rule keeps this layout apart from custom_activity_tokupass_checker
        // above: a checker tag sent with this layout id throws rather than matching.
        case  LAYOUT_CUSTOMACTIVITYTOKUPASSCHECKERRESULT: {
          if ("layout/custom_activity_tokupass_checker_result_0".equals(tag)) {
            return new CustomActivityTokupassCheckerResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_tokupass_checker_result is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYTOKUPASSDETAIL: {
          if ("layout/custom_activity_tokupass_detail_0".equals(tag)) {
            return new CustomActivityTokupassDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_tokupass_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYTOKUPASSGUIDANCE: {
          if ("layout/custom_activity_tokupass_guidance_0".equals(tag)) {
            return new CustomActivityTokupassGuidanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_tokupass_guidance is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYTOKUPASSLIST: {
          if ("layout/custom_activity_tokupass_list_0".equals(tag)) {
            return new CustomActivityTokupassListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_tokupass_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYTOKUPASSMENU: {
          if ("layout/custom_activity_tokupass_menu_0".equals(tag)) {
            return new CustomActivityTokupassMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_tokupass_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYTOKUPASSPOINTHISTORY: {
          if ("layout/custom_activity_tokupass_point_history_0".equals(tag)) {
            return new CustomActivityTokupassPointHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_tokupass_point_history is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCELLCOUPON: {
          if ("layout/custom_cell_coupon_0".equals(tag)) {
            return new CustomCellCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_cell_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCELLCOUPONSKU: {
          if ("layout/custom_cell_coupon_sku_0".equals(tag)) {
            return new CustomCellCouponSkuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_cell_coupon_sku is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCELLFLYERIMAGE: {
          if ("layout/custom_cell_flyer_image_0".equals(tag)) {
            return new CustomCellFlyerImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_cell_flyer_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCELLFLYERLABEL: {
          if ("layout/custom_cell_flyer_label_0".equals(tag)) {
            return new CustomCellFlyerLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_cell_flyer_label is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCELLSPACE: {
          if ("layout/custom_cell_space_0".equals(tag)) {
            return new CustomCellSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_cell_space is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGCOUPONSELECTSKU: {
          if ("layout/custom_dialog_coupon_select_sku_0".equals(tag)) {
            return new CustomDialogCouponSelectSkuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_coupon_select_sku is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGDETAILTOKU: {
          if ("layout/custom_dialog_detail_toku_0".equals(tag)) {
            return new CustomDialogDetailTokuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_detail_toku is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGFLYER: {
          if ("layout/custom_dialog_flyer_0".equals(tag)) {
            return new CustomDialogFlyerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_flyer is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGINITALBENEFITS: {
          if ("layout/custom_dialog_inital_benefits_0".equals(tag)) {
            return new CustomDialogInitalBenefitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_inital_benefits is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGTOKUPASSIMAGESLIDE: {
          if ("layout/custom_dialog_tokupass_image_slide_0".equals(tag)) {
            return new CustomDialogTokupassImageSlideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_tokupass_image_slide is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFRAGMENTCOUPONLIST: {
          if ("layout/custom_fragment_coupon_list_0".equals(tag)) {
            return new CustomFragmentCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_fragment_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFRAGMENTTOKUPASSLIST: {
          if ("layout/custom_fragment_tokupass_list_0".equals(tag)) {
            return new CustomFragmentTokupassListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_fragment_tokupass_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTOKUPASSSURVEYDIALOG: {
          if ("layout/custom_tokupass_survey_dialog_0".equals(tag)) {
            return new CustomTokupassSurveyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tokupass_survey_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMVIEWABOUTTOKUPASS: {
          if ("layout/custom_view_about_tokupass_0".equals(tag)) {
            return new CustomViewAboutTokupassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_view_about_tokupass is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMVIEWCHECK: {
          if ("layout/custom_view_check_0".equals(tag)) {
            return new CustomViewCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_view_check is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMVIEWQUESTIONNAIRE: {
          if ("layout/custom_view_questionnaire_0".equals(tag)) {
            return new CustomViewQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_view_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMVIEWTOKUPASSCHALLENGE: {
          if ("layout/custom_view_tokupass_challenge_0".equals(tag)) {
            return new CustomViewTokupassChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_view_tokupass_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMVIEWTOKUPASSLIST: {
          if ("layout/custom_view_tokupass_list_0".equals(tag)) {
            return new CustomViewTokupassListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_view_tokupass_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMVIEWTOKUPASSMENU: {
          if ("layout/custom_view_tokupass_menu_0".equals(tag)) {
            return new CustomViewTokupassMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_view_tokupass_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENABLECOMPLETE: {
          if ("layout/dialog_enable_complete_0".equals(tag)) {
            return new DialogEnableCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enable_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENABLECONFIRM: {
          if ("layout/dialog_enable_confirm_0".equals(tag)) {
            return new DialogEnableConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enable_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOKUPASSCHECKER: {
          if ("layout/dialog_tokupass_checker_0".equals(tag)) {
            return new DialogTokupassCheckerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tokupass_checker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWARNINGSENDSMS: {
          if ("layout/dialog_warning_send_sms_0".equals(tag)) {
            return new DialogWarningSendSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_warning_send_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARESTSHOPITEM: {
          if ("layout/nearest_shop_item_0".equals(tag)) {
            return new NearestShopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nearest_shop_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERINDUCTIONADDFAVORITE: {
          if ("layout/recycler_induction_add_favorite_0".equals(tag)) {
            return new RecyclerInductionAddFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_induction_add_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDATAPOINTHISTORY: {
          if ("layout/rowdata_point_history_0".equals(tag)) {
            return new RowdataPointHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rowdata_point_history is invalid. Received: " + tag);
        }
        // Last case, for local number 51. A layout added after it needs its own case here;
        // otherwise even a correct tag would fall out of the switch to return null.
        case  LAYOUT_ROWDATAPRIZE: {
          if ("layout/rowdata_prize_0".equals(tag)) {
            return new RowdataPrizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rowdata_prize is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when its number has
    // no case in the switch.
    return null;
  }

  /**
   * Entry for a layout whose root is an array of views. Null or empty arrays and unknown layouts
   * return null at once. For a known layout, only the first view's tag is checked for presence,
   * and the method then returns null for it too, so none of the listed layouts gets a binding
   * through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard protects the views[0] access below from a null array or an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same rule as the single-view method: 0 means the layout is unknown.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only views[0] is examined; later elements are never read.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Every path that gets past the checks above ends here with null.
    return null;
  }

  /**
   * The reverse of the tag check. Given a tag string such as "layout/custom_cell_space_0", it
   * returns R.layout.custom_cell_space. A result of 0 means the tag is null or is not one of the
   * 51 known tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // The map lookup would also give 0 for null, since no null key is stored; returning early
    // skips touching InnerLayoutIdLookup altogether.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static block, so the map is built on the first
    // call here rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before conversion.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name: 0 gives "_all", 1 gives "model" and 2 gives
   * "shopData". Any other id gives null, since SparseArray.get returns null for a key it does not
   * hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here is what initialises InnerBrLookup and fills its
    // array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one relies on. There is exactly one, the base adapters mapper from the
   * data binding library, and a fresh instance is created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is written in full because this class has the same simple name,
    // DataBinderMapperImpl; importing the other class would clash with the class being declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the binding variable ids. It is built lazily, on first access from
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 3 matches the three ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // The ids are consecutive from 0, so any id above 2, or any negative id, has no name.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "shopData");
    }
  }

  /**
   * Maps each root tag string to its layout resource id. Its keys are the same strings the cases
   * in getDataBinder compare against, so a tag accepted there is found here, and the other way
   * round.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized by the number of layouts; key order plays no part, since lookups are by exact string.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Each key is the layout's resource name with "layout/" before it and "_0" after it. Each
      // value is that layout's resource id, the same id that INTERNAL_LAYOUT_ID_LOOKUP uses as its
      // key.
      sKeys.put("layout/activity_base_html_0", R.layout.activity_base_html);
      sKeys.put("layout/activity_send_sms_0", R.layout.activity_send_sms);
      sKeys.put("layout/activity_stamp_card_0", R.layout.activity_stamp_card);
      sKeys.put("layout/activity_stamp_rally_0", R.layout.activity_stamp_rally);
      sKeys.put("layout/activity_verifi_code_0", R.layout.activity_verifi_code);
      sKeys.put("layout/cell_stamp_rally_image_0", R.layout.cell_stamp_rally_image);
      sKeys.put("layout/checkedin_dialog_0", R.layout.checkedin_dialog);
      sKeys.put("layout/content_stamp_card_0", R.layout.content_stamp_card);
      sKeys.put("layout/content_stamp_rally_0", R.layout.content_stamp_rally);
      sKeys.put("layout/custom_activity_about_tokupass_0", R.layout.custom_activity_about_tokupass);
      sKeys.put("layout/custom_activity_coupon_list_0", R.layout.custom_activity_coupon_list);
      sKeys.put("layout/custom_activity_coupon_tab_list_0", R.layout.custom_activity_coupon_tab_list);
      sKeys.put("layout/custom_activity_flyer_0", R.layout.custom_activity_flyer);
      sKeys.put("layout/custom_activity_migrate_input_0", R.layout.custom_activity_migrate_input);
      sKeys.put("layout/custom_activity_questionnaire_0", R.layout.custom_activity_questionnaire);
      sKeys.put("layout/custom_activity_scan_0", R.layout.custom_activity_scan);
      sKeys.put("layout/custom_activity_tokupass_challenge_progress_0", R.layout.custom_activity_tokupass_challenge_progress);
      sKeys.put("layout/custom_activity_tokupass_checker_0", R.layout.custom_activity_tokupass_checker);
      sKeys.put("layout/custom_activity_tokupass_checker_result_0", R.layout.custom_activity_tokupass_checker_result);
      sKeys.put("layout/custom_activity_tokupass_detail_0", R.layout.custom_activity_tokupass_detail);
      sKeys.put("layout/custom_activity_tokupass_guidance_0", R.layout.custom_activity_tokupass_guidance);
      sKeys.put("layout/custom_activity_tokupass_list_0", R.layout.custom_activity_tokupass_list);
      sKeys.put("layout/custom_activity_tokupass_menu_0", R.layout.custom_activity_tokupass_menu);
      sKeys.put("layout/custom_activity_tokupass_point_history_0", R.layout.custom_activity_tokupass_point_history);
      sKeys.put("layout/custom_cell_coupon_0", R.layout.custom_cell_coupon);
      sKeys.put("layout/custom_cell_coupon_sku_0", R.layout.custom_cell_coupon_sku);
      sKeys.put("layout/custom_cell_flyer_image_0", R.layout.custom_cell_flyer_image);
      sKeys.put("layout/custom_cell_flyer_label_0", R.layout.custom_cell_flyer_label);
      sKeys.put("layout/custom_cell_space_0", R.layout.custom_cell_space);
      sKeys.put("layout/custom_dialog_coupon_select_sku_0", R.layout.custom_dialog_coupon_select_sku);
      sKeys.put("layout/custom_dialog_detail_toku_0", R.layout.custom_dialog_detail_toku);
      sKeys.put("layout/custom_dialog_flyer_0", R.layout.custom_dialog_flyer);
      sKeys.put("layout/custom_dialog_inital_benefits_0", R.layout.custom_dialog_inital_benefits);
      sKeys.put("layout/custom_dialog_tokupass_image_slide_0", R.layout.custom_dialog_tokupass_image_slide);
      sKeys.put("layout/custom_fragment_coupon_list_0", R.layout.custom_fragment_coupon_list);
      sKeys.put("layout/custom_fragment_tokupass_list_0", R.layout.custom_fragment_tokupass_list);
      sKeys.put("layout/custom_tokupass_survey_dialog_0", R.layout.custom_tokupass_survey_dialog);
      sKeys.put("layout/custom_view_about_tokupass_0", R.layout.custom_view_about_tokupass);
      sKeys.put("layout/custom_view_check_0", R.layout.custom_view_check);
      sKeys.put("layout/custom_view_questionnaire_0", R.layout.custom_view_questionnaire);
      sKeys.put("layout/custom_view_tokupass_challenge_0", R.layout.custom_view_tokupass_challenge);
      sKeys.put("layout/custom_view_tokupass_list_0", R.layout.custom_view_tokupass_list);
      sKeys.put("layout/custom_view_tokupass_menu_0", R.layout.custom_view_tokupass_menu);
      sKeys.put("layout/dialog_enable_complete_0", R.layout.dialog_enable_complete);
      sKeys.put("layout/dialog_enable_confirm_0", R.layout.dialog_enable_confirm);
      sKeys.put("layout/dialog_tokupass_checker_0", R.layout.dialog_tokupass_checker);
      sKeys.put("layout/dialog_warning_send_sms_0", R.layout.dialog_warning_send_sms);
      sKeys.put("layout/nearest_shop_item_0", R.layout.nearest_shop_item);
      sKeys.put("layout/recycler_induction_add_favorite_0", R.layout.recycler_induction_add_favorite);
      sKeys.put("layout/rowdata_point_history_0", R.layout.rowdata_point_history);
      // Final entry. This map, INTERNAL_LAYOUT_ID_LOOKUP and the switch each list the same 51
      // layouts, so a layout added to one must be added to all three.
      sKeys.put("layout/rowdata_prize_0", R.layout.rowdata_prize);
    }
  }
}
