/*
 * A bottom-anchored dialog that lets the user narrow a goods listing by two price ranges and a set
 * of attribute groups, then opens the goods screen with those values. When the view is created, it
 * reads the incoming selections from the arguments and sends them with the two category ids to the
 * filter request. It also wires the close, commit and reset controls and the two range sliders.
 * When the response arrives, initView builds a left list of filter groups and a right list of
 * options for the chosen group, and seeds the price fields from the server bounds. For the two
 * price groups, a slider is shown instead of the right list. Taps and slider moves update plain
 * fields that commit forwards through ARouter, and parentChose ties right-list taps to the group
 * currently shown on the left.
 */
package com.dordevia.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library_base.utils.StringUtils;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.dordevia.R;
import com.dordevia.R2;
import com.dordevia.adapter.PreparationLeftAdatper;
import com.dordevia.adapter.PreparationRightAdatper;
import com.dordevia.api.RequestClient;
import com.dordevia.bean.FilterBean;
import com.dordevia.bean.PreparationBean;
import com.dordevia.widget.DoubleSlideSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the full display width over the bottom 60% of its height. Its fields carry the current
 * selection from the arguments and the network response, through the user's taps, to the commit.
 */
public class PreparationFragment extends DialogFragment {
    @BindView(R2.id.reset)
    TextView reset;
    @BindView(R2.id.doubleslide_withoutrule1)
    DoubleSlideSeekBar doubleslideWithoutrule1;
    @BindView(R2.id.commit)
    Button commit;
    @BindView(R2.id.rcv_left)
    RecyclerView rcvLeft;
    @BindView(R2.id.rcv_right)
    RecyclerView rcvRight;
    @BindView(R2.id.iv_dissmiss)
    ImageView ivDissmiss;
    @BindView(R2.id.double_slide_withoutrule)
    DoubleSlideSeekBar doubleslideWithoutrule;
    @BindView(R2.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R2.id.avi)
    RelativeLayout avi;
    Unbinder unbinder;
    /**
     * Root of the inflated layout, kept so onStart can install it as the dialog window's content;
     * the cast in onCreateView requires the layout root to be a LinearLayout.
     */
    private LinearLayout view;
    /**
     * Filter tree from the server, assigned only in the response callback; the chose flags of its
     * groups and the is_selected flags of their options are changed in place by the listeners.
     */
    private FilterBean fbean;
    private PreparationLeftAdatper leftAdatper;
    private PreparationRightAdatper rightAdatper;
    /**
     * Price bounds forwarded on commit: 0..100 until the response arrives, then the server bounds,
     * then whatever the sliders report.
     */
    private int retailStart=0;
    private int retailEnd = 100;
    private int wholesaleStart=0;
    private int wholesaleEnd = 100;
    /**
     * Comma-joined ids of the Category or SubCategory group, whichever of the two was tapped last.
     */
    private String category="0";
    /**
     * Index into fbean.filters of the group whose options the right list shows; right-list taps
     * toggle options in that group.
     */
    private int parentChose=0;
    private List<PreparationBean> leftDatas = new ArrayList<>();
    private List<PreparationBean> rightDatas = new ArrayList<>();
    /**
     * Selections as comma-joined option ids with "0" for none; onViewCreated replaces these
     * defaults with argument values, which Bundle returns as null for absent keys, and each is
     * sent to the filter request and forwarded on commit.
     */
    String season_id = "0";
    String color_id = "0";
    String occasion_id = "0";
    String sleeves_id = "0";
    String pattern_id = "0";
    String fit_id = "0";
    String fabric_id = "0";
    String material_id = "0";

    /**
     * Read from the arguments; passed to the filter request and forwarded to the goods screen as
     * cat_id and cateId.
     */
    int cat_id;
    int cate_id;
    private String age;
    private String gender;

