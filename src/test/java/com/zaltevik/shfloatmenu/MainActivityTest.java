/*
 * Robolectric tests that drive MainActivity through its grid of bindings, drawer, title bar,
 * switches and dialogs. They check the effects in SharedPreferences, the BindBean table, started
 * intents, toasts and window manager views. Helpers idle the main looper before reading the grid,
 * so adapter updates posted by the activity have been applied. They also capture each started
 * intent rather than following it, and build the target screen themselves when a test needs it.
 */
package com.zaltevik.shfloatmenu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.*;
import android.content.pm.*;
import android.net.ConnectivityManager;
import android.os.*;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.view.*;
import android.widget.*;

import com.zaltevik.shfloatmenu.AD.ADSDK;
import com.zaltevik.shfloatmenu.Activity.*;
import com.zaltevik.shfloatmenu.BallSDK.ActionEnum;
import com.zaltevik.shfloatmenu.Bean.*;
import com.zaltevik.shfloatmenu.Util.DataUtil;
import com.zaltevik.shfloatmenu.wxapi.AboutUsActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.*;

/**
 * Starts MainActivity as a debug build does; each test gets the fresh database of a new process.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void newProcess() throws Exception {
        // Clearing the singleton makes the next getInstance build a helper on this test's
        // application, rather than reuse one tied to an earlier test.
        Field field = BindBeanSqlUtil.class.getDeclaredField("ourInstance");
        field.setAccessible(true);
        field.set(null, null);
        debug(true);
    }

    private static void debug(boolean on) {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        // Sets or clears only the debuggable bit, leaving the other flags;
        // releaseStartWithoutItsSignatureExits clears it.
        info.flags = on ? info.flags | ApplicationInfo.FLAG_DEBUGGABLE : info.flags & ~ApplicationInfo.FLAG_DEBUGGABLE;
    }

    private static ActivityController<MainActivity> start() {
        // setup drives create, start, resume and visible, so the returned activity is fully on
        // screen.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getChildAt counts visible children, which matches adapter positions while the grid shows all
     * six cells without scrolling.
     */
    private static View cell(MainActivity activity, int position) {
        idle();
        return ((GridView) activity.findViewById(R.id.id_gridview)).getChildAt(position);
    }

    private static CharSequence name(MainActivity activity, int position) {
        return ((TextView) cell(activity, position).findViewById(R.id.id_action_name)).getText();
    }

    /**
     * Long-pressing a cell opens its popup menu. The tests use item 0 for editing detail, 1 for
     * renaming and 2 for deleting. The menu listener is called directly instead of clicking a
     * view.
     */
    private static void select(View cell, int which) {
        cell.performLongClick();
        PopupMenu popupMenu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popupMenu).getOnMenuItemClickListener().onMenuItemClick(popupMenu.getMenu().getItem(which));
        idle();
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static Intent nextStarted() {
        // Each call removes the next started intent from the queue, so repeated calls walk through
        // them in order and return null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertImageLoads(ImageView imageView) throws InterruptedException {
        // Waits up to 200 × 10 ms = 2 s for the drawable, idling between sleeps so a background
        // image load can post its result.
        for (int i = 0; i < 200 && imageView.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull(imageView.getDrawable());
    }

    /**
     * The first start must store exactly these defaults with FisrtData false, and seed the five
     * TOOL_ actions in enum order. APP_OPEN is left out, and the sixth cell is the add button.
     */
    @Test
    public void firstStartStoresDefaultsOnceAndShowsBindings() throws Exception {
        MainActivity activity = start().get();
        assertEquals("{Alpha=1000, FisrtData=false, Size=150, locationX=300, locationY=300}",
                new TreeMap<>(activity.getSharedPreferences("DataUtil", 0).getAll()).toString());
        String[] names = {"截屏", "对话", "扫一扫", "音乐", "百度"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], name(activity, i));
        }
        assertImageLoads((ImageView) cell(activity, 0).findViewById(R.id.id_img));
        assertEquals(View.VISIBLE, cell(activity, 5).findViewById(R.id.bt_add).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.id_empty).getVisibility());
        // A second start must not seed again, so the row count stays at 5.
        start();
        assertEquals(5, BindBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void releaseStartWithoutItsSignatureExits() {
        // With the debuggable bit cleared, MainActivity finishes during its own start.
        debug(false);
        assertTrue(start().get().isFinishing());
    }

    @Test
    public void addedToolShowsAfterResume() {
        ActivityController<MainActivity> controller = start();
        controller.get().findViewById(R.id.id_add).performClick();
        AddFloatActivity add = Robolectric.buildActivity(AddFloatActivity.class, nextStarted()).setup().get();
        ((ListView) add.findViewById(R.id.id_listview)).performItemClick(null, ActionEnum.TOOL_SCAN.ordinal(), 0);
        // TOOL_SCAN needs no detail, so the click saves at once and finishes. The new row gets
        // sort 5 and appears as the sixth cell after pause and resume reload the list.
        assertTrue(add.isFinishing());
        assertEquals("扫一扫", name(controller.pause().resume().get(), 5));
    }

    @Test
    public void runningBindingsStartsTheirActions() {
        MainActivity activity = start().get();
        cell(activity, 0).performClick();
        // Cell 0 is the screenshot tool, so one PNG lands in Pictures; cell 4 is the last seeded
        // tool, whose intent carries the web address.
        assertEquals(1, activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).list().length);
        cell(activity, 4).performClick();
        assertEquals("https://www.baidu.com", nextStarted().getDataString());
    }

    @Test
    public void editSavesTheAppOrWarnsForATool() {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.notes";
        app.nonLocalizedLabel = "Notes";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), app);
        ActivityController<MainActivity> controller = start();
        // Sort 5 places this APP_OPEN row after the five seeded tools; pause and resume make the
        // grid reload it.
        BindBeanSqlUtil.getInstance().add(new BindBean(null, "open", "打开应用", 5, "", ActionEnum.APP_OPEN, new DetailBean("gone.app")));
        MainActivity activity = controller.pause().resume().get();
        select(cell(activity, 5), 0);
        // Picking the only registered launcher app rewrites row 5 with that app's label and
        // package.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        BindBean bindBean = BindBeanSqlUtil.getInstance().searchAll().get(5);
        assertEquals("Notes", bindBean.getBindName());
        assertEquals("com.example.notes", bindBean.getDetailBean().getPack_name());

        select(cell(activity, 0), 0);
        // A tool without detail shows a toast instead of the picker.
        assertEquals("该指令无属性可以编辑", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameAndDeleteChangeTheStoredRows() {
        MainActivity activity = start().get();
        select(cell(activity, 1), 1);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("聊天");
        confirm();
        assertEquals("聊天", BindBeanSqlUtil.getInstance().searchAll().get(1).getBindName());
        assertEquals("聊天", name(activity, 1));

        // Each delete removes cell 0 and shifts the rest up, so five rounds empty the table and
        // the empty view appears.
        for (int i = 0; i < 5; i++) {
            select(cell(activity, 0), 2);
        }
        assertEquals(0, BindBeanSqlUtil.getInstance().searchAll().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_empty).getVisibility());
    }

    @Test
    public void withoutNetworkNothingStarts() {
        MainActivity activity = start().get();
        // No active network makes isNetworkConnected false, so neither the add button nor a tool
        // cell may start anything.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.id_add).performClick();
        cell(activity, 4).performClick();
        assertEquals("请先打开网络", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void adShowsAgainOnlyAfter24Hours() {
        MainActivity activity = start().get();
        // Round 0 shows the toast because no time is stored, and round 1 falls within the day so
        // it shows none. Round 2 backdates the time by 90,000,000 ms, more than 86,400,000, so it
        // shows one again. That gives 2 toasts, and every round still starts an intent because the
        // listener gets true each time.
        for (int i = 0; i < 3; i++) {
            if (i == 2) {
                activity.getSharedPreferences("ADSDK", 0).edit().putLong("lastADTime", System.currentTimeMillis() - 25 * 3600 * 1000L).apply();
            }
            cell(activity, 4).performClick();
            assertNotNull(nextStarted());
        }
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void titleBarAndDebugLongPressOpenTheirScreens() {
        MainActivity activity = start().get();
        ViewGroup titleBar = activity.findViewById(R.id.id_title_bar);
        titleBar.getChildAt(0).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.id_drawlayout);
        // Ten 100 ms idles with computeScroll let the drawer's settle animation run to its open
        // state.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        titleBar.getChildAt(2).performClick();
        AppSettingActivity setting = Robolectric.buildActivity(AppSettingActivity.class, nextStarted()).setup().get();
        ((SeekBar) setting.findViewById(R.id.id_seek_one)).setProgress(420);
        // The settings bar's listener writes progress straight to DataUtil, so 420 is readable at
        // once.
        assertEquals(420, DataUtil.getSize(setting));

        activity.findViewById(R.id.id_left).performLongClick();
        assertEquals(XinglangFloatBaseSetActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void drawerRowsReachTheirScreens() throws Exception {
        MainActivity activity = start().get();
        activity.findViewById(R.id.id_private).performClick();
        Intent intent = nextStarted();
        assertEquals("《隐私政策》", intent.getStringExtra("title"));
        Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        // Stripping HOST and its slash leaves the asset path; open throws if that asset is
        // missing.
        activity.getAssets().open(intent.getStringExtra("url").replace(ADSDK.HOST + "/", "")).close();

        ((ViewGroup) activity.findViewById(R.id.id_about_us)).getChildAt(0).performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, nextStarted()).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.id_about)).getText().toString().endsWith("1.0"));

        activity.findViewById(R.id.id_bt_quetion).performClick();
        confirm();
        intent = nextStarted();
        // The feedback intent is a mailto whose body includes the device brand from PhoneUtil.
        assertEquals("mailto:feedback@mail.example", intent.getDataString());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains(Build.BRAND));

        activity.findViewById(R.id.id_bt_exit).performClick();
        confirm();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void publicCalls() {
        MainActivity activity = start().get();
        // getAppInfo returns null for a package that is not installed; openByMarket starts a
        // market details URI for the given package.
        assertNull(activity.getAppInfo(activity, "no.such.app"));
        activity.setCopyText(activity, "abc");
        assertEquals("abc", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        activity.openByMarket(activity, "x.y");
        assertEquals("market://details?id=x.y", nextStarted().getDataString());
    }

    @Test
    public void switchWithoutOverlayPermissionAsksAndStoresNothing() {
        // Without overlay permission the switch only warns and opens the overlay settings screen.
        // ShowBall keeps its default true, and the switch is still checked after resuming.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<MainActivity> controller = start();
        View ballSwitch = controller.get().findViewById(R.id.id_front_switch);
        ballSwitch.performClick();
        assertEquals("请先打开悬浮权限！'", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());
        assertTrue(DataUtil.getShowBall(controller.get()));
        controller.pause().resume();
        assertTrue(((Checkable) ballSwitch).isChecked());
    }

    @Test
    public void withPermissionTheBallShowsAndTheSwitchStores() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = start().get();
        ShadowWindowManagerImpl windowManager = Shadow.extract(activity.getApplication().getSystemService(WindowManager.class));
        // Width 150 is the default stored size, showing that the ball view was added with
        // DataUtil's values.
        assertEquals(150, windowManager.getViews().get(0).getLayoutParams().width);
        activity.findViewById(R.id.id_front_switch).performClick();
        assertFalse(DataUtil.getShowBall(activity));
    }

    @Test
    public void modeIsStoredAndCheckedOnTheNextStart() throws Exception {
        MainActivity activity = start().get();
        activity.findViewById(R.id.bt_mode_bottom).performClick();
        // The bottom mode button stores model 2, and the next start restores the checked button
        // from that value.
        assertEquals(2, DataUtil.getFloatModel(activity));
        assertImageLoads((ImageView) activity.findViewById(R.id.img_bg));
        assertTrue(((Checkable) start().get().findViewById(R.id.bt_mode_bottom)).isChecked());
    }

    @Test
    public void tipShowsWhileBackgroundPopupIsRefused() {
        MainActivity activity = start().get();
        assertEquals(View.GONE, activity.findViewById(R.id.id_tip_layout).getVisibility());
        // Setting op 10021 to ignored for this uid and package makes the next start show the tip.
        // Confirming its dialog starts an intent whose data is this app's package URI.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(10021, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_IGNORED);
        activity = start().get();
        View tip = activity.findViewById(R.id.id_tip_layout);
        assertEquals(View.VISIBLE, tip.getVisibility());
        tip.performClick();
        confirm();
        assertEquals("package:" + activity.getPackageName(), nextStarted().getDataString());
    }
}
