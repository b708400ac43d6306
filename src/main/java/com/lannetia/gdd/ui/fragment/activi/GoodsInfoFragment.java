/*
 * Turns an activity detail from the fragment arguments into a nested list of multi-type rows for a
 * RecyclerView. initViews reads the serialized bean and populateList asks buildItems for the rows.
 * buildItems sends each sub-activity of a type 1 activity through fillActivityLevels, or hands any
 * other activity to fillActivityItems once. Both builders return true when the products, the
 * regulation or its stair items are missing, and buildItems then returns null, so only a toast is
 * shown. A finished list goes into a GoodsInfoListAdapter with footers, is attached to rvGoodsInfo
 * and is fully expanded.
 */
package com.lannetia.gdd.ui.fragment.activi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.activi.ActActivityVoListBean;
import com.lannetia.gdd.bean.activi.ActivityDetailBean;
import com.lannetia.gdd.bean.promotion.ActLimit;
import com.lannetia.gdd.bean.promotion.ActTypeBean;
import com.lannetia.gdd.bean.promotion.DiscountInfo;
import com.lannetia.gdd.bean.promotion.FormLevel2;
import com.lannetia.gdd.bean.promotion.FormLevel3;
import com.lannetia.gdd.bean.promotion.GoodsBean;
import com.lannetia.gdd.bean.promotion.PersonLimit;
import com.lannetia.gdd.bean.promotion.StairBean;
import com.lannetia.gdd.ui.adapter.activi.GoodsInfoListAdapter;
import com.lannetia.utilslibrary.base.fragment.BaseCompatFragment;
import com.lannetia.utilslibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfoFragment extends BaseCompatFragment {
    /**
     * GoodsInfoFragment_ViewBinding sets this field. populateList calls methods on it, so it must
     * be bound before initViews runs with a non-null bean.
     */
    RecyclerView rvGoodsInfo;

    /**
     * Stores the bean under the same key that initViews reads back. The bean must be Serializable
     * for putSerializable to accept it.
     */
    public static GoodsInfoFragment newInstance(ActivityDetailBean activityBean) {
        Bundle args = new Bundle();
        args.putSerializable("key_activity_detail_info", activityBean);
        GoodsInfoFragment fragment = new GoodsInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * <p>parseRegulation : 解析 Regulation 字段. </p>
     *
     * @param activityBean 整个活动的信息 javaBean
     * @return 政策信息(ActivityDetailBean.RegulationBean)
     */
    private ActivityDetailBean.RegulationBean parseRegulation(ActivityDetailBean activityBean) {
        // The regulation is handled as the untyped LinkedTreeMap that Gson builds for JSON
        // objects, so it is written back to JSON and read again into the typed RegulationBean. If
        // it has any other runtime type, the cast throws ClassCastException.
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Complex key serialization only changes how maps with non-primitive keys are written;
        // maps with string keys come out as ordinary JSON objects.
        gsonBuilder.enableComplexMapKeySerialization();
        String regulationBeanStr =
                gsonBuilder.create().toJson((LinkedTreeMap) activityBean.getRegulation());
        return new Gson().fromJson(regulationBeanStr, ActivityDetailBean.RegulationBean.class);
    }

    /**
     * <p>parseActRegulation : 解析 ActActivityVoListBean 字段下的 Regulation . </p>
     *
     * @param actActivityVoListBean ActActivityVoListBean
     * @return ActActivityVoListBean.RegulationBean
     */
    private ActActivityVoListBean.RegulationBean parseActRegulation(ActActivityVoListBean actActivityVoListBean) {
        // Uses the same JSON round trip as parseRegulation, but for one sub-activity's regulation
        // and into that sub-activity's own RegulationBean type.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        String regulationBeanStr =
                gsonBuilder.create().toJson((LinkedTreeMap) actActivityVoListBean.getRegulation());
        return new Gson().fromJson(regulationBeanStr, ActActivityVoListBean.RegulationBean.class);
    }

    /**
     * @param activityDetailBean javaBean
     * @return true 表示没有政策数据
     */
    private boolean hasNoRegulation(ActivityDetailBean activityDetailBean) {
        // A regulation counts as missing only when its text form is the empty string, for example
        // an empty JSON string. A null regulation throws NullPointerException on toString.
        if (isTextEmpty(activityDetailBean.getRegulation().toString())) {
            return true;
        } else {
            return false;
        }
    }

    private boolean hasNoActRegulation(ActActivityVoListBean actActivityVoListBean) {
        // Applies the same rule to one sub-activity: empty text means missing, and a null
        // regulation throws.
        if (isTextEmpty(actActivityVoListBean.getRegulation().toString())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * <p>isTextEmpty : 判断字符串是否为 null 或长度为 0. </p>
     *
     * @param strings string
     * @return 是否为空
     */
    private boolean isTextEmpty(String strings) {
        // TextUtils.isEmpty treats both null and a zero-length string as empty.
        if (TextUtils.isEmpty(strings)) {
            return true;
        }
        return false;
    }

    /**
     * @param actActivityVoListBean ActActivityVoListBean
     * @param list                  ActTypeBean 下的 FormLevel2 数据列表
     * @param level2Single          FormLevel2 对象
     * @return true 表示数据缺失
     */
    private boolean fillActivityLevels(ActActivityVoListBean actActivityVoListBean, ArrayList<FormLevel2> list, FormLevel2 level2Single) {
        // Appends one sub-activity's rows to list and fills level2Single, which the caller creates
        // fresh each time. A true result means data is missing, and list may already hold some
        // rows; buildItems discards them by returning null.
        List<ActActivityVoListBean.ProductesBean> productes = actActivityVoListBean.getProductes();
        if (productes == null || productes.size() == 0) {
            return true;
        }
        if (hasNoActRegulation(actActivityVoListBean)) {
            return true;
        }
        ActActivityVoListBean.RegulationBean regulationBean = parseActRegulation(actActivityVoListBean);
        // actType picks the header row type: 2 and 6 share type 2, 3 and 4 share 12, and 5 uses
        // 13. Any other value leaves level2Single with its default item type and no goods rows,
        // but it still gets the discount and limit rows added below.
        int actType = actActivityVoListBean.getActType();
        switch (actType) {
            case 2:
                level2Single.setItemType(2);
                break;
            case 3:
            case 4:
                level2Single.setItemType(12);
                break;
            case 5:
                level2Single.setItemType(13);
                break;
            case 6:
                level2Single.setItemType(2);
                break;
        }
        // The header is added before its children exist. The setSubItems or setGoods calls below
        // fill this same object, so it appears complete in list.
        list.add(level2Single);
        //满阶级货品信息
        ArrayList<FormLevel3> cacheLevel3List1 = new ArrayList<>();
        switch (actType) {
            case 2:
            case 6:
                if (actType == 2) {
                    //活动货品名称与金额
                    ActActivityVoListBean.ProductesBean bean21 = productes.get(0);
                    GoodsBean goodsBean = new GoodsBean();
                    goodsBean.setItemType(8);
                    goodsBean.index = 0;
                    goodsBean.setGoodsName(bean21.getGoodsName());
                    goodsBean.setSpec(bean21.getGoodsSpec());
                    goodsBean.setPrice(bean21.getTaxprice());
                    cacheLevel3List1.add(goodsBean);
                }
                if (actType == 6) {
                    // 不单独定义 type 了，和正常的货品区域层级一样的内容
                    for (int j = 0; j < productes.size(); j++) {
                        ActActivityVoListBean.ProductesBean productesBean = productes.get(j);
                        GoodsBean goodsBean = new GoodsBean();
                        goodsBean.setItemType(8);
                        goodsBean.index = j;
                        goodsBean.setGoodsName(productesBean.getGoodsName());
                        goodsBean.setSpec(productesBean.getGoodsSpec());
                        goodsBean.setPrice(productesBean.getTaxprice());
                        cacheLevel3List1.add(goodsBean);
                    }
                }
                level2Single.setSubItems(cacheLevel3List1);
                // The second level-2 row, of type 3, holds the stair rows built from the
                // regulation items.
                FormLevel2 level2SingleTwo = new FormLevel2();
                level2SingleTwo.setItemType(3);
                list.add(level2SingleTwo);
                //满阶级货品信息
                ArrayList<FormLevel3> cacheLevel3List2 = new ArrayList<>();
                //创建政策信息中的阶梯数据
                List<ActActivityVoListBean.RegulationBean.ItemsBean> subItemBeanList = regulationBean.getItems();
                // Returning here leaves the goods header and the stair header already in list; the
                // caller drops the whole result.
                if (subItemBeanList == null || subItemBeanList.size() == 0) {
                    return true;
                }
                for (int i = 0; i < subItemBeanList.size(); i++) {
                    ActActivityVoListBean.RegulationBean.ItemsBean bean = subItemBeanList.get(i);
                    StairBean stairBean = new StairBean();
                    stairBean.setItemType(11);
                    // Stair indexes start at 1 while goods indexes start at 0, so two regulation
                    // items give stairs 1 and 2.
                    stairBean.index = i + 1;
                    stairBean.setFullAmount(bean.getFullAmount());
                    stairBean.setFullUnit(bean.getFullUnit());
                    stairBean.setDeduction(bean.getDeduction());
                    cacheLevel3List2.add(stairBean);
                }
                level2SingleTwo.setSubItems(cacheLevel3List2);
                FormLevel2 level2SingleDiscountFinish = new FormLevel2();
                // The type 5 row closes the goods and stair section for types 2 and 6.
                level2SingleDiscountFinish.setItemType(5);
                list.add(level2SingleDiscountFinish);
                break;
            case 3:
            case 4:
                // Types 3 and 4 list every product as a type 9 row. Each row carries the same
                // regulation actPrice next to its own tax price.
                for (int j = 0; j < productes.size(); j++) {
                    ActActivityVoListBean.ProductesBean productesBean = productes.get(j);
                    GoodsBean goodsBean = new GoodsBean();
                    goodsBean.setItemType(9);
                    goodsBean.index = j;
                    goodsBean.setGoodsName(productesBean.getGoodsName());
                    goodsBean.setSpec(productesBean.getGoodsSpec());
                    goodsBean.setPrice(productesBean.getTaxprice());
                    goodsBean.setActPrice(regulationBean.getActPrice());
                    cacheLevel3List1.add(goodsBean);
                }
                level2Single.setSubItems(cacheLevel3List1);
                break;
            case 5:
                // 套餐信息
                for (int i = 0; i < productes.size(); i++) {
                    ActActivityVoListBean.ProductesBean productesBean = productes.get(i);
                    GoodsBean goodsBean = new GoodsBean();
                    goodsBean.setItemType(10);
                    goodsBean.index = i;
                    // 商品名称
                    goodsBean.setGoodsName(productesBean.getGoodsName());
                    // 商品 / 规格
                    goodsBean.setSpec(productesBean.getGoodsSpec());
                    goodsBean.setPackageNum(productesBean.getQuantity());
                    goodsBean.setPrice(productesBean.getTaxprice());
                    cacheLevel3List1.add(goodsBean);
                }
                // Package products go in through setGoods instead of setSubItems, together with
                // the regulation's original price and package price.
                level2Single.setGoods(cacheLevel3List1);
                level2Single.setPackageOriginPrice(regulationBean.getYbmPrice());
                level2Single.setPackagePrice(regulationBean.getActPrice());
                break;
        }
        //优惠 UI 信息
        DiscountInfo discountInfo = new DiscountInfo();
        discountInfo.setItemType(4);
        discountInfo.setDiscount(regulationBean.getActRate());
        discountInfo.setCanAddGoods(true);
        discountInfo.setCanAddStair(true);
        list.add(discountInfo);
        //优惠限制
        PersonLimit personLimit = new PersonLimit();
        personLimit.setItemType(6);
        personLimit.setLimit(regulationBean.getPersonQuantity());
        list.add(personLimit);
        //活动总限制
        ActLimit actLimit = new ActLimit();
        actLimit.setItemType(7);
        actLimit.setLimit(regulationBean.getTotalQuantity());
        list.add(actLimit);
        // Example: actType 6 with three products and two regulation items adds six rows. They are
        // the type 2 header holding goods 0 to 2, the type 3 header holding stairs 1 and 2, the
        // type 5 row, then the discount, per-person limit and total limit rows.
        return false;
    }

    /**
     * @param activityBean 活动信息
     * @param list         ActTypeBean 数据列表
     * @return true 表示数据缺失
     */
    private boolean fillActivityItems(ActivityDetailBean activityBean, List<MultiItemEntity> list) {
        // Builds a single activity's rows in the same order as fillActivityLevels and wraps them
        // in one ActTypeBean. That bean is added to list only at the end, so a true (missing data)
        // result leaves list unchanged.
        List<ActivityDetailBean.ProductesBean> productes = activityBean.getProductes();
        if (productes == null || productes.size() == 0) {
            return true;
        }
        if (hasNoRegulation(activityBean)) {
            return true;
        }
        ActivityDetailBean.RegulationBean regulationBean = parseRegulation(activityBean);
        // The sub-name is set only when actName is non-empty; otherwise the header keeps its
        // default.
        ActTypeBean actTypeBean = new ActTypeBean();
        String actName = activityBean.getActName();
        if (!TextUtils.isEmpty(actName)) {
            actTypeBean.setSubActName(actName);
        }
        int actType = activityBean.getActType();
        actTypeBean.setActType(actType);
        // This single activity is marked false, while each sub-activity of a type 1 activity is
        // marked true in buildItems.
        actTypeBean.setSuperBrand(false);
        ArrayList<FormLevel2> cacheLevel2List = new ArrayList<>();
        FormLevel2 level2Single = new FormLevel2();
        switch (actType) {
            case 2:
                level2Single.setItemType(2);
                break;
            case 3:
            case 4:
                level2Single.setItemType(12);
                break;
            case 5:
                level2Single.setItemType(13);
                break;
            case 6:
                level2Single.setItemType(2);
                break;
        }
        cacheLevel2List.add(level2Single);
        //满阶级货品信息
        ArrayList<FormLevel3> cacheLevel3List1 = new ArrayList<>();
        switch (actType) {
            case 2:
            case 6:
                if (actType == 2) {
                    //活动货品名称与金额
                    ActivityDetailBean.ProductesBean bean21 = productes.get(0);
                    GoodsBean goodsBean = new GoodsBean();
                    goodsBean.setItemType(8);
                    goodsBean.index = 0;
                    goodsBean.setGoodsName(bean21.getGoodsName());
                    goodsBean.setSpec(bean21.getGoodsSpec());
                    goodsBean.setPrice(bean21.getTaxprice());
                    cacheLevel3List1.add(goodsBean);
                }
                if (actType == 6) {
//                    不单独定义 type 了，和正常的货品区域层级一样的内容
                    for (int j = 0; j < productes.size(); j++) {
                        ActivityDetailBean.ProductesBean productesBean = productes.get(j);
                        GoodsBean goodsBean = new GoodsBean();
                        goodsBean.setItemType(8);
                        goodsBean.index = j;
                        goodsBean.setGoodsName(productesBean.getGoodsName());
                        goodsBean.setSpec(productesBean.getGoodsSpec());
                        goodsBean.setPrice(productesBean.getTaxprice());
                        cacheLevel3List1.add(goodsBean);
                    }
                }
                level2Single.setSubItems(cacheLevel3List1);
                FormLevel2 level2SingleTwo = new FormLevel2();
                level2SingleTwo.setItemType(3);
                cacheLevel2List.add(level2SingleTwo);
                //满阶级货品信息
                ArrayList<FormLevel3> cacheLevel3List2 = new ArrayList<>();
                //创建政策信息中的阶梯数据
                List<ActivityDetailBean.RegulationBean.ItemsBean> subItemBeanList = regulationBean.getItems();
                // Failing here discards cacheLevel2List. list is untouched because actTypeBean has
                // not been added yet.
                if (subItemBeanList == null || subItemBeanList.size() == 0) {
                    return true;
                }
                for (int i = 0; i < subItemBeanList.size(); i++) {
                    ActivityDetailBean.RegulationBean.ItemsBean bean = subItemBeanList.get(i);
                    StairBean stairBean = new StairBean();
                    stairBean.setItemType(11);
                    stairBean.index = i + 1;
                    //满
                    stairBean.setFullAmount(bean.getFullAmount());
                    //件
                    stairBean.setFullUnit(bean.getFullUnit());
                    stairBean.setDeduction(bean.getDeduction());
                    cacheLevel3List2.add(stairBean);
                }
                level2SingleTwo.setSubItems(cacheLevel3List2);
                FormLevel2 level2SingleDiscountFinish = new FormLevel2();
                level2SingleDiscountFinish.setItemType(5);
                cacheLevel2List.add(level2SingleDiscountFinish);
                break;
            case 3:
            case 4:
                for (int j = 0; j < productes.size(); j++) {
                    ActivityDetailBean.ProductesBean productesBean = productes.get(j);
                    GoodsBean goodsBean = new GoodsBean();
                    goodsBean.setItemType(9);
                    goodsBean.index = j;
                    goodsBean.setGoodsName(productesBean.getGoodsName());
                    goodsBean.setSpec(productesBean.getGoodsSpec());
                    goodsBean.setPrice(productesBean.getTaxprice());
                    goodsBean.setActPrice(regulationBean.getActPrice());
                    cacheLevel3List1.add(goodsBean);
                }
                level2Single.setSubItems(cacheLevel3List1);
                break;
            case 5:
                //套餐信息
                for (int i = 0; i < productes.size(); i++) {
                    ActivityDetailBean.ProductesBean productesBean = productes.get(i);
                    GoodsBean goodsBean = new GoodsBean();
                    goodsBean.setItemType(10);
                    goodsBean.index = i;
//                    商品名称
                    goodsBean.setGoodsName(productesBean.getGoodsName());
//                    商品/规格
                    goodsBean.setSpec(productesBean.getGoodsSpec());
                    goodsBean.setPackageNum(productesBean.getQuantity());
                    goodsBean.setPrice(productesBean.getTaxprice());
                    cacheLevel3List1.add(goodsBean);
                }
                level2Single.setGoods(cacheLevel3List1);
                level2Single.setPackageOriginPrice(regulationBean.getYbmPrice());
                level2Single.setPackagePrice(regulationBean.getActPrice());
                break;
        }
        //优惠 UI 信息
        DiscountInfo discountInfo = new DiscountInfo();
        discountInfo.setItemType(4);
        discountInfo.setDiscount(regulationBean.getActRate());
        discountInfo.setCanAddGoods(true);
        discountInfo.setCanAddStair(true);
        cacheLevel2List.add(discountInfo);
        //优惠限制
        PersonLimit personLimit = new PersonLimit();
        personLimit.setItemType(6);
        personLimit.setLimit(regulationBean.getPersonQuantity());
        cacheLevel2List.add(personLimit);
        //活动总限制
        ActLimit actLimit = new ActLimit();
        actLimit.setItemType(7);
        actLimit.setLimit(regulationBean.getTotalQuantity());
        cacheLevel2List.add(actLimit);
        // The header is attached and added only after every check has passed.
        actTypeBean.setSubItems(cacheLevel2List);
        list.add(actTypeBean);
        return false;
    }

    private List<MultiItemEntity> buildItems(ActivityDetailBean activityBean) {
        List<MultiItemEntity> list = new ArrayList<>();
        // Type 1 acts as a container: each entry of actActivityVoList becomes its own ActTypeBean
        // header, marked superBrand true, in list order.
        if (activityBean.getActType() == 1) {
            List<ActActivityVoListBean> actActivityVoList = activityBean.getActActivityVoList();
            if (actActivityVoList == null || actActivityVoList.size() == 0) {
                // With no sub-activities there is nothing to show; returning null makes
                // populateList show its toast.
                return null;
            }
            for (int i = 0; i < actActivityVoList.size(); i++) {
                ActActivityVoListBean bean = actActivityVoList.get(i);
                ActTypeBean actTypeBean = new ActTypeBean();
                String actName = bean.getActName();
                if (!TextUtils.isEmpty(actName)) {
                    actTypeBean.setSubActName(actName);
                }
                int actType = bean.getActType();
                actTypeBean.setActType(actType);
                actTypeBean.setSuperBrand(true);
                ArrayList<FormLevel2> cacheLevel2List = new ArrayList<>();
                FormLevel2 level2Single = new FormLevel2();
                // A fresh level2Single for each sub-activity keeps their rows apart. One
                // sub-activity with missing data drops the whole list instead of skipping just
                // that entry.
                boolean filled = fillActivityLevels(bean, cacheLevel2List, level2Single);
                if (filled) {
                    return null;
                }
                actTypeBean.setSubItems(cacheLevel2List);
                list.add(actTypeBean);
            }
        } else {
            // Any other actType yields at most one ActTypeBean. On failure this returns null, not
            // an empty list.
            boolean filled = fillActivityItems(activityBean, list);
            if (filled) {
                return null;
            }
        }
        return list;
    }

    private void addSignUpFooter(GoodsInfoListAdapter goodsInfoListAdapter) {
        //        填充 footerView 报名参加活动
        View footerSignUp = getLayoutInflater().inflate(R.layout.footer_sign_up_button, null);
        footerSignUp.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView textView = footerSignUp.findViewById(R.id.tv_sign_up_button);
        //点击报名参加
        textView.setOnClickListener(new SignUpClickListener(this));
        goodsInfoListAdapter.addFooterView(footerSignUp);
    }

    private void addDiscountFooter(GoodsInfoListAdapter goodsInfoListAdapter, ActivityDetailBean activityBean) {
//        填充 footerView 活动总折扣
        View footerDiscount = getLayoutInflater().inflate(R.layout.footer_total_discount, null);
        footerDiscount.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView discount = footerDiscount.findViewById(R.id.tv_discount);
        // Shows the rate with a percent sign, so "85" becomes "85%". A null or empty rate leaves
        // the text blank.
        discount.setText(TextUtils.isEmpty(activityBean.getDiscountRate()) ? "" : activityBean.getDiscountRate() + "%");
        goodsInfoListAdapter.addFooterView(footerDiscount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_info;
    }

    private void populateList(ActivityDetailBean activityDetailBean) {
        // A null list (missing data) or an empty one shows a centered toast and returns, so no
        // adapter is set and the RecyclerView stays empty.
        List<MultiItemEntity> list = buildItems(activityDetailBean);
        if (list == null || list.size() <= 0) {
            ToastUtil.showCenterToast("list空了");
            return;
        }
        GoodsInfoListAdapter goodsInfoListAdapter = new GoodsInfoListAdapter(context, list);
        // Only type 1 activities get the total discount footer. It is added before the sign-up
        // footer, so it sits above it.
        if (activityDetailBean.getActType() == 1) {
            addDiscountFooter(goodsInfoListAdapter, activityDetailBean);
        }
//        填充 footerView 报名参加活动
        addSignUpFooter(goodsInfoListAdapter);
        rvGoodsInfo.setAdapter(goodsInfoListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoodsInfo.setLayoutManager(linearLayoutManager);
        // expandAll opens every expandable row, so the nested goods and stair rows are visible
        // without any taps.
        goodsInfoListAdapter.expandAll();
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Without arguments nothing happens, not even a toast. When arguments exist but hold no
        // bean under the key, a toast is shown instead of the list.
        if (null != getArguments()) {
            ActivityDetailBean activityBean = (ActivityDetailBean) getArguments().getSerializable("key_activity_detail_info");
            if (null != activityBean) {
                populateList(activityBean);
            } else {
                ToastUtil.showCenterToast("无商品信息");
            }
        }
    }
}
