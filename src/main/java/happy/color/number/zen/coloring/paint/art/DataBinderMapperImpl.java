/*
 * Resolves an Android layout resource id and its inflated root view into the matching data binding
 * object. A static SparseIntArray translates each of the 59 listed R.layout ids into a private
 * index from 1 to 59. The single-view getDataBinder switches on that index, checks the root view's
 * tag against one exact string for that layout, and constructs the binding class paired with it.
 * Ids missing from the table yield null rather than an error, and collectDependencies names one
 * further mapper from the androidx base adapters library. For a layout to bind, its constant, its
 * table entry and its switch case must stay in step.
 */
package happy.color.number.zen.coloring.paint.art;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.ChallengeDialogBinding;
import app.binding.AchievementBinding;
import app.binding.ItemSwitchBinding;
import app.binding.ListScreenBinding;
import app.binding.RateUsBinding;
import app.binding.AchievementItemBinding;
import app.binding.CardTimerItemBinding;
import app.binding.DebugSettingsBinding;
import app.binding.AchievementTopBinding;
import app.binding.ShareResultBinding;
import app.binding.AchievementItemBinding2;
import app.binding.CardTimerBinding;
import app.binding.ClaimDialogBinding;
import app.binding.AchievementDetailBinding;
import app.binding.EmptyStateBinding;
import app.binding.PlayDialogBinding;
import app.binding.ItemTitleBinding;
import app.binding.ShareSheetBinding;
import app.binding.CalendarPageBinding;
import app.binding.ChallengeDialogBinding2;
import app.binding.ShareSheetPanelBinding;
import app.binding.TimeBinding;
import app.binding.VipBannerBinding;
import app.binding.ChallengeDialogBinding3;
import app.binding.SignOutDialogBinding;
import app.binding.SettingsBinding;
import app.binding.FlingRecyclerBindingImpl;
import app.binding.SquareGridItemBindingImpl;
import app.binding.HintClaimBindingImpl;
import app.binding.RewardDialogBindingImpl;
import app.binding.MainActivityBinding;
import app.binding.ThemeListBinding;
import app.binding.CalendarBinding;
import app.binding.ThumbDialogBinding;
import app.binding.RewardDialogBinding2;
import app.binding.SettingsBinding2;
import app.binding.PaintPageBinding;
import app.binding.FeelingReplayBinding;
import app.binding.FeelingTimeBinding;
import app.binding.CollapseCalendarBinding;
import app.binding.HintImageBinding;
import app.binding.SubsBinding;
import app.binding.PlayerHeaderBinding;
import app.binding.DateCardBinding;
import app.binding.GotItBinding;
import app.binding.ThemeListBinding2;
import app.binding.RecyclerListBinding;
import app.binding.ProgressCardBinding;
import app.binding.CloseSettingBinding;
import app.binding.PlayerBinding;
import app.binding.ThemeTabBinding;
import app.binding.ColorHintBinding;
import app.binding.ResultDialogBinding;
import app.binding.ImageItemBinding;
import app.binding.ConfirmDialogBinding;
import app.binding.GotItDialogBinding;
import app.binding.PlaceholderImageBinding;
import app.binding.ShareCardBinding;
import app.binding.ChallengeCardBinding;

