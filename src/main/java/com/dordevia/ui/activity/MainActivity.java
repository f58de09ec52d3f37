/*
 * Hosts a five-tab bottom bar that swaps fragments inside one container, creating each fragment
 * through the router on first use and afterwards only hiding and showing it. setTab does the
 * switching: it opens a transaction, hideFragment queues hides for every visible tagged fragment,
 * then the chosen case shows or adds its fragment and commits. The second to fourth tabs first
 * check for a stored user id and otherwise open the login screen with the tab number. EventBus
 * messages toggle the bar, update the cart badge and reload the freight icon; registration in init
 * is paired with unregistration in onDestroy.
 */
package com.dordevia.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.library_base.base.BaseActivity;
import com.library_base.bean.MessageBean;
import com.library_base.bean.MsgUrlBean;
import com.library_base.constans.Constans;
import com.library_base.utils.ImageUtils;
import com.library_base.utils.SPUtils;
import com.library_base.utils.StrUtils;
import com.dordevia.R;
import com.dordevia.ui.fragment.FreightFragment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this route path so other screens can open it through ARouter; the "index" and
 * "pageId" extras they add are applied by the generated injector.
 */
@Route(path = "/mainActivity/Main")
public class MainActivity extends BaseActivity {


    /**
     * Assigned in init before the first setTab call, because setTab begins each transaction on it.
     */
    FragmentManager fragmentManager;
    /**
     * A fresh transaction is started on every setTab call and shared with hideFragment, which
     * queues its hides on it; only the case branches that actually switch tab commit it.
     */
    FragmentTransaction transaction;
    /**
     * Tab to open at start and on each new intent; 0 when no extra is given.
     */
    @Autowired(name = "index")
    int index = 0;

