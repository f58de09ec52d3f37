/*
 * Runs the home screen: it loads a list of home sections, a cart badge and a freight icon from the
 * server, and routes taps to other screens or to login. init finds the views, makes the activity
 * the click listener for the tabs, the two header areas and the intro overlay, and then starts the
 * home request and a version check. All of these clicks are handled in onUserClick. isLoading is
 * shared between getData and onResume. It is true until the first load succeeds, and onResume
 * reloads only when it is false. The home list is reloaded again when an EventBus MsgUrlBean
 * arrives with from equal to "main1". Pressing back twice within EXIT_TIME exits the app.
 */
package com.dordevia.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.library_base.base.ActivityUtil;
import com.library_base.base.BaseActivity;
import com.library_base.bean.MsgUrlBean;
import com.library_base.constans.Constans;
import com.library_base.utils.DialogUtils;
import com.library_base.utils.ImageUtils;
import com.library_base.utils.SPUtils;
import com.library_base.utils.StrUtils;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.dordevia.R;
import com.dordevia.adapter.Main1Adapter;
import com.dordevia.api.RequestClient;
import com.dordevia.bean.HomeBean;
import com.dordevia.bean.MsgBean;
import com.dordevia.bean.VsersionBean;
import com.dordevia.ui.fragment.FreightFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//首页
@Route(path = "/mainActivity/Main1")
public class Main1Activity extends BaseActivity {

