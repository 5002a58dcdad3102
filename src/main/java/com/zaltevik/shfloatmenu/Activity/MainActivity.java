/*
 * Runs the main screen of the floating-menu app: a side drawer of settings entries, three radio
 * buttons for the floating ball's layout mode, a switch that turns the ball on, and a grid of
 * saved bindings loaded from BindBeanSqlUtil. onCreate wires the views, runs the first-launch
 * defaults and may show the floating view. onResume re-reads the stored mode, permission state,
 * switch state and binding list, so changes made on other screens appear when the user comes back.
 * Opening a binding or the add screen first needs a network connection and, unless ADSDK.mIsGDT is
 * set, an ad gated by ADSDK's 24-hour check. Long-pressing a binding edits, renames or deletes it
 * and writes the change back to the same store.
 */
package com.zaltevik.shfloatmenu.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.zaltevik.shfloatmenu.AD.ADSDK;
import com.zaltevik.shfloatmenu.AD.MyApp;
import com.zaltevik.shfloatmenu.BallSDK.ActionEnum;
import com.zaltevik.shfloatmenu.BallSDK.ActionSDK;
import com.zaltevik.shfloatmenu.BallSDK.FloatActionEditSDK;
import com.zaltevik.shfloatmenu.Bean.BindBean;
import com.zaltevik.shfloatmenu.Bean.BindBeanSqlUtil;
import com.zaltevik.shfloatmenu.Bean.DetailBean;
import com.zaltevik.shfloatmenu.R;
import com.zaltevik.shfloatmenu.Util.ActivityUtil;
import com.zaltevik.shfloatmenu.Util.DataUtil;
import com.zaltevik.shfloatmenu.Util.DebugUtli;
import com.zaltevik.shfloatmenu.Util.EditDialogUtil;
import com.zaltevik.shfloatmenu.Util.LayoutDialogUtil;
import com.zaltevik.shfloatmenu.Util.TimeUtils;
import com.zaltevik.shfloatmenu.wxapi.AboutUsActivity;
import com.zaltevik.shfloatmenu.wxapi.PhoneUtil;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyGridView;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for most of its own views, so onClick dispatches on the view id. The
 * drawer entries also get separate item listeners in initSetting.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";

    private TitleBarView mIdTitleBar;
    private MyNameDetailView mIdBtQuetion;
    private MyNameDetailView mIdBtUpdate;
    private MyNameDetailView mIdServer;
    private View mIdServerLine;
    private MyNameDetailView mIdPrivate;
    private TextView mIdBtExit;
    private DrawerLayout mIdDrawlayout;
    private MyGridView mIdGridview;
    private LinearLayout mIdEmpty;
    private LinearLayout mIdPermissionDialogLayout;
    private LinearLayout mIdTipLayout;
    private SwitchCompat mIdFrontSwitch;
    private LinearLayout mIdFloatLayout;
    private TextView mIdAdd;
    private RadioButton mBtModeSide;
    private RadioButton mBtModeCenter;
    private RadioButton mBtModeBottom;
    private LinearLayout mIdGdtLayout;
    private MyNameDetailView mIdBtShare;
    private MyNameDetailView mIdAboutUs;

    /**
     * Shared by every handler that launches a screen. Each launch overwrites it before use, so it
     * holds no state between clicks.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView, because every findViewById there needs the
        // inflated layout. initSetting then relies on the fields that initView fills.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        initSetting();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // The title bar's back button opens the side drawer instead of leaving the screen.
                mIdDrawlayout.openDrawer(Gravity.START);
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                ActivityUtil.skipActivity(MainActivity.this, AppSettingActivity.class);
            }
        });
        //校验签名
        if (!DebugUtli.isDebugVersion(MyApp.getContext())) {
            if (!YYSDK.getInstance().isRightSignString("2c2f7441b196cb9205285e775e52ebcc")) {
                MyApp.getInstance().exit();
            }
        }

        // Runs after the signature check, so a build that fails the check exits before it writes
        // any default data.
        initFirstData();

        // The floating view is shown only when the overlay permission is already granted and the
        // stored show-ball flag is on. Otherwise nothing appears until the user turns on the
        // switch.
        if (YYPerUtils.hasOp()) {
            if (DataUtil.getShowBall(MyApp.getContext())) {
                MyApp.getInstance().showFloatView();
                YYFloatViewSDK.getInstance().show("locationMove");
            }
        }
        // In debug builds only, a long press on the drawer's left panel opens
        // XinglangFloatBaseSetActivity. Returning true consumes the long press.
        if(DebugUtli.isDebugVersion(MyApp.getContext())) {
            mIdLeft.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ActivityUtil.skipActivity(MainActivity.this, XinglangFloatBaseSetActivity.class);
                    return true;
                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reads the stored mode on every resume, so the radio button and the preview picture match
        // the saved value even after another screen changed it. Values 0, 1 and 2 map to side,
        // center and bottom. Any other value leaves every button and the picture as they were.
        int type = DataUtil.getFloatModel(MyApp.getContext());
        switch (type) {
            case 0:
                mBtModeSide.setChecked(true);
                Glide.with(MyApp.getContext()).load(R.drawable.bg_side).into(mImgBg);
                break;
            case 1:
                mBtModeCenter.setChecked(true);
                Glide.with(MyApp.getContext()).load(R.drawable.bg_center).into(mImgBg);
                break;
            case 2:
                mBtModeBottom.setChecked(true);
                Glide.with(MyApp.getContext()).load(R.drawable.bg_bottom).into(mImgBg);
                break;
        }


        // The tip banner is shown only while the background-popup permission is missing. Tapping
        // it opens the steps dialog handled in onClick.
        mIdTipLayout.setVisibility(YYPerUtils.hasBgOp() ? View.GONE : View.VISIBLE);
        // Resyncs the switch with the stored flag. This also undoes a toggle that onClick rejected
        // for lack of overlay permission.
        mIdFrontSwitch.setChecked(DataUtil.getShowBall(this));
        // Reloads the bindings from the database on each resume, so items added in
        // AddFloatActivity show up without any callback.
        showListView();
    }

    /**
     * Preview picture for the chosen layout mode. Both onResume and the mode buttons in onClick
     * load into it.
     */
    private ImageView mImgBg;

    /**
     * Looks up every view and registers this activity as their click listener. Some fields are
     * declared further down the class, but every lookup happens here before any listener can fire.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdBtQuetion = findViewById(R.id.id_bt_quetion);
        mIdBtUpdate = findViewById(R.id.id_bt_update);
        mIdServer = findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = findViewById(R.id.id_private);
        mIdBtExit = findViewById(R.id.id_bt_exit);
        mIdDrawlayout = findViewById(R.id.id_drawlayout);
        mIdGridview = findViewById(R.id.id_gridview);
        mIdEmpty = findViewById(R.id.id_empty);

        // These plain click listeners route to onClick. For the drawer entries, initSetting adds
        // MyNameDetailView item listeners as well.
        mIdBtQuetion.setOnClickListener(this);
        mIdBtUpdate.setOnClickListener(this);
        mIdServer.setOnClickListener(this);
        mIdPrivate.setOnClickListener(this);
        // initSetting later sets a different click listener on this same view. Because initSetting
        // runs after initView, the exit confirmation dialog is what actually handles the tap.
        mIdBtExit.setOnClickListener(this);
        mIdPermissionDialogLayout = findViewById(R.id.id_permission_dialog_layout);
        mIdTipLayout = findViewById(R.id.id_tip_layout);
        mIdFrontSwitch = findViewById(R.id.id_front_switch);
        mIdFloatLayout = findViewById(R.id.id_float_layout);
        mIdAdd = findViewById(R.id.id_add);

        mImgBg = findViewById(R.id.img_bg);
        mBtModeSide = findViewById(R.id.bt_mode_side);
        mBtModeCenter = findViewById(R.id.bt_mode_center);
        mBtModeBottom = findViewById(R.id.bt_mode_bottom);

        // The switch is handled on click, not on checked change, so onClick reads its state after
        // the toggle has already happened.
        mIdFrontSwitch.setOnClickListener(this);

        mIdTipLayout.setOnClickListener(this);
        mIdAdd.setOnClickListener(this);
        mBtModeSide.setOnClickListener(this);
        mBtModeCenter.setOnClickListener(this);
        mBtModeBottom.setOnClickListener(this);
        mIdGdtLayout = findViewById(R.id.id_gdt_layout);
        mIdBtShare = findViewById(R.id.id_bt_share);
        mIdAboutUs = findViewById(R.id.id_about_us);
        mIdScrollvewi = findViewById(R.id.id_scrollvewi);
        mIdLeft = findViewById(R.id.id_left);
        mBtShareList = findViewById(R.id.bt_share_list);
        mBtShareSdk = findViewById(R.id.bt_share_sdk);
        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Each branch does its own work and nothing runs after the
        // switch, so the early return in the switch branch skips only the saving of the flag.
        switch (v.getId()) {
            case R.id.bt_share_list:
                YYSDK.getInstance().jumpShareList(this);
                break;
            case R.id.bt_share_sdk:
                YYSDK.getInstance().jumpShareSDK(this);
                break;
            case R.id.bt_mode_side:
                // Mode buttons store 0, 1 or 2, the same values onResume reads back, and swap the
                // preview picture at once.
                DataUtil.setFloatModel(MyApp.getContext(), 0);
                Glide.with(MyApp.getContext()).load(R.drawable.bg_side).into(mImgBg);
                break;

            case R.id.bt_mode_center:
                DataUtil.setFloatModel(MyApp.getContext(), 1);
                Glide.with(MyApp.getContext()).load(R.drawable.bg_center).into(mImgBg);
                break;
            case R.id.bt_mode_bottom:
                DataUtil.setFloatModel(MyApp.getContext(), 2);
                Glide.with(MyApp.getContext()).load(R.drawable.bg_bottom).into(mImgBg);
                break;
            case R.id.id_add:
                // Opening the add screen needs a network connection. Without one, the user only
                // sees a warning toast.
                if (!ADSDK.getInstance().isNetworkConnected(MyApp.getContext())) {
                    ToastUtil.warning("请先打开网络");

                } else {
                    // When ADSDK.mIsGDT is false, an ad goes first through ADSDK's 24-hour check,
                    // and the add screen opens only if the callback reports true. When it is true,
                    // the screen opens straight away.
                    if (!ADSDK.mIsGDT) {
                        ADSDK.getInstance().showADWith24HourCheck(this, new ADSDK.OnADActionListener() {
                            @Override
                            public void onActionExecute(boolean result) {
                                if (result) {
                                    mIntent = new Intent(MainActivity.this, AddFloatActivity.class);
                                    startActivity(mIntent);
                                }
                            }
                        });
                    } else {
                        mIntent = new Intent(this, AddFloatActivity.class);
                        startActivity(mIntent);
                    }

                }

                break;
            case R.id.id_bt_exit:
                MyApp.getInstance().exit();
                break;
            case R.id.id_bt_quetion:
                // Offers the feedback address in a dialog. Only the confirm button goes on to
                // sendMail.
                LayoutDialogUtil.showSureDialog(this, true, "问题反馈", "如果您在使用中遇到任何问题，可以通过发邮件到以下邮箱：\nfeedback@mail.example\n反馈问题或提出好的建议", true, true, "取消", "现在发邮件", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isOk) {
                        if (isOk) {
                            sendMail();
                        }
                    }
                });

                break;
            case R.id.id_private:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                // Both policy pages are loaded from ADSDK.HOST, and the title is passed to
                // WebViewActivity as the "title" extra.
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
                break;
            case R.id.id_server:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
                break;
            case R.id.id_bt_update:
                // Opens the store page for this app's own package id. If no store app can handle
                // it, openByMarket catches the failure.
                openByMarket(this, getPackageName());
                break;
            case R.id.id_tip_layout:
                // Shows the permission steps, and confirming opens this package's system settings
                // page through YYPerUtils.
                LayoutDialogUtil.showSureDialog(this, true, "请先打开无障碍权限",
                        "步骤如下：\n" +
                                "1.找到【应用详情】;\n" +
                                "2.找到【权限管理】;\n" +
                                "3.点击【后台弹出界面】;\n" +
                                "4.如无法开启或提示遮挡，请重启手机;",
                        true, false, "取消", "前往打开", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isOk) {
                                if (isOk) {
                                    YYPerUtils.gotoSettingByPackName(MyApp.getContext(), getPackageName());
                                }

                            }
                        });
                break;
            case R.id.id_front_switch:
                // Without the overlay permission, the flag is not saved and the permission screen
                // opens instead. The switch has already toggled on click, and onResume puts it
                // back to the stored value when the user returns.
                if (!YYPerUtils.hasOp()) {
                    ToastUtil.warning("请先打开悬浮权限！'");
                    YYPerUtils.openOp();
                    return;
                }
                // Stores only the flag here. The floating view itself is shown elsewhere, as
                // onCreate does with the same flag.
                DataUtil.setShowBall(this, mIdFrontSwitch.isChecked());
                break;
        }
    }

    private ScrollView mIdScrollvewi;
    private LinearLayout mIdLeft;
    private MyNameDetailView mBtShareList;
    private MyNameDetailView mBtShareSdk;

    /**
     * Runs only while the first-data flag is set. It writes the default position (300, 300), size
     * 150 and alpha 1000, then five default bindings. The flag is cleared last, so an interruption
     * before that point lets the defaults run again on the next launch.
     */
    private void initFirstData() {
        if (DataUtil.getFirstData(MyApp.getContext())) {
            DataUtil.setLocation(this, 300, "X");
            DataUtil.setLocation(this, 300, "Y");
            DataUtil.setSize(this, 150);
            DataUtil.setAlpha(this, 1000);
            // Each addBinding call counts the stored rows first, so on an empty table these five
            // get sort positions 0 through 4 in this order.
            addBinding(ActionEnum.TOOL_SHORTCUT_RECT);
            addBinding(ActionEnum.TOOL_DUI);
            addBinding(ActionEnum.TOOL_SCAN);
            addBinding(ActionEnum.TOOL_MASIC);
            addBinding(ActionEnum.TOOL_BAIDU);

            DataUtil.setFirstData(MyApp.getContext(), false);
        }
    }

    private void addBinding(ActionEnum actionEnum) {
        // Builds a BindBean with a null id, the action's name and display name, the current row
        // count as its position and the current time. For example, with two bindings already
        // stored, the new one gets position 2. No DetailBean is attached.
        BindBeanSqlUtil.getInstance().add(new BindBean(null, actionEnum.toString(), actionEnum.getActionName(), BindBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime(), actionEnum, null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when this activity is registered as a subscriber, so the call is
        // skipped otherwise.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void showListView() {
        // Reloads every stored binding and builds a new adapter each time, so the grid always
        // reflects the database, not an earlier list.
        List<BindBean> list = BindBeanSqlUtil.getInstance().searchAll();


        // The adapter is set only when at least one binding exists. With none, only the empty
        // placeholder is made visible.
        if (list.size() > 0) {
            mIdEmpty.setVisibility(View.GONE);
            mIdGridview.setAdapter(new FloatAdapter(list));
        } else {
            mIdEmpty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the bindings plus one extra trailing cell for adding a new one. Each cell's click and
     * long-press handlers close over the bean and position it was built for.
     */
    private class FloatAdapter extends BaseAdapter {

        /**
         * The same list that showListView loaded. Deleting removes from it directly, keeping it in
         * step with the database without a reload.
         */
        private List<BindBean> mList;

        public FloatAdapter(List<BindBean> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // One more than the number of bindings, for the trailing add cell. For example, 3
            // bindings give 4 cells, and position 3 is the add cell.
            return mList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Returns null and 0 for items and ids. getView reads from mList by position, so it
            // does not need them.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {

            // Inflates a fresh cell every time instead of reusing convertView, so no handler or
            // picture from an earlier position can carry over.
            final View v = View.inflate(MainActivity.this, R.layout.iv_home_action, null);
            LinearLayout mIdPressMain = v.findViewById(R.id.id_press_main);
            ImageView mBtAdd = v.findViewById(R.id.bt_add);
            ImageView mIdImg = v.findViewById(R.id.id_img);
            final TextView mIdActionName = v.findViewById(R.id.id_action_name);

            // the last cell is the "add" button
            if (position == mList.size()) {
                mBtAdd.setVisibility(View.VISIBLE);
                mIdPressMain.setVisibility(View.GONE);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the same network and ad gate as the add entry in onClick, so both
                        // ways into AddFloatActivity behave alike.
                        if (!ADSDK.getInstance().isNetworkConnected(MyApp.getContext())) {
                            ToastUtil.warning("请先打开网络");

                        } else {
                            if (!ADSDK.mIsGDT) {
                                ADSDK.getInstance().showADWith24HourCheck(MainActivity.this, new ADSDK.OnADActionListener() {
                                    @Override
                                    public void onActionExecute(boolean result) {
                                        if (result) {
                                            mIntent = new Intent(MainActivity.this, AddFloatActivity.class);
                                            startActivity(mIntent);
                                        }
                                    }
                                });
                            } else {
                                mIntent = new Intent(MainActivity.this, AddFloatActivity.class);
                                startActivity(mIntent);
                            }

                        }
                    }
                });
            } else {
                mBtAdd.setVisibility(View.GONE);
                mIdPressMain.setVisibility(View.VISIBLE);

                final BindBean bindBean = mList.get(position);

                mIdActionName.setText(bindBean.getBindName());

                final ActionEnum actionEnum = bindBean.getActionEnum();
                // App-launch bindings show the icon of their target package, looked up through
                // getAppInfo. That lookup yields null when the package is not installed. Every
                // other action shows its enum picture.
                if (actionEnum.equals(ActionEnum.APP_OPEN)) {
                    Drawable d = getAppInfo(MainActivity.this, bindBean.getDetailBean().getPack_name());
                    Glide.with(MainActivity.this).load(d).into(mIdImg);
                } else {
                    Glide.with(MainActivity.this).load(actionEnum.getActionImg()).into(mIdImg);
                }
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Running a binding is gated the same way as adding one: network first,
                        // then the ad check unless ADSDK.mIsGDT is set. ActionSDK.doAction runs
                        // only when the ad callback reports true, or directly when the ad is
                        // skipped.
                        if (!ADSDK.getInstance().isNetworkConnected(MyApp.getContext())) {
                            ToastUtil.warning("请先打开网络");

                        } else {

                            if (!ADSDK.mIsGDT) {
                                ADSDK.getInstance().showADWith24HourCheck(MainActivity.this, new ADSDK.OnADActionListener() {
                                    @Override
                                    public void onActionExecute(boolean result) {
                                        if (result) {
                                            ActionSDK.getInstance().doAction(MainActivity.this, bindBean);
                                        }
                                    }
                                });
                            } else {
                                ActionSDK.getInstance().doAction(MainActivity.this, bindBean);
                            }
                        }


                    }
                });

                v.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        // Popup choices map to their indexes in onSelect: 0 edits attributes, 1
                        // renames and 2 deletes.
                        String[] titlAry = new String[]{"修改属性", "修改名称", "删除指令"};

                        YYSDK.getInstance().showPopup(MainActivity.this, titlAry, null, v, new OnSelectListener() {
                            @Override
                            public void onSelect(int which, String text) {
                                switch (which) {
                                    case 0:
                                        // Only actions whose enum reports details can be edited.
                                        // The edit dialog starts from the bean's current
                                        // DetailBean, and on success the new name and detail are
                                        // saved through the same add call used for new bindings.
                                        if (actionEnum.isHasDetail()) {
                                            FloatActionEditSDK.getInstance().bindAction(MainActivity.this, actionEnum, bindBean.getDetailBean(), new FloatActionEditSDK.OnDetailBeanListener() {
                                                @Override
                                                public void result(boolean isOK, String bindname, DetailBean detailBean) {
                                                    if (isOK) {

                                                        bindBean.setBindName(bindname);
                                                        // Updates the visible label in place, because this
                                                        // branch does not refresh the adapter.
                                                        mIdActionName.setText(bindBean.getBindName());
                                                        bindBean.setDetailBean(detailBean);
                                                        BindBeanSqlUtil.getInstance().add(bindBean);
                                                    }
                                                }
                                            });
                                        } else {
                                            ToastUtil.warning("该指令无属性可以编辑");

                                        }

                                        break;
                                    case 1:
                                        // Opens a text dialog prefilled with the current name. The
                                        // callback sets the new name on the bean, updates the
                                        // label and saves the bean.
                                        EditDialogUtil.getInstance().edit(MainActivity.this, InputType.TYPE_CLASS_TEXT, "修改名称", "", "请输入新名称", bindBean.getBindName(), new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String text) {
                                                //保存内容
                                                bindBean.setBindName(text);
                                                mIdActionName.setText(bindBean.getBindName());
                                                BindBeanSqlUtil.getInstance().add(bindBean);
                                            }
                                        });
                                        break;
                                    case 2:
                                        // Deletes the row by id, then drops the same position from
                                        // the in-memory list. Because every cell is rebuilt on
                                        // refresh, later cells get their new, shifted positions.
                                        BindBeanSqlUtil.getInstance().delByID(bindBean.getBindID());
                                        mList.remove(position);
                                        // While bindings remain, a refresh of the grid is enough.
                                        // When the last one is gone, showListView shows the empty
                                        // placeholder.
                                        if (mList.size() > 0) {
                                            notifyDataSetChanged();
                                        } else {
                                            showListView();
                                        }
                                        break;
                                }
                            }
                        });
                        // Returning true consumes the long press, so the cell's normal click does
                        // not also fire.
                        return true;
                    }
                });
            }
            return v;
        }
    }


    /**
     * Returns the launcher icon of the given package, or null when the package manager cannot find
     * it, because the exception is swallowed.
     */
    public Drawable getAppInfo(Context context, String pkName) {
        Drawable logo = null;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo appinfo = pm.getApplicationInfo(pkName, 0);
            logo = pm.getApplicationIcon(appinfo);
        } catch (PackageManager.NameNotFoundException e) {

        }
        return logo;
    }

    private void initSetting() {
        // Shows the installed version name as the update entry's detail text.
        mIdBtUpdate.setDetail("当前版本" + PhoneUtil.getAPPVersionName());
        // Replaces the listener initView set on this view, so the exit button now asks for
        // confirmation before MyApp exits.
        mIdBtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出提示框
                LayoutDialogUtil.showSureDialog(MainActivity.this, true, "温馨提示", "您是否要退出APP?", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isOk) {
                        if (isOk) {
                            MyApp.getInstance().exit();
                        }
                    }
                });

            }
        });
        // The about, server, privacy, update, feedback and share entries each get a
        // MyNameDetailView item listener. onChecked is left empty because none of these entries
        // uses a checked state.
        mIdAboutUs.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(MainActivity.this, AboutUsActivity.class);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // The update entry's item listener only shows a toast saying the app is up to
                // date. It does not query any server.
                ToastUtil.info("已经是最新版本！");
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                sendMail();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                shareApk();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
    }


    /**
     * Returns true only when a context is given and the active network reports itself available. A
     * null context or no active network gives false. The click handlers in this class use ADSDK's
     * check, not this one.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }


    public void openByMarket(Context activity, String packName) {
        try {

            // Opens the market scheme for the given package id. FLAG_ACTIVITY_NEW_TASK lets the
            // launch work from a non-activity context.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packName));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void sendMail() {
        try {
            Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
            // The mail body is built from string resources plus the phone brand, model, Android
            // version and the identifier PhoneUtil.getIMEI returns, followed by the question
            // prompt.
            String mailText = this.getString(R.string.phone_brand) + PhoneUtil.getBrand() + "\n" + this.getString(R.string.phone_model) + PhoneUtil.getModel() + "\n【手机版本】: Android" + PhoneUtil.getSystemVersion() + "\n【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) + "\n" + this.getString(R.string.question_description);
            // ACTION_SENDTO with a mailto URI limits the handlers to mail apps. The subject adds
            // the app version name.
            mailIntent.setData(Uri.parse("mailto:feedback@mail.example"));
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, this.getString(R.string.feedback_subject) + PhoneUtil.getAPPVersionName());
            mailIntent.putExtra(Intent.EXTRA_TEXT, mailText);
            this.startActivity(mailIntent);
        } catch (Exception e) {
            // When no mail app can take the intent, the exception turns into a warning toast
            // instead of a crash.
            ToastUtil.warning("当前手机不支持发送邮件！");
            e.printStackTrace();
        }

    }


    private void shareApk() {
        // Shares a plain-text store link built from this package id through the system chooser, so
        // the user picks the target app.
        Intent textIntent = new Intent();
        textIntent.setAction(Intent.ACTION_SEND);
        textIntent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName());
        textIntent.setType("text/plain");
        startActivity(Intent.createChooser(textIntent, "分享到"));

    }


    /**
     * Puts the given text on the clipboard as plain text under a fixed label. Any failure is only
     * logged.
     */
    public void setCopyText(Context context, String mText) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", mText);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