    /**
     * The fragment fields are refreshed from the fragment manager by tag in hideFragment, so they
     * also point at fragments the system restored.
     */
    Fragment mainFragment;
    Fragment goodsFragment;
    /**
     * Handed to the first-tab fragment as an argument only when that fragment is created; e.g. a
     * later intent with pageId 5 shows the existing fragment without passing 5 on.
     */
    @Autowired(name = "pageId")
    int pageId;
    private LinearLayout tab1;
    private LinearLayout tab2;
    private LinearLayout tab3;
    private LinearLayout tab4;
    private LinearLayout tab5;
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;
    private ImageView iv5;
    private RelativeLayout rlRight;
    private RelativeLayout rlLeft;
    private TextView carCount;
    private LinearLayout llBar;
    private ImageView ivFreight;
    /**
     * Starts at 0 and is set to 0 or 1 only by the first two tab clicks; it decides which "from"
     * value the freight dialog receives.
     */
    private int tabIndex;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent; without it, getIntent() and the autowired injector would still
        // return the first launch's extras.
        setIntent(intent);
        // Unlike the injector, missing extras reset to 0 here, so an intent without extras goes
        // back to the first tab.
        index = intent.getIntExtra("index", 0);
        pageId = intent.getIntExtra("pageId", 0);
        setTab(index);

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_layout);
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        // Injection must come before setTab(index) below, which reads index and pageId.
        ARouter.getInstance().inject(MainActivity.this);
        tab1 = findView(R.id.ll_tab_one);
        tab2 = findView(R.id.ll_tab_two);
        tab3 = findView(R.id.ll_tab_three);
        tab4 = findView(R.id.ll_tab_four);
        tab5 = findView(R.id.ll_tab_five);
        llBar = findView(R.id.ll_bar);

        iv1 = findView(R.id.iv_tab_one);
        iv2 = findView(R.id.iv_tab_two);
        iv3 = findView(R.id.iv_tab_three);
        iv4 = findView(R.id.iv_tab_four);
        iv5 = findView(R.id.iv_tab_five);

        rlLeft = findView(R.id.main_rl_left);
        rlRight = findView(R.id.main_rl_right);
        carCount = findView(R.id.main_tv_carCount);
        ivFreight = findView(R.id.iv_freight);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);
        tab5.setOnClickListener(this);
        rlRight.setOnClickListener(this);
        rlLeft.setOnClickListener(this);


        fragmentManager = getSupportFragmentManager();

        // Needs fragmentManager from the line above; calling setTab earlier would fail on a null
        // manager.
        setTab(index);


    }

    @SuppressLint("PackageManagerGetSignatures")
    private void restTab() {
        iv1.setBackgroundResource(R.drawable.tab_one_2);
        iv2.setBackgroundResource(R.drawable.tab_two_2);
        iv3.setBackgroundResource(R.drawable.tab_three_2);
        iv4.setBackgroundResource(R.drawable.tab_four_2);
        iv5.setBackgroundResource(R.drawable.tab_five_2);
        // log the signing key hashes of the package
        try {
            // If the package is not installed, NameNotFoundException is swallowed and nothing is
            // logged.
            @SuppressLint("PackageManagerGetSignatures") PackageInfo info = getPackageManager().getPackageInfo(
                    "com.pelnono",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }

    }

    private void setTab(int index) {
        // Posted on every call, even when a login redirect follows or the index matches no case.
        EventBus.getDefault().post(new MsgUrlBean("","mainTimes"));
        transaction = fragmentManager.beginTransaction();
        // Hides are queued for every visible tab before the case shows one, so after commit only
        // the chosen fragment stays shown.
        hideFragment();
        // An index outside 0 to 4 matches no case; the transaction is then never committed and the
        // screen stays as it was.
        switch (index) {
            case 0:
                restTab();
                iv1.setBackgroundResource(R.drawable.tab_one_1);
                rlRight.setVisibility(View.VISIBLE);
                rlLeft.setVisibility(View.VISIBLE);
                if (mainFragment != null) {
                    transaction.show(mainFragment);
                } else {
                    // Created through the router on first use and added under tag "tab1", the tag
                    // hideFragment uses to find it again.
                    mainFragment = (Fragment) ARouter.getInstance().build("/mainFragment/MainFragment").navigation();
                    Bundle bundle = new Bundle();
                    bundle.putInt("pageId", pageId);
                    mainFragment.setArguments(bundle);
                    transaction.add(R.id.fl_main, mainFragment, "tab1");
                }
                // commitAllowingStateLoss does not throw if the activity state is already saved;
                // the change may then be lost on recreation.
                transaction.commitAllowingStateLoss();
                break;
            case 1:
                // Prints this app's signing key hash each time the second tab is chosen; the value
                // is null if the lookup failed.
                System.out.println("awlKye:"+printKeyHash(this));
                // An empty stored user id means not logged in; the login route gets this tab's
                // index, and nothing is committed, so the current tab stays shown.
                if (StrUtils.isEmpty(SPUtils.getInstance(this).getString(Constans.USER_ID))) {
                    ARouter.getInstance().build("/loginActivity/Login").withInt("index", 1).navigation();
                } else {
                    restTab();
                    rlRight.setVisibility(View.VISIBLE);
                    rlLeft.setVisibility(View.VISIBLE);
                    iv2.setBackgroundResource(R.drawable.tab_two_1);
                    if (goodsFragment != null) {
                        transaction.show(goodsFragment);
                    } else {
                        goodsFragment = (Fragment) ARouter.getInstance().build("/goodsFragment/GoodsFragment").navigation();
                        transaction.add(R.id.fl_main, goodsFragment, "tab2");
                    }
                    transaction.commitAllowingStateLoss();
                }
                break;
            case 2:
                if (StrUtils.isEmpty(SPUtils.getInstance(this).getString(Constans.USER_ID))) {
                    ARouter.getInstance().build("/loginActivity/Login").withInt("index", 2).navigation();
                } else {
                    restTab();
                    // The third, fourth and fifth tabs hide both header buttons, while the first
                    // two show them.
                    rlRight.setVisibility(View.GONE);
                    rlLeft.setVisibility(View.GONE);


                    iv3.setBackgroundResource(R.drawable.tab_three_1);
                    if (orderFragment != null) {
                        transaction.show(orderFragment);
                    } else {
                        orderFragment = (Fragment) ARouter.getInstance().build("/orderFragment/OrderFragment").navigation();
                        transaction.add(R.id.fl_main, orderFragment, "tab3");
                    }
                    transaction.commitAllowingStateLoss();
                }

                break;
            case 3:
                if (StrUtils.isEmpty(SPUtils.getInstance(this).getString(Constans.USER_ID))) {
                    ARouter.getInstance().build("/loginActivity/Login").withInt("index", 3).navigation();
                } else {
                    rlRight.setVisibility(View.GONE);
                    rlLeft.setVisibility(View.GONE);

                    restTab();
                    iv4.setBackgroundResource(R.drawable.tab_four_1);
                    if (userInfoFragment != null) {
                        transaction.show(userInfoFragment);
                    } else {
                        userInfoFragment = (Fragment) ARouter.getInstance().build("/userInfoFragment/UserInfoFragment").navigation();
                        transaction.add(R.id.fl_main, userInfoFragment, "tab4");
                    }
                    transaction.commitAllowingStateLoss();
                }

                break;

            // The fifth tab is the only one switched to without a login check besides the first.
            case 4:
                rlRight.setVisibility(View.GONE);
                rlLeft.setVisibility(View.GONE);
                restTab();
                iv5.setBackgroundResource(R.drawable.tab_five_1);
                if (contactFragment != null) {
                    transaction.show(contactFragment);
                } else {
                    contactFragment = (Fragment) ARouter.getInstance().build("/contactFragment/ContactFragment").navigation();
                    transaction.add(R.id.fl_main, contactFragment, "tab5");
                }
                transaction.commitAllowingStateLoss();
                break;
        }
    }

    Fragment userInfoFragment;

    Fragment orderFragment;

    Fragment contactFragment;

    @Override
    public void onUserClick(View v) {
        super.onUserClick(v);
        // The first tab does not go through setTab; it records tabIndex 0, posts the same message
        // and opens a separate route.
        if (v.getId() == R.id.ll_tab_one) {
            tabIndex = 0;
            EventBus.getDefault().post(new MsgUrlBean("","mainTimes"));
            ARouter.getInstance().build("/mainActivity/Main1").navigation();

        } else if (v.getId() == R.id.ll_tab_two) {
            tabIndex = 1;
            setTab(1);
        } else if (v.getId() == R.id.ll_tab_three) {
            setTab(2);

        } else if (v.getId() == R.id.ll_tab_four) {
            setTab(3);

        } else if (v.getId() == R.id.ll_tab_five) {
            setTab(4);
        } else if (v.getId() == R.id.main_rl_right) {
            // Both header buttons send logged-out users to login with index 3, whichever tab is
            // shown.
            if (StrUtils.isEmpty(SPUtils.getInstance(this).getString(Constans.USER_ID))) {
                ARouter.getInstance().build("/loginActivity/Login").withInt("index", 3).navigation();
            } else {
                ARouter.getInstance().build("/mainActivity/Buycar").navigation();
            }
        } else if (v.getId() == R.id.main_rl_left) {
            if (StrUtils.isEmpty(SPUtils.getInstance(this).getString(Constans.USER_ID))) {
                ARouter.getInstance().build("/loginActivity/Login").withInt("index", 3).navigation();
            } else {
                FreightFragment freightFragment = new FreightFragment();
                Bundle bundle = new Bundle();
                // The choice is passed as the "from" argument; updataIcon below only reloads the
                // icon for messages whose from is "updateMainUrl".
                if (tabIndex ==0) {
                    bundle.putString("from","updateMainUrl");
                } else {
                    bundle.putString("from","updateColloUrl");
                }
                freightFragment.setArguments(bundle);
                freightFragment.show(getSupportFragmentManager(), "freight");
            }
        }
    }

    /**
     * Needs the transaction already begun by setTab. It re-reads each fragment by tag so the
     * fields match the manager, then queues a hide only for fragments that exist and are visible.
     */
    private void hideFragment() {
        mainFragment = fragmentManager.findFragmentByTag("tab1");
        goodsFragment = fragmentManager.findFragmentByTag("tab2");
        orderFragment = fragmentManager.findFragmentByTag("tab3");
        userInfoFragment = fragmentManager.findFragmentByTag("tab4");
        contactFragment = fragmentManager.findFragmentByTag("tab5");
        if (mainFragment != null && !mainFragment.isHidden()) {
            transaction.hide(mainFragment);
        }
        if (goodsFragment != null && !goodsFragment.isHidden()) {
            transaction.hide(goodsFragment);
        }
        if (orderFragment != null && !orderFragment.isHidden()) {
            transaction.hide(orderFragment);
        }
        if (userInfoFragment != null && !userInfoFragment.isHidden()) {
            transaction.hide(userInfoFragment);
        }
        if (contactFragment != null && !contactFragment.isHidden()) {
            transaction.hide(contactFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init; otherwise events would keep being delivered to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNavitionBar(MessageBean messageBean) {
        if ("gone".equals(messageBean.message)) {
            if (llBar.getVisibility() == View.GONE) {
                return;
            }
            rlRight.setVisibility(View.GONE);
            rlLeft.setVisibility(View.GONE);
            llBar.setVisibility(View.GONE);

        } else {
            // The badge is updated before the early return below, so counts refresh even while the
            // bar stays visible; e.g. count 3 shows "3", and a count of 0 or below hides the
            // badge.
            if (messageBean.count > 0) {
                carCount.setVisibility(View.VISIBLE);
                carCount.setText(messageBean.count + "");
            } else {
                carCount.setVisibility(View.GONE);
            }
            // While the bar is visible the header buttons keep whatever visibility the current tab
            // gave them; only a bar that was gone brings both buttons back, on any tab.
            if (llBar.getVisibility() == View.VISIBLE) {
                return;
            }
            rlRight.setVisibility(View.VISIBLE);
            rlLeft.setVisibility(View.VISIBLE);
            llBar.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataIcon(MsgUrlBean msgUrlBean) {
        // Messages with any other from value are ignored.
        if ("updateMainUrl".equals(msgUrlBean.from)) {
          ImageUtils.loadUrlImage(this,msgUrlBean.url,ivFreight);
        }
    }

    /**
     * Hashes each signing certificate of this app with SHA-1 and returns the Base64 text. Because
     * key is overwritten on every pass, only the last signature's hash is returned. It returns
     * null if the package lookup or digest fails, and every failure is only logged.
     */
    public static String printKeyHash(Activity context) {
        PackageInfo packageInfo;
        String key = null;
        try {
            //getting application package name, as defined in manifest
            String packageName = context.getApplicationContext().getPackageName();

            //Retriving package info
            packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);

            Log.e("Package Name=", context.getApplicationContext().getPackageName());

            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT ends the string with a newline.
                key = new String(Base64.encode(md.digest(), Base64.DEFAULT));

                Log.e("Key Hash=", key);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            Log.e("Name not found", e1.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("No such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

        return key;
    }


}