/**
 * Holds no instance state: every lookup goes through the static table, so the methods read only
 * their arguments and that table, and any instance behaves the same. Each successful single-view
 * call constructs a new binding; nothing is cached between calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as unknown, so an index of 0 would make its layout unreachable. Each
   * index from 1 to 59 is used exactly once, in one put below and in one switch case.
   */
  private static final int LAYOUT_ACTIVITYACH = 1;

  private static final int LAYOUT_ACTIVITYACHDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 3;

  private static final int LAYOUT_ACTIVITYCOLOR = 4;

  private static final int LAYOUT_ACTIVITYDAILYCHALLENGE = 5;

  private static final int LAYOUT_ACTIVITYDAILYCHALLENGEIMAGE = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYSETTINGS = 8;

  private static final int LAYOUT_ACTIVITYSUBS = 9;

  private static final int LAYOUT_ACTIVITYTHEME = 10;

  private static final int LAYOUT_ACTIVITYTHEMEPREVIEW = 11;

  private static final int LAYOUT_DIALOGACTIVITY = 12;

  private static final int LAYOUT_DIALOGDAILYFEELINGGUIDE = 13;

  private static final int LAYOUT_DIALOGPREVIEW = 14;

  private static final int LAYOUT_DIALOGSCORE = 15;

  private static final int LAYOUT_DIALOGSHARE = 16;

  private static final int LAYOUT_DIALOGSUBSDISCOUNTS = 17;

  private static final int LAYOUT_DIALOGSUBSSUCCESS = 18;

  private static final int LAYOUT_DIALOGVIPPROMOTION = 19;

  private static final int LAYOUT_FRAGMENTCOLLECTIONLIST = 20;

  private static final int LAYOUT_FRAGMENTDAILY = 21;

  private static final int LAYOUT_FRAGMENTFINISH = 22;

  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTIMAGELIST = 24;

  private static final int LAYOUT_FRAGMENTMINE = 25;

  private static final int LAYOUT_FRAGMENTPAINT = 26;

  private static final int LAYOUT_ITEMACHCONTENT = 27;

  private static final int LAYOUT_ITEMACHDETAILLIST = 28;

  private static final int LAYOUT_ITEMACHDETAILTOP = 29;

  private static final int LAYOUT_ITEMACHTITLE = 30;

  private static final int LAYOUT_ITEMCHALLENGETITLE = 31;

  private static final int LAYOUT_ITEMDAILY = 32;

  private static final int LAYOUT_ITEMDAILYCALENDAR = 33;

  private static final int LAYOUT_ITEMDAILYDATE = 34;

  private static final int LAYOUT_ITEMDAILYHEADER = 35;

  private static final int LAYOUT_ITEMGALLERY = 36;

  private static final int LAYOUT_ITEMHOMEIMAGE = 37;

  private static final int LAYOUT_ITEMRECOMMENDIMAGE = 38;

  private static final int LAYOUT_ITEMSETTINGVIEW = 39;

  private static final int LAYOUT_ITEMSIGN = 40;

  private static final int LAYOUT_ITEMSIGNV2 = 41;

  private static final int LAYOUT_LAYOUTCHALLENGEIMAGECOLOR = 42;

  private static final int LAYOUT_LAYOUTCHALLENGEIMAGESHARE = 43;

  private static final int LAYOUT_LAYOUTCHALLENGEREWARDHINTS = 44;

  private static final int LAYOUT_LAYOUTCOLLECTIONSIGN = 45;

  private static final int LAYOUT_LAYOUTDAILYCHALLENGECARD = 46;

  private static final int LAYOUT_LAYOUTDAILYFEELINGGUIDE = 47;

  private static final int LAYOUT_LAYOUTDEBUGPAINT = 48;

  private static final int LAYOUT_LAYOUTDIALOGCHANGEHINT = 49;

  private static final int LAYOUT_LAYOUTDIALOGCONFIRM = 50;

  private static final int LAYOUT_LAYOUTDIALOGDAILYCHALLENGETIPS = 51;

  private static final int LAYOUT_LAYOUTDIALOGDEBUGGER = 52;

  private static final int LAYOUT_LAYOUTDIALOGFINISHEDREWARD = 53;

  private static final int LAYOUT_LAYOUTDIALOGSIGN = 54;

  private static final int LAYOUT_LAYOUTDIALOGSIGN2 = 55;

  private static final int LAYOUT_LAYOUTDIALOGSIGNOUTCONFIRM = 56;

  private static final int LAYOUT_LAYOUTDIALOGSIGNREWARD = 57;

  private static final int LAYOUT_LAYOUTDIALOGSIGNREWARD2 = 58;

  private static final int LAYOUT_LAYOUTGETBONUSREWARD = 59;

  /**
   * Keyed by R.layout id, valued by the indexes above. It is created with room for its 59 entries,
   * so the puts below need no growth; SparseIntArray stores the int keys unboxed and finds them by
   * binary search.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Runs once when the class is loaded, so the table is complete before any getDataBinder call
    // can read it. A put with a key already present would replace the earlier value; in this block
    // every layout key and every index value appears once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ach, LAYOUT_ACTIVITYACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ach_detail, LAYOUT_ACTIVITYACHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_color, LAYOUT_ACTIVITYCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_challenge, LAYOUT_ACTIVITYDAILYCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_challenge_image, LAYOUT_ACTIVITYDAILYCHALLENGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subs, LAYOUT_ACTIVITYSUBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme, LAYOUT_ACTIVITYTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_preview, LAYOUT_ACTIVITYTHEMEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activity, LAYOUT_DIALOGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_feeling_guide, LAYOUT_DIALOGDAILYFEELINGGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_preview, LAYOUT_DIALOGPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_score, LAYOUT_DIALOGSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subs_discounts, LAYOUT_DIALOGSUBSDISCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subs_success, LAYOUT_DIALOGSUBSSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_promotion, LAYOUT_DIALOGVIPPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection_list, LAYOUT_FRAGMENTCOLLECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily, LAYOUT_FRAGMENTDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finish, LAYOUT_FRAGMENTFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_list, LAYOUT_FRAGMENTIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paint, LAYOUT_FRAGMENTPAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ach_content, LAYOUT_ITEMACHCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ach_detail_list, LAYOUT_ITEMACHDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ach_detail_top, LAYOUT_ITEMACHDETAILTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ach_title, LAYOUT_ITEMACHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_challenge_title, LAYOUT_ITEMCHALLENGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily, LAYOUT_ITEMDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_calendar, LAYOUT_ITEMDAILYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_date, LAYOUT_ITEMDAILYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_header, LAYOUT_ITEMDAILYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery, LAYOUT_ITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_image, LAYOUT_ITEMHOMEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_image, LAYOUT_ITEMRECOMMENDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_view, LAYOUT_ITEMSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign, LAYOUT_ITEMSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_v2, LAYOUT_ITEMSIGNV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_challenge_image_color, LAYOUT_LAYOUTCHALLENGEIMAGECOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_challenge_image_share, LAYOUT_LAYOUTCHALLENGEIMAGESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_challenge_reward_hints, LAYOUT_LAYOUTCHALLENGEREWARDHINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_collection_sign, LAYOUT_LAYOUTCOLLECTIONSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_daily_challenge_card, LAYOUT_LAYOUTDAILYCHALLENGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_daily_feeling_guide, LAYOUT_LAYOUTDAILYFEELINGGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_debug_paint, LAYOUT_LAYOUTDEBUGPAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_change_hint, LAYOUT_LAYOUTDIALOGCHANGEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_confirm, LAYOUT_LAYOUTDIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_daily_challenge_tips, LAYOUT_LAYOUTDIALOGDAILYCHALLENGETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_debugger, LAYOUT_LAYOUTDIALOGDEBUGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_finished_reward, LAYOUT_LAYOUTDIALOGFINISHEDREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_sign, LAYOUT_LAYOUTDIALOGSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_sign_2, LAYOUT_LAYOUTDIALOGSIGN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_sign_out_confirm, LAYOUT_LAYOUTDIALOGSIGNOUTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_sign_reward, LAYOUT_LAYOUTDIALOGSIGNREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_sign_reward_2, LAYOUT_LAYOUTDIALOGSIGNREWARD2);
    // Index 59 is the highest and matches the table capacity. A new layout needs a new constant, a
    // put here and a case in getDataBinder; without the put, lookup returns 0 and the layout gets
    // null, and without the case, see the note on the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_get_bonus_reward, LAYOUT_LAYOUTGETBONUSREWARD);
  }

  /**
   * Supplies the mappers this one depends on. The list names a mapper for layouts that this class
   * does not list itself.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry. The list is built anew on each call, so a caller that
    // changes it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this one; an import would clash with the enclosing class name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Steps: translate layoutId, return null if it is unknown, require a tag on the view, then match
   * the tag exactly for that layout. Example: R.layout.item_daily maps to 32, LAYOUT_ITEMDAILY.
   * With tag "layout/item_daily_0" the call returns a new SquareGridItemBindingImpl; with any
   * other non-null tag it throws IllegalArgumentException. An id not in the table gives null
   * without touching the view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId missing from the table comes back as 0, the SparseIntArray default, and the next
    // test treats that as unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The view is only touched inside this branch, so for an unknown layout the view may be
    // untagged, or even null, without error. For a known layout, a null view fails at getTag with
    // a NullPointerException.
    if(localizedLayoutId > 0) {
      // getTag returns an Object, and the cases compare it without a cast, so no
      // ClassCastException can arise from an unexpected tag type.
      final Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException, kept apart from the
      // IllegalArgumentException used in the cases for a tag that is present but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a string literal with the tag as argument. A tag that is not a
      // String, or a String differing in any character, fails the test and reaches that case's
      // throw. A matching case returns a new binding built from component and view. An index in
      // the table with no case here leaves the switch and ends at the null return below, after the
      // tag was already required.
      switch(localizedLayoutId) {
        // Case labels are distinct constants, so the order of the cases has no effect on which one
        // runs; they are listed in index order 1 to 59 only for reading.
        case LAYOUT_ACTIVITYACH: {
          if ("layout/activity_ach_0".equals(tag)) {
            return new ListScreenBinding(component, view);
          }
          // The message appends the received tag as text, so the mismatching value appears in the
          // exception itself.
          throw new IllegalArgumentException("The tag for activity_ach is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYACHDETAIL: {
          if ("layout/activity_ach_detail_0".equals(tag)) {
            return new AchievementTopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ach_detail is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCOLLECTION: {
          if ("layout/activity_collection_0".equals(tag)) {
            return new AchievementDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCOLOR: {
          if ("layout/activity_color_0".equals(tag)) {
            return new EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_color is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYDAILYCHALLENGE: {
          if ("layout/activity_daily_challenge_0".equals(tag)) {
            return new CalendarPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_challenge is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYDAILYCHALLENGEIMAGE: {
          if ("layout/activity_daily_challenge_image_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_challenge_image is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // The pairing of layout and binding class is fixed only by these cases. For example,
        // activity_settings builds SettingsBinding2 while activity_daily_challenge_image builds
        // SettingsBinding, so trace a screen's binding class from its layout here rather than from
        // the class name.
        case LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSUBS: {
          if ("layout/activity_subs_0".equals(tag)) {
            return new SubsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subs is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTHEME: {
          if ("layout/activity_theme_0".equals(tag)) {
            return new ThemeListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTHEMEPREVIEW: {
          if ("layout/activity_theme_preview_0".equals(tag)) {
            return new PlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_preview is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGACTIVITY: {
          if ("layout/dialog_activity_0".equals(tag)) {
            return new ResultDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_activity is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGDAILYFEELINGGUIDE: {
          if ("layout/dialog_daily_feeling_guide_0".equals(tag)) {
            return new GotItDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_daily_feeling_guide is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGPREVIEW: {
          if ("layout/dialog_preview_0".equals(tag)) {
            return new ShareCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_preview is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSCORE: {
          if ("layout/dialog_score_0".equals(tag)) {
            return new RateUsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_score is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new ShareResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSUBSDISCOUNTS: {
          if ("layout/dialog_subs_discounts_0".equals(tag)) {
            return new PlayDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subs_discounts is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSUBSSUCCESS: {
          if ("layout/dialog_subs_success_0".equals(tag)) {
            return new ChallengeDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subs_success is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGVIPPROMOTION: {
          if ("layout/dialog_vip_promotion_0".equals(tag)) {
            return new VipBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_promotion is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCOLLECTIONLIST: {
          if ("layout/fragment_collection_list_0".equals(tag)) {
            return new FlingRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection_list is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTDAILY: {
          if ("layout/fragment_daily_0".equals(tag)) {
            return new ThemeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTFINISH: {
          if ("layout/fragment_finish_0".equals(tag)) {
            return new FeelingReplayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finish is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new PlayerHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTIMAGELIST: {
          if ("layout/fragment_image_list_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_list is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new ThemeTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPAINT: {
          if ("layout/fragment_paint_0".equals(tag)) {
            return new PaintPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paint is invalid. Received: " + tag);
        }
        // Example: R.layout.item_ach_content maps to 27, and only the tag
        // "layout/item_ach_content_0" builds an AchievementBinding. A view tagged for
        // item_ach_detail_list, valid for index 28, throws here when passed with this layoutId.
        case LAYOUT_ITEMACHCONTENT: {
          if ("layout/item_ach_content_0".equals(tag)) {
            return new AchievementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ach_content is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMACHDETAILLIST: {
          if ("layout/item_ach_detail_list_0".equals(tag)) {
            return new AchievementItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ach_detail_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMACHDETAILTOP: {
          if ("layout/item_ach_detail_top_0".equals(tag)) {
            return new AchievementItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ach_detail_top is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMACHTITLE: {
          if ("layout/item_ach_title_0".equals(tag)) {
            return new ItemTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ach_title is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCHALLENGETITLE: {
          if ("layout/item_challenge_title_0".equals(tag)) {
            return new TimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_challenge_title is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMDAILY: {
          if ("layout/item_daily_0".equals(tag)) {
            return new SquareGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMDAILYCALENDAR: {
          if ("layout/item_daily_calendar_0".equals(tag)) {
            return new CalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_calendar is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMDAILYDATE: {
          if ("layout/item_daily_date_0".equals(tag)) {
            return new FeelingTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_date is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMDAILYHEADER: {
          if ("layout/item_daily_header_0".equals(tag)) {
            return new DateCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_header is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMGALLERY: {
          if ("layout/item_gallery_0".equals(tag)) {
            return new ProgressCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMHOMEIMAGE: {
          if ("layout/item_home_image_0".equals(tag)) {
            return new PlaceholderImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_image is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMRECOMMENDIMAGE: {
          if ("layout/item_recommend_image_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_image is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSETTINGVIEW: {
          if ("layout/item_setting_view_0".equals(tag)) {
            return new ItemSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_view is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSIGN: {
          if ("layout/item_sign_0".equals(tag)) {
            return new CardTimerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSIGNV2: {
          if ("layout/item_sign_v2_0".equals(tag)) {
            return new CardTimerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_v2 is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTCHALLENGEIMAGECOLOR: {
          if ("layout/layout_challenge_image_color_0".equals(tag)) {
            return new ChallengeCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_challenge_image_color is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTCHALLENGEIMAGESHARE: {
          if ("layout/layout_challenge_image_share_0".equals(tag)) {
            return new ChallengeDialogBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_challenge_image_share is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTCHALLENGEREWARDHINTS: {
          if ("layout/layout_challenge_reward_hints_0".equals(tag)) {
            return new HintClaimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_challenge_reward_hints is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTCOLLECTIONSIGN: {
          if ("layout/layout_collection_sign_0".equals(tag)) {
            return new ThumbDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_collection_sign is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTDAILYCHALLENGECARD: {
          if ("layout/layout_daily_challenge_card_0".equals(tag)) {
            return new CollapseCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_daily_challenge_card is invalid. Received: " + tag);
        }
        // The index, not the tag, chooses the case. layout_daily_feeling_guide (47) and
        // dialog_daily_feeling_guide (13) differ only in prefix, and a view tagged
        // "layout/dialog_daily_feeling_guide_0" but passed with this layout's id throws rather
        // than building a GotItDialogBinding.
        case LAYOUT_LAYOUTDAILYFEELINGGUIDE: {
          if ("layout/layout_daily_feeling_guide_0".equals(tag)) {
            return new GotItBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_daily_feeling_guide is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTDEBUGPAINT: {
          if ("layout/layout_debug_paint_0".equals(tag)) {
            return new CloseSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_debug_paint is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTDIALOGCHANGEHINT: {
          if ("layout/layout_dialog_change_hint_0".equals(tag)) {
            return new ColorHintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_change_hint is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTDIALOGCONFIRM: {
          if ("layout/layout_dialog_confirm_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_confirm is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTDIALOGDAILYCHALLENGETIPS: {
          if ("layout/layout_dialog_daily_challenge_tips_0".equals(tag)) {
            return new ChallengeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_daily_challenge_tips is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTDIALOGDEBUGGER: {
          if ("layout/layout_dialog_debugger_0".equals(tag)) {
            return new DebugSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_debugger is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTDIALOGFINISHEDREWARD: {
          if ("layout/layout_dialog_finished_reward_0".equals(tag)) {
            return new ClaimDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_finished_reward is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTDIALOGSIGN: {
          if ("layout/layout_dialog_sign_0".equals(tag)) {
            return new ShareSheetPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_sign is invalid. Received: " + tag);
        }
        // Exact equality keeps this case apart from layout_dialog_sign: a tag of
        // "layout/layout_dialog_sign_2_0" sent with R.layout.layout_dialog_sign goes to index 54
        // and throws there rather than building ShareSheetBinding. Likewise the plain
        // "layout/layout_dialog_sign_0" tag does not match here.
        case LAYOUT_LAYOUTDIALOGSIGN2: {
          if ("layout/layout_dialog_sign_2_0".equals(tag)) {
            return new ShareSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_sign_2 is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTDIALOGSIGNOUTCONFIRM: {
          if ("layout/layout_dialog_sign_out_confirm_0".equals(tag)) {
            return new SignOutDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_sign_out_confirm is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTDIALOGSIGNREWARD: {
          if ("layout/layout_dialog_sign_reward_0".equals(tag)) {
            return new RewardDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_sign_reward is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTDIALOGSIGNREWARD2: {
          if ("layout/layout_dialog_sign_reward_2_0".equals(tag)) {
            return new RewardDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_sign_reward_2 is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTGETBONUSREWARD: {
          if ("layout/layout_get_bonus_reward_0".equals(tag)) {
            return new HintImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_get_bonus_reward is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an id missing from the table and for a table index without a case. The null here
    // is not an error: it tells the caller this mapper has no binding for layoutId.
    return null;
  }

  /**
   * Overload that takes the root views as an array. Its outcomes are an exception for an untagged
   * first view of a known layout, and null for every other input.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so the views[0] read below cannot go out of bounds. A null array fails here on
    // length with a NullPointerException.
    if(views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view overload: 0 means unknown and skips the tag
    // check entirely, so an unknown layout's views are never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag is checked; no layout here is bound from several root views.
      final Object tag = views[0].getTag();
      // Only the first element's tag is read; the remaining views are not examined, so their tags,
      // or whether they are null, have no effect.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for known and
    // unknown layouts alike.
    return null;
  }
}
