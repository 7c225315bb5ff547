/*
 * Checks the app's data-binding setup under Robolectric. The first test holds the list of layouts
 * and their expected binding classes against the mapper's own layout ids. It inflates each layout
 * through DataBindingUtil and uses reflection to walk each binding class up to ViewDataBinding.
 * Every view id in its static id table must exist under the root, and every public final instance
 * field must be set. The second test checks that layouts pulled in by include are bound as child
 * bindings of their own and reached from the outer binding.
 */
package app.binding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import happy.color.number.zen.coloring.paint.art.DataBinderMapperImpl
import happy.color.number.zen.coloring.paint.art.R
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Every layout of the app's mapper, bound through DataBindingUtil as the screens bind them.
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    /**
     * Each layout is paired with its expected binding class; a layout added to or dropped from the
     * mapper makes the set comparison fail until this list matches.
     */
    private val layouts = listOf(
        R.layout.activity_ach to ListScreenBinding::class.java,
        R.layout.activity_ach_detail to AchievementTopBinding::class.java,
        R.layout.activity_collection to AchievementDetailBinding::class.java,
        R.layout.activity_color to EmptyStateBinding::class.java,
        R.layout.activity_daily_challenge to CalendarPageBinding::class.java,
        R.layout.activity_daily_challenge_image to SettingsBinding::class.java,
        R.layout.activity_main to MainActivityBinding::class.java,
        R.layout.activity_settings to SettingsBinding2::class.java,
        R.layout.activity_subs to SubsBinding::class.java,
        R.layout.activity_theme to ThemeListBinding2::class.java,
        R.layout.activity_theme_preview to PlayerBinding::class.java,
        R.layout.dialog_activity to ResultDialogBinding::class.java,
        R.layout.dialog_daily_feeling_guide to GotItDialogBinding::class.java,
        R.layout.dialog_preview to ShareCardBinding::class.java,
        R.layout.dialog_score to RateUsBinding::class.java,
        R.layout.dialog_share to ShareResultBinding::class.java,
        R.layout.dialog_subs_discounts to PlayDialogBinding::class.java,
        R.layout.dialog_subs_success to ChallengeDialogBinding2::class.java,
        R.layout.dialog_vip_promotion to VipBannerBinding::class.java,
        R.layout.fragment_collection_list to FlingRecyclerBindingImpl::class.java,
        R.layout.fragment_daily to ThemeListBinding::class.java,
        R.layout.fragment_finish to FeelingReplayBinding::class.java,
        R.layout.fragment_home to PlayerHeaderBinding::class.java,
        R.layout.fragment_image_list to RecyclerListBinding::class.java,
        R.layout.fragment_mine to ThemeTabBinding::class.java,
        R.layout.fragment_paint to PaintPageBinding::class.java,
        R.layout.item_ach_content to AchievementBinding::class.java,
        R.layout.item_ach_detail_list to AchievementItemBinding::class.java,
        R.layout.item_ach_detail_top to AchievementItemBinding2::class.java,
        R.layout.item_ach_title to ItemTitleBinding::class.java,
        R.layout.item_challenge_title to TimeBinding::class.java,
        R.layout.item_daily to SquareGridItemBindingImpl::class.java,
        R.layout.item_daily_calendar to CalendarBinding::class.java,
        R.layout.item_daily_date to FeelingTimeBinding::class.java,
        R.layout.item_daily_header to DateCardBinding::class.java,
        R.layout.item_gallery to ProgressCardBinding::class.java,
        R.layout.item_home_image to PlaceholderImageBinding::class.java,
        R.layout.item_recommend_image to ImageItemBinding::class.java,
        R.layout.item_setting_view to ItemSwitchBinding::class.java,
        R.layout.item_sign to CardTimerItemBinding::class.java,
        R.layout.item_sign_v2 to CardTimerBinding::class.java,
        R.layout.layout_challenge_image_color to ChallengeCardBinding::class.java,
        R.layout.layout_challenge_image_share to ChallengeDialogBinding3::class.java,
        R.layout.layout_challenge_reward_hints to HintClaimBindingImpl::class.java,
        R.layout.layout_collection_sign to ThumbDialogBinding::class.java,
        R.layout.layout_daily_challenge_card to CollapseCalendarBinding::class.java,
        R.layout.layout_daily_feeling_guide to GotItBinding::class.java,
        R.layout.layout_debug_paint to CloseSettingBinding::class.java,
        R.layout.layout_dialog_change_hint to ColorHintBinding::class.java,
        R.layout.layout_dialog_confirm to ConfirmDialogBinding::class.java,
        R.layout.layout_dialog_daily_challenge_tips to ChallengeDialogBinding::class.java,
        R.layout.layout_dialog_debugger to DebugSettingsBinding::class.java,
        R.layout.layout_dialog_finished_reward to ClaimDialogBinding::class.java,
        R.layout.layout_dialog_sign to ShareSheetPanelBinding::class.java,
        R.layout.layout_dialog_sign_2 to ShareSheetBinding::class.java,
        R.layout.layout_dialog_sign_out_confirm to SignOutDialogBinding::class.java,
        R.layout.layout_dialog_sign_reward to RewardDialogBinding2::class.java,
        R.layout.layout_dialog_sign_reward_2 to RewardDialogBindingImpl::class.java,
        R.layout.layout_get_bonus_reward to HintImageBinding::class.java,
    )

    @Test
    fun everyLayoutBindsItsViews() {
        // The app theme is applied so that theme attributes the layouts use resolve during
        // inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val mapped = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
        // Set equality works both ways: a mapped layout missing from the list fails, and so does a
        // listed layout the mapper does not know.
        assertEquals((0 until mapped.size()).map { mapped.keyAt(it) }.toSet(), layouts.map { it.first }.toSet())
        for ((layoutId, type) in layouts) {
            val name = context.resources.getResourceEntryName(layoutId)
            // With no parent and no attaching, the binding's root is the layout's own top view.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, null, false)
            // assertSame on the classes requires exactly the listed class, not a subclass or
            // another binding of the same layout, and the layout's name is the message.
            assertSame(name, type, binding?.javaClass)
            val root = binding.root
            // DataBindingUtil tags the root with its binding under R.id.dataBinding, and the tag
            // must lead back to the binding that was returned.
            assertSame(name, binding, root.getTag(R.id.dataBinding))
            var cls: Class<*> = type
            // The walk covers the generated class and its parents, where the view fields can be
            // declared, and stops at ViewDataBinding, whose own fields are not checked.
            while (cls != ViewDataBinding::class.java) {
                for (field in cls.declaredFields) {
                    val mods = field.modifiers
                    // A static SparseIntArray is taken as the binding's table of view ids, and
                    // each key must name a view inside root.
                    if (Modifier.isStatic(mods) && field.type == SparseIntArray::class.java) {
                        val ids = field.get(null) as SparseIntArray
                        for (i in 0 until ids.size()) {
                            val id = ids.keyAt(i)
                            // The message names the layout and the missing id's resource entry.
                            assertNotNull("$name: " + context.resources.getResourceEntryName(id), root.findViewById(id))
                        }
                    } else if (Modifier.isPublic(mods) && Modifier.isFinal(mods) && !Modifier.isStatic(mods)) {
                        // Public final instance fields hold the binding's references, and none may
                        // be null after inflation.
                        assertNotNull("$name: " + field.name, field.get(binding))
                    }
                }
                cls = cls.superclass
            }
        }
    }

    @Test
    fun includesBindTheirLayouts() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val main = DataBindingUtil.inflate<MainActivityBinding>(inflater, R.layout.activity_main, null, false)
        // The header and footer child bindings report the ids view_ach_float and
        // view_ach_float_bottom, so each is bound to the view that carries that id in
        // activity_main.
        assertEquals(R.id.view_ach_float, main.headerBinding.rootView.id)
        assertEquals(R.id.view_ach_float_bottom, main.footerBinding.rootView.id)
        // closeIcon must be the very view found by id.
        assertSame(main.root.findViewById<View>(R.id.iv_mine), main.closeIcon)

        // activity_ach_detail includes item_ach_detail_top: the mapper binds it as a binding of its own.
        val detail = DataBindingUtil.inflate<AchievementTopBinding>(inflater, R.layout.activity_ach_detail, null, false)
        val top = detail.headerBinding
        // The child binding is exactly the class that the list above pairs with
        // item_ach_detail_top.
        assertSame(AchievementItemBinding2::class.java, top.javaClass)
        // Its root sits directly in contentLayout, and the root's tag points at the child binding,
        // not at the outer one.
        assertSame(detail.contentLayout, top.root.parent)
        assertSame(top, top.root.getTag(R.id.dataBinding))
        // titleText is the tv_name view inside the child's own root.
        assertSame(top.root.findViewById<View>(R.id.tv_name), top.titleText)
    }
}