    private String typeId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which DialogFragment does after
        // onCreate, so the full-screen theme is applied here.
        setStyle(STYLE_NORMAL, R.style.Dialog_FS);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the window gets content, so this comes before
        // inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = (LinearLayout) inflater.inflate(R.layout.dialog_preparation_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        // Sizes the window to the display width and 60% of its height, so a 1080x1920 display
        // gives 1080x1152, and pins it to the bottom edge.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        p.width = display.getWidth();
        p.height = (int) (display.getHeight() * 0.6);
        getDialog().getWindow().setAttributes(p);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // Installs the inflated layout as the window content before super.onStart, which shows the
        // dialog.
        getDialog().getWindow().setContentView(view);
        getDialog().getWindow().setWindowAnimations(R.style.MyDialogAlpha);
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here, so this dialog has to be created with an arguments
        // Bundle carrying these keys.
        cat_id = getArguments().getInt("cat_id");
        cate_id = getArguments().getInt("cate_id");
        age = getArguments().getString("age");
        gender = getArguments().getString("gender");
        typeId = getArguments().getString("typeId");
        season_id = getArguments().getString("season_id");
        color_id = getArguments().getString("color_id");
        occasion_id = getArguments().getString("occasion_id");
        sleeves_id = getArguments().getString("sleeves_id");
        pattern_id = getArguments().getString("pattern_id");
        fit_id = getArguments().getString("fit_id");
        fabric_id = getArguments().getString("fabric_id");
        material_id = getArguments().getString("material_id");
        // The request is started before any listener is set up. fbean and both adapters stay null
        // until the response arrives, so reset clears only the selections before then.
        getFilter(cate_id,cat_id);
        commit.setEnabled(true);
        // Closes without navigating, so selections made in this session are not forwarded.
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current values as extras, which come from the last slider move or tap,
                // or from the arguments if nothing changed. Note that cate_id travels under the
                // key cateId while cat_id keeps its own name.
                ARouter.getInstance()
                        .build("/mainActivity/Goods")
                        .withInt("cateId", cate_id)
                        .withInt("cat_id", cat_id)
                        .withInt("retailStart", retailStart)
                        .withInt("retailEnd", retailEnd)
                        .withInt("wholesaleStart", wholesaleStart)
                        .withInt("wholesaleEnd", wholesaleEnd)
                        .withString("age", age)
                        .withString("gender", gender)
                        .withString("typeId", typeId)
                        .withString("season_id", season_id)
                        .withString("color_id", color_id)
                        .withString("occasion_id", occasion_id)
                        .withString("sleeves_id", sleeves_id)
                        .withString("pattern_id", pattern_id)
                        .withString("fit_id", fit_id)
                        .withString("fabric_id", fabric_id)
                        .withString("material_id", material_id)
                        .navigation();
                getDialog().dismiss();


            }
        });
        // Clears every selection back to "0" and reselects the first group, as if the dialog had
        // just loaded. The sliders and range fields go back to the server bounds.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                age="0";
                gender="0";
                typeId="0";
                season_id = "0";
                color_id = "0";
                occasion_id = "0";
                sleeves_id = "0";
                pattern_id = "0";
                fit_id = "0";
                fabric_id = "0";
                material_id = "0";
                if (fbean == null) {
                    return;
                }
                // In each price group, content item 0 holds the lower bound and item 1 the upper.
                // For example, items with start 10 and end 500 restore a range of 10..500.
                for (FilterBean.Filters f : fbean.filters) {
                    if (f.name.equals("Retail Price")) {
                        retailEnd = f.content.get(1).f_end_price;
                        retailStart = f.content.get(0).f_start_price;
                    } else if (f.name.equals("Wholesale Price")) {
                        wholesaleEnd = f.content.get(1).w_end_price;
                        wholesaleStart = f.content.get(0).w_start_price;
                    }
                }
                doubleslideWithoutrule.setBigValue(retailEnd);
                doubleslideWithoutrule.setSmallValue(retailStart);
                doubleslideWithoutrule1.setBigValue(wholesaleEnd);
                doubleslideWithoutrule1.setSmallValue(wholesaleStart);
                // Shows the panel for group 0 using the same rule as initView: a price group swaps
                // the right list for its slider.
                if(fbean.filters.get(0).name.equals("Retail Price")){
                    rcvRight.setVisibility(View.GONE);
                    doubleslideWithoutrule1.setVisibility(View.GONE);
                    doubleslideWithoutrule.setVisibility(View.VISIBLE);
                }else if(fbean.filters.get(0).name.equals("Wholesale Price")){
                    rcvRight.setVisibility(View.GONE);
                    doubleslideWithoutrule.setVisibility(View.GONE);
                    doubleslideWithoutrule1.setVisibility(View.VISIBLE);
                }else{
                    rcvRight.setVisibility(View.VISIBLE);
                    doubleslideWithoutrule.setVisibility(View.GONE);
                    doubleslideWithoutrule1.setVisibility(View.GONE);
                }
                // Group 0 becomes the only chosen group and every option in every group is
                // deselected; groups with null or empty content are skipped.
                for(int i=0;i<fbean.filters.size();i++){
                    if(i==0){
                        fbean.filters.get(i).chose = true;
                    }else{
                        fbean.filters.get(i).chose = false;
                    }
                    if(fbean.filters.get(i).content!=null && fbean.filters.get(i).content.size()>0){
                        for(int j=0;j<fbean.filters.get(i).content.size();j++){
                            fbean.filters.get(i).content.get(j).is_selected=0;
                        }
                    }
                }
                // parentChose follows the right list back to group 0.
                parentChose = 0;
                // Both adapters are handed the mutated lists so their rows redraw with the cleared
                // flags.
                leftAdatper.setNewData(fbean.filters);
                rightAdatper.setNewData(fbean.filters.get(0).content);
            }
        });
        // initView sets these listeners again once the response arrives; until then they already
        // copy slider moves into the price fields.
        doubleslideWithoutrule.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float small, float big) {
                // The float-to-int cast truncates, so a thumb at 99.8 reports 99.
                retailStart = (int)small;
                retailEnd = (int)big;
            }
        });
        doubleslideWithoutrule1.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float small, float big) {
                wholesaleStart = (int)small;
                wholesaleEnd = (int)big;
            }
        });
    }

    /**
     * Called once from the response callback, right after fbean is assigned the same object as
     * bean. It reads fbean for visibility and adapters and bean for price bounds, and needs at
     * least one group, plus two content items in each price group.
     */
    private void initView(FilterBean bean) {
        if(fbean.filters.get(0).name.equals("Retail Price")){
            rcvRight.setVisibility(View.GONE);
            doubleslideWithoutrule1.setVisibility(View.GONE);
            doubleslideWithoutrule.setVisibility(View.VISIBLE);
        }else if(fbean.filters.get(0).name.equals("Wholesale Price")){
            rcvRight.setVisibility(View.GONE);
            doubleslideWithoutrule.setVisibility(View.GONE);
            doubleslideWithoutrule1.setVisibility(View.VISIBLE);
        }else{
            rcvRight.setVisibility(View.VISIBLE);
            doubleslideWithoutrule.setVisibility(View.GONE);
            doubleslideWithoutrule1.setVisibility(View.GONE);
        }
        // Each price group present seeds its fields and slider; if the response lacks one, its
        // fields keep the 0..100 defaults.
        for(int i=0;i<bean.filters.size();i++) {
            if (bean.filters.get(i).name.equals("Retail Price")) {
                retailEnd = bean.filters.get(i).content.get(1).f_end_price;
                retailStart = bean.filters.get(i).content.get(0).f_start_price;
                doubleslideWithoutrule.setBigValue(retailEnd);
                doubleslideWithoutrule.setSmallValue(retailStart);
            }
            if(bean.filters.get(i).name.equals("Wholesale Price")){
                wholesaleEnd = bean.filters.get(i).content.get(1).w_end_price;
                wholesaleStart = bean.filters.get(i).content.get(0).w_start_price;
                doubleslideWithoutrule1.setBigValue(wholesaleEnd);
                doubleslideWithoutrule1.setSmallValue(wholesaleStart);
            }
        }
        // The adapters share fbean's lists, so the flags the listeners set show up when setNewData
        // is called with them.
        leftAdatper = new PreparationLeftAdatper(R.layout.main_item_preparation_left_layout, fbean.filters);
        rcvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a gap of 2 pixels above every left-list row, since ItemDecoration offsets are in
        // pixels.
        rcvLeft.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0,2,0,0);
            }
        });
        rcvLeft.setAdapter(leftAdatper);
        // Starts on group 0's options, matching the chose flag that the response callback sets on
        // group 0.
        rightAdatper = new PreparationRightAdatper(R.layout.main_item_preparation_right_layout,
                fbean.filters.get(0).content);
        rcvRight.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvRight.setAdapter(rightAdatper);
        leftAdatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded first so that every later right-list tap toggles options in the newly
                // tapped group.
                parentChose=position;
                if (fbean.filters.get(position).name.equals("Retail Price")) {
                    rcvRight.setVisibility(View.GONE);
                    doubleslideWithoutrule1.setVisibility(View.GONE);
                    doubleslideWithoutrule.setVisibility(View.VISIBLE);
                } else if (fbean.filters.get(position).name.equals("Wholesale Price")) {
                    rcvRight.setVisibility(View.GONE);
                    doubleslideWithoutrule.setVisibility(View.GONE);
                    doubleslideWithoutrule1.setVisibility(View.VISIBLE);
                } else {
                    rcvRight.setVisibility(View.VISIBLE);
                    doubleslideWithoutrule.setVisibility(View.GONE);
                    doubleslideWithoutrule1.setVisibility(View.GONE);
                }
                rightDatas.clear();
                // For a price group the right adapter keeps its previous data, which stays hidden
                // while the slider is shown.
                if(!fbean.filters.get(position).name.equals("Retail Price")&&!fbean.filters.get(position).name.equals("Wholesale Price")) {
                    rightAdatper.setNewData(fbean.filters.get(position).content);
                }
                // Only the tapped group keeps chose true, so exactly one left row is marked.
                for (int j = 0; j < fbean.filters.size(); j++) {
                    if (j == position) {
                        fbean.filters.get(j).chose = true;
                    } else {
                        fbean.filters.get(j).chose = false;
                    }
                }
                leftAdatper.setNewData(fbean.filters);
            }
        });
        rightAdatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggle the tapped option, then rebuild the comma-joined id list of the current filter group
                if (fbean.filters.get(parentChose).content.get(position).is_selected == 1) {
                    fbean.filters.get(parentChose).content.get(position).is_selected = 0;
                } else {
                    fbean.filters.get(parentChose).content.get(position).is_selected = 1;
                }
                rightAdatper.setNewData(fbean.filters.get(parentChose).content);
                // The list is rebuilt from every option in the group, not only the tapped one, so
                // the joined result reflects the whole current selection. For example, with
                // options 3 and 7 selected in that order, the list holds "3" and "7".
                List chose=new ArrayList<>();
                // Dispatches on the group's name, and every case reads the option's age_id. A
                // group whose name matches no case still toggles its options but changes no field.
                switch (fbean.filters.get(parentChose).name){
                    case "Age":
                        for(int j=0;j<fbean.filters.get(parentChose).content.size();j++){
                           if(fbean.filters.get(parentChose).content.get(j).is_selected == 1){
                               chose.add(fbean.filters.get(parentChose).content.get(j).age_id+"");
                           }
                        }
                        age = StringUtils.join(chose.toArray(), ",");
                        break;
                    case "Gender":
                        for(int j=0;j<fbean.filters.get(parentChose).content.size();j++){
                            if(fbean.filters.get(parentChose).content.get(j).is_selected == 1){
                                chose.add(fbean.filters.get(parentChose).content.get(j).age_id+"");
                            }
                        }
                        gender = StringUtils.join(chose.toArray(), ",");
                        break;
                    // Category and SubCategory both write the category field, so a tap in either
                    // replaces the ids recorded from the other.
                    case "Category":
                        for(int j=0;j<fbean.filters.get(parentChose).content.size();j++){
                            if(fbean.filters.get(parentChose).content.get(j).is_selected == 1){
                                chose.add(fbean.filters.get(parentChose).content.get(j).age_id+"");
                            }
                        }
                        category = StringUtils.join(chose.toArray(), ",");
                        break;
                    case "SubCategory":
                        for(int j=0;j<fbean.filters.get(parentChose).content.size();j++){
                            if(fbean.filters.get(parentChose).content.get(j).is_selected == 1){
                                chose.add(fbean.filters.get(parentChose).content.get(j).age_id+"");
                            }
                        }
                        category = StringUtils.join(chose.toArray(), ",");
                        break;
                    case "Type":
                        for(int j=0;j<fbean.filters.get(parentChose).content.size();j++){
                            if(fbean.filters.get(parentChose).content.get(j).is_selected == 1){
                                chose.add(fbean.filters.get(parentChose).content.get(j).age_id+"");
                            }
                        }
                        typeId = StringUtils.join(chose.toArray(), ",");
                        break;
                    case "Season":
                        for(int j=0;j<fbean.filters.get(parentChose).content.size();j++){
                            if(fbean.filters.get(parentChose).content.get(j).is_selected == 1){
                                chose.add(fbean.filters.get(parentChose).content.get(j).age_id+"");
                            }
                        }
                        season_id = StringUtils.join(chose.toArray(), ",");
                        break;
                    case "Color":
                        for(int j=0;j<fbean.filters.get(parentChose).content.size();j++){
                            if(fbean.filters.get(parentChose).content.get(j).is_selected == 1){
                                chose.add(fbean.filters.get(parentChose).content.get(j).age_id+"");
                            }
                        }
                        color_id = StringUtils.join(chose.toArray(), ",");
                        break;
                    case "Occasion":
                        for(int j=0;j<fbean.filters.get(parentChose).content.size();j++){
                            if(fbean.filters.get(parentChose).content.get(j).is_selected == 1){
                                chose.add(fbean.filters.get(parentChose).content.get(j).age_id+"");
                            }
                        }
                        occasion_id = StringUtils.join(chose.toArray(), ",");
                        break;
                    case "Sleeves":
                        for(int j=0;j<fbean.filters.get(parentChose).content.size();j++){
                            if(fbean.filters.get(parentChose).content.get(j).is_selected == 1){
                                chose.add(fbean.filters.get(parentChose).content.get(j).age_id+"");
                            }
                        }
                        sleeves_id = StringUtils.join(chose.toArray(), ",");
                        break;
                    case "Pattern":
                        for(int j=0;j<fbean.filters.get(parentChose).content.size();j++){
                            if(fbean.filters.get(parentChose).content.get(j).is_selected == 1){
                                chose.add(fbean.filters.get(parentChose).content.get(j).age_id+"");
                            }
                        }
                        pattern_id = StringUtils.join(chose.toArray(), ",");
                        break;
                    case "Fit":
                        for(int j=0;j<fbean.filters.get(parentChose).content.size();j++){
                            if(fbean.filters.get(parentChose).content.get(j).is_selected == 1){
                                chose.add(fbean.filters.get(parentChose).content.get(j).age_id+"");
                            }
                        }
                        fit_id = StringUtils.join(chose.toArray(), ",");
                        break;
                    case "Fabric":
                        for(int j=0;j<fbean.filters.get(parentChose).content.size();j++){
                            if(fbean.filters.get(parentChose).content.get(j).is_selected == 1){
                                chose.add(fbean.filters.get(parentChose).content.get(j).age_id+"");
                            }
                        }
                        fabric_id = StringUtils.join(chose.toArray(), ",");
                        break;
                    case "Material":
                        for(int j=0;j<fbean.filters.get(parentChose).content.size();j++){
                            if(fbean.filters.get(parentChose).content.get(j).is_selected == 1){
                                chose.add(fbean.filters.get(parentChose).content.get(j).age_id+"");
                            }
                        }
                        material_id = StringUtils.join(chose.toArray(), ",");
                        break;
                }
            }
        });
        // Replaces the listeners installed in onViewCreated with ones that write the same fields.
        doubleslideWithoutrule.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float small, float big) {
                retailStart = (int)small;
                retailEnd = (int)big;
            }
        });
        doubleslideWithoutrule1.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float small, float big) {
                wholesaleStart = (int)small;
                wholesaleEnd = (int)big;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound after the superclass has torn them down, so they must not be
        // touched from here on. dismiss() gets here before the framework does, so only the
        // first call unbinds.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Calling onDestroyView here means it runs a second time when the framework tears down the
     * view; only the first call unbinds.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        onDestroyView();
    }

    /**
     * Sends the category ids with every current selection. The loading overlay avi is hidden only
     * inside onResultNext, the sole override here. The callback expects non-null data with at
     * least one group.
     */
    private void getFilter(int cate_id, int cat_id) {
        RequestClient.GetFilter(cate_id, cat_id, age, gender, typeId, season_id,color_id,occasion_id,sleeves_id,pattern_id,fit_id,fabric_id,material_id, getContext(), new NetSubscriber<BaseResultBean<FilterBean>>(getContext()) {
            @Override
            public void onResultNext(BaseResultBean<FilterBean> tBaseResultBean) {
                avi.setVisibility(View.GONE);
                fbean = tBaseResultBean.data;
                // Group 0 starts chosen so the left list marks the group whose options initView
                // places on the right.
                fbean.filters.get(0).chose = true;
                initView(tBaseResultBean.data);
            }
        });
    }
}