    /**
     * Double-press window in milliseconds, compared against System.currentTimeMillis differences
     * in onKeyDown.
     */
    public static final int EXIT_TIME = 2000;
    private LinearLayout tab1;
    private LinearLayout tab2;
    private LinearLayout tab3;
    private LinearLayout tab4;
    private LinearLayout tab5;
    private RecyclerView recyclerView;
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;
    private ImageView iv5;
    private ImageView search;
    private ImageView ivFeright;  //运费计算图标
    private RelativeLayout rlLeft;
    private RelativeLayout rlRight;
    private TextView count;
    /**
     * Replaced by the server list on each successful load, and the same list object goes to the
     * adapter. Item-click positions therefore index the rows on screen.
     */
    private List<HomeBean.Home> list = new ArrayList<HomeBean.Home>();
    private Main1Adapter adapter;
    private ImageView modePage;   //模式介绍页面
    /**
     * Passed to NetSubscriber when a request starts, and also acts as the reload guard for
     * onResume. It becomes false only in onResultNext, so a request that fails leaves it true.
     */
    private boolean isLoading = true;
    private Toast toast;
    private long mExitTime = 0;
    private DialogUtils dialogUtils;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main1_layout);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    protected void init() {
        // The activity registers with EventBus here so updata can receive refresh events.
        EventBus.getDefault().register(this);
        tab1 = findView(R.id.ll_tab_one);
        tab2 = findView(R.id.ll_tab_two);
        tab3 = findView(R.id.ll_tab_three);
        tab4 = findView(R.id.ll_tab_four);
        tab5 = findView(R.id.ll_tab_five);
        modePage = findView(R.id.iv_mode_page);
        // The intro overlay shows until the IS_FIRST preference holds any non-empty value. Tapping
        // the overlay stores that value.
        if (StrUtils.isEmpty(SPUtils.getInstance(this).getString(Constans.IS_FIRST))){
            modePage.setVisibility(View.VISIBLE);
        }else {
            modePage.setVisibility(View.GONE);
        }
        iv1 = findView(R.id.iv_tab_one);
        iv2 = findView(R.id.iv_tab_two);
        iv3 = findView(R.id.iv_tab_three);
        iv4 = findView(R.id.iv_tab_four);
        iv5 = findView(R.id.iv_tab_five);
        ivFeright = findView(R.id.iv_freight);
        recyclerView = findView(R.id.rcv_main);
        search = findView(R.id.main_iv_search);
        rlLeft = findView(R.id.main_rl_left);
        rlRight = findView(R.id.main_rl_right);
        count = findView(R.id.main_tv_carCount);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/mainActivity/Search").navigation();
            }
        });
        // The adapter starts with no data and is filled only by setNewData in getData. Until the
        // first response arrives, there is nothing to click.
        adapter = new Main1Adapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose id is 0 do nothing. For any other row, the sticky MsgBean is posted
                // before navigating, so the target screen can still receive it after it registers.
                if (list.get(position).id != 0) {
                    EventBus.getDefault().postSticky(new MsgBean(list.get(position).id, "", 1));
                    ARouter.getInstance().build("/mainActivity/Main").withInt("pageId", list.get(position).id).navigation();
                }
            }
        });
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);
        tab5.setOnClickListener(this);
        rlLeft.setOnClickListener(this);
        rlRight.setOnClickListener(this);
        modePage.setOnClickListener(this);
        // Both requests start together and their callbacks are independent, so the update dialog
        // and the freight dialog can appear in either order.
        getData();
        getVersion();  //检查升级

    }

    private void getData() {
        addSubscription(RequestClient.GetHome(this, new NetSubscriber<BaseResultBean<HomeBean>>(this,isLoading) {
            @Override
            public void onResultNext(BaseResultBean<HomeBean> bean) {
                isLoading = false;
                // The cart badge shows the server count as text. For example, cart_count 5
                // displays "5".
                list = bean.data.list;
                // When the count is 0 or less, the badge is hidden.
                if (bean.data.cart_count > 0){
                    count.setVisibility(View.VISIBLE);
                    count.setText(""+bean.data.cart_count);
                } else {
                    count.setVisibility(View.GONE);
                }
                ImageUtils.loadUrlImage(Main1Activity.this,bean.data.freight_icon,ivFeright);
                // Only the first row gets TYPE1 and every later row gets TYPE2. For example, three
                // sections become TYPE1, TYPE2, TYPE2. The types are set before setNewData so the
                // adapter picks the right layout for each row.
                for (int i = 0; i < bean.data.list.size(); i++) {
                    if (i == 0) {
                        bean.data.list.get(i).itemType = HomeBean.Home.TYPE1;
                    } else {
                        bean.data.list.get(i).itemType = HomeBean.Home.TYPE2;
                    }
                }
                adapter.setNewData(bean.data.list);
                // Only pop_windows == 1 opens the dialog here, and this path passes false to
                // setDialogOutside. The rlLeft click opens the same dialog without that call.
                if (bean.data.pop_windows == 1){
                    //运费计算弹窗
                    FreightFragment fragment = new FreightFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("from","main1");
                    fragment.setArguments(bundle);
                    fragment.setDialogOutside(false);
                    fragment.show(getSupportFragmentManager(),"freight");
                }
            }
        }));
    }


    /**
     * 实现双击退出App
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example trace: a first press at t=10000 shows the toast and sets mExitTime to 10000.
            // A second press at 11500 differs by 1500, which is not more than 2000, so the app
            // exits. A press at 12500 instead differs by 2500, so the toast shows again and the
            // timer restarts.
            if (System.currentTimeMillis() - mExitTime > EXIT_TIME) {
                toast = Toast.makeText(this, "CLICK AGAIN TO EXIT", Toast.LENGTH_SHORT);
                toast.show();
                mExitTime = System.currentTimeMillis();
            } else {
                // toast is null only if the second press comes within EXIT_TIME of the initial zero
                // mExitTime, which is practically impossible.
                if (toast != null) {
                    toast.cancel();
                }
                ActivityUtil.getInstance().exitSystem();
            }
            // The back key is always consumed, so the default back handling never finishes this
            // screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onUserClick(View view) {
        // The base class handles the click first, and then the id selects the branch. Unknown ids
        // fall through and do nothing.
        super.onUserClick(view);
        int id = view.getId();
        if (id == R.id.ll_tab_one) {
            setTab(0);
        } else if (id == R.id.ll_tab_two) {
            setTab(1);
        } else if (id == R.id.ll_tab_three) {
            setTab(2);
        } else if (id == R.id.ll_tab_four) {
            setTab(3);
        } else if (id == R.id.ll_tab_five) {
            setTab(4);
        } else if (id == R.id.main_rl_left) {
            // A user counts as logged out when the stored USER_ID is empty. Both header areas then
            // go to login with index 3, the same value tab four passes.
            if (StrUtils.isEmpty(SPUtils.getInstance(this).getString(Constans.USER_ID))) {
                ARouter.getInstance().build("/loginActivity/Login").withInt("index", 3).navigation();
            }else {
                FreightFragment fragment = new FreightFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from","main1");
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(),"freight");
            }
        } else if (id == R.id.main_rl_right) {
            if (StrUtils.isEmpty(SPUtils.getInstance(this).getString(Constans.USER_ID))) {
                ARouter.getInstance().build("/loginActivity/Login").withInt("index", 3).navigation();
            }else {
                ARouter.getInstance().build("/mainActivity/Buycar").navigation();
            }
        } else if (id == R.id.iv_mode_page) {
            modePage.setVisibility(View.GONE);
            // Storing "install" makes the IS_FIRST check in init hide the overlay on later
            // launches.
            SPUtils.getInstance(this).saveString(Constans.IS_FIRST,"install").commit();
        }
    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(MsgUrlBean bean) {
        // The constant-first equals also tolerates a null from. Events from any other source are
        // ignored.
        if ("main1".equals(bean.from)) {
            getData();
        }
    }

    private void setTab(int index) {
        switch (index) {
            // Tab 0 is this home screen, so it does nothing. Tabs 1 to 3 check for login first and
            // pass their own index either way. Tab 4 opens Main without a login check.
            case 0:
                break;
            case 1:
                if (StrUtils.isEmpty(SPUtils.getInstance(this).getString(Constans.USER_ID))) {
                    ARouter.getInstance().build("/loginActivity/Login").withInt("index", 1).navigation();

                } else {
                    ARouter.getInstance().build("/mainActivity/Main").withInt("index", 1).navigation();
                }
                break;
            case 2:
                if (StrUtils.isEmpty(SPUtils.getInstance(this).getString(Constans.USER_ID))) {
                    ARouter.getInstance().build("/loginActivity/Login").withInt("index", 2).navigation();
                } else {
                    ARouter.getInstance().build("/mainActivity/Main").withInt("index", 2).navigation();
                }
                break;
            case 3:
                if (StrUtils.isEmpty(SPUtils.getInstance(this).getString(Constans.USER_ID))) {
                    ARouter.getInstance().build("/loginActivity/Login").withInt("index", 3).navigation();
                } else {
                    ARouter.getInstance().build("/mainActivity/Main").withInt("index", 3).navigation();
                }
                break;
            case 4:
                ARouter.getInstance().build("/mainActivity/Main").withInt("index", 4).navigation();
                break;
        }
    }

    /**
     * 版本更新检测
     */
    private void getVersion() {
        // A new DialogUtils is made on each call, and onCancelClick dismisses through it.
        dialogUtils = new DialogUtils(this);
        addSubscription(RequestClient.GetVsersion(this, new NetSubscriber<BaseResultBean<VsersionBean>>(this) {
            @Override
            public void onResultNext(BaseResultBean<VsersionBean> model) {
                // The dialog appears only when the installed code is strictly lower. For example,
                // installed 12 against server 13 shows it, while 13 against 13 does not.
                // Confirming opens download_url with an ACTION_VIEW intent, handing the link to
                // whatever app handles it.
                if (getVersionCode() < model.data.version) {
                    dialogUtils.twoBtnDialog(model.data.warning_text, new DialogUtils.ChoseClickLisener() {
                        @Override
                        public void onConfirmClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.data.download_url));
                            startActivity(intent);
                        }

                        @Override
                        public void onCancelClick(View view) {
                            dialogUtils.dismissDialog();
                        }
                    }, true);

                }
            }
        }));
    }

    /**
     * 获取versioncode
     */
    public int getVersionCode() {
        String versionCode = "";
        //获取包管理器
        PackageManager pm = getPackageManager();
        //获取包信息
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            // The int versionCode is turned into a string here and parsed back below. For example,
            // 12 becomes "12" and then 12.
            versionCode = packageInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Integer.parseInt(versionCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the screen comes back after a successful load, the home data is fetched again to
        // refresh the list and the cart badge. The flag is set to true first, so the loader is
        // requested and later onResume calls skip until this reload succeeds.
        if (!isLoading){
            isLoading = true;
            getData();
        }

    }
}
