/*
 * Displays a filled-in promotion form as one flat multi-type list of section headers, group rows,
 * stair rules, limits and goods rows. The constructor registers a layout for each item type, and
 * convert dispatches on the view type to one bind method per kind. Types 2, 3, 5 and 12 have
 * layouts but no binding code. Every input the binders touch is disabled or has its arrow hidden,
 * and most numeric fields show empty text instead of zero or a negative value. The combo-package
 * group nests its own list, backed by ValueMealsAdapter.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.promotion.ActLimit;
import com.lannetia.gdd.bean.promotion.ActTypeBean;
import com.lannetia.gdd.bean.promotion.DiscountInfo;
import com.lannetia.gdd.bean.promotion.FormLevel2;
import com.lannetia.gdd.bean.promotion.FormLevel3;
import com.lannetia.gdd.bean.promotion.GoodsBean;
import com.lannetia.gdd.bean.promotion.PersonLimit;
import com.lannetia.gdd.bean.promotion.StairBean;
import com.lannetia.gdd.ui.fragment.act.signup.assist.FullyLinearLayoutManager;
import com.lannetia.gdd.ui.fragment.act.signup.assist.MatchNameTable;
import com.lannetia.gdd.widget.ActInputEditView;
import com.lannetia.utilslibrary.util.AppInfo;
import com.lannetia.utilslibrary.util.NumberFormatUtil;
import com.lannetia.utilslibrary.util.ViewUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.CZTC;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.DBMJ;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.DPMJ;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.DPTJ;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.ZDMS;

public class GoodsInfoListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Held weakly so the adapter does not keep the context alive; get() can return null after
     * collection, and it is read only when building the nested layout manager.
     */
    private WeakReference<Context> context;
    public GoodsInfoListAdapter( Context context,List<MultiItemEntity> data) {
        super(data);
        this.context = new WeakReference<>(context);
        // Each type id registered below must match what getItemType returns for the items handed
        // to this adapter.
        addItemType(1, R.layout.item_act_level1_title);
        addItemType(2, R.layout.item_act_level2_goods_title_mj);
        addItemType(12, R.layout.item_act_level2_goods_title_tj_ms);
        addItemType(13, R.layout.item_act_level2_goods_title_cztc);

        addItemType(3, R.layout.item_act_level2_stair_title);
        addItemType(4, R.layout.item_act_level2_discount);
        addItemType(5, R.layout.item_act_level2_stair_mention);
        addItemType(6, R.layout.item_act_level2_personal_limit);
        addItemType(7, R.layout.item_act_level2_act_limit);

        addItemType(8, R.layout.item_act_level3_goods_mj_view);
        addItemType(9, R.layout.item_act_level3_goods_tj_ms_view);
        addItemType(11, R.layout.item_act_level3_stair_view);
    }
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The holder's view type comes from the item's getItemType; types 2, 12, 3 and 5 are left
        // as inflated, with nothing bound.
        switch (helper.getItemViewType()) {
            case 1:
                // Only this case casts without a type check, so any item reporting type 1 must be
                // an ActTypeBean.
                bindActType(helper, (ActTypeBean) item);
                break;
            case 2:
                break;
            case 12:
                break;
            case 13:
                bindValueMeals(helper,item);
                break;
            case 3:
                break;
            case 4:
                bindDiscount(helper,item);
                break;
            case 5:
                break;
            case 6:
                bindPersonLimit(helper, item);
                break;
            case 7:
                bindActLimit(helper, item);
                break;
            case 8:
                bindMjGoods(helper,item);
                break;
            case 9:
                bindTjMsGoods(helper, item);
                break;
            case 11:
                bindStair(helper, item);
                break;

        }

    }

    private void bindValueMeals(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 13) {
            RecyclerView sub = helper.getView(R.id.rv_act_info_product);
            TextView tvTCYJ = helper.getView(R.id.et_act_tcyj);
            EditText etTCJ = helper.getView(R.id.et_act_tcj);
            // The package price is shown here but cannot be edited.
            etTCJ.setEnabled(false);
            if (item instanceof FormLevel2) {
                FormLevel2 level2 = (FormLevel2) item;
                List<FormLevel3> goods = level2.getGoods();
                if (goods != null) {
                    // A new nested adapter and layout manager are created on every bind, fed with
                    // the group's goods list.
                    ValueMealsAdapter adapter = new ValueMealsAdapter(R.layout.item_act_level3_cztcitem, goods);
                    sub.setAdapter(adapter);
                    sub.setLayoutManager(new FullyLinearLayoutManager(context.get()));
                }
                // Prices at or below 0 show as empty text; otherwise they are formatted with two
                // decimals.
                tvTCYJ.setText(level2.getPackageOriginPrice()>0?(NumberFormatUtil.formatTwoDecimals(level2.getPackageOriginPrice())):"");
                etTCJ.setText(level2.getPackagePrice()>0?NumberFormatUtil.formatTwoDecimals(level2.getPackagePrice()):"");
            }
        }
    }

    private void bindDiscount(BaseViewHolder helper, MultiItemEntity item) {
        TextView tv =  helper.getView(R.id.tv_discount);
        LinearLayout linearLayout = helper.getView(R.id.ll_add_button);
        // This hides the add-button row.
        ViewUtil.setVisibility(View.GONE,linearLayout);
        if (item instanceof DiscountInfo){
            String str= ((DiscountInfo) item).getDiscount();
            // A percent sign is appended to the stored discount, so "85" becomes "85%"; null or
            // empty text shows nothing.
            tv.setText(TextUtils.isEmpty(str)?"":(str+"%"));
        }
    }

    private void bindMjGoods(BaseViewHolder helper, MultiItemEntity item) {
        TextView tgName,tvSpec,tvPrice;
        tgName = helper.getView(R.id.tv_mj_goods_name);
        tvSpec = helper.getView(R.id.tv_mj_spec);
        tvPrice = helper.getView(R.id.tv_mj_price);
        if (item instanceof GoodsBean){
            GoodsBean bean = (GoodsBean)item;
            tgName.setText(bean.getGoodsName());
            tvSpec.setText(bean.getSpec());
            // Unlike the other goods binders, this one formats the price even when it is 0 or
            // negative.
            tvPrice.setText(NumberFormatUtil.formatTwoDecimals(bean.getPrice()));
        }
    }

    private void bindPersonLimit(BaseViewHolder helper, MultiItemEntity item) {
        ActInputEditView personalLimit= helper.getView(R.id.aie_personal_limit);
        if (item instanceof PersonLimit) {
            // The limit is display-only: the arrow is hidden and the edit text is disabled.
            personalLimit.setArrowVisible(false);
            personalLimit.getEditText().setEnabled(false);
            int limit = ((PersonLimit) item).getLimit();
            // Only a positive limit is shown; 0 or a negative value calls resetInput instead.
            if (limit > 0)
                personalLimit.setDescription(String.valueOf(limit));
            else personalLimit.resetInput();
        }
    }

    private void bindActLimit(BaseViewHolder helper, MultiItemEntity item) {
        ActInputEditView actLimit= helper.getView(R.id.aie_act_limit);
        if (item instanceof ActLimit) {
            actLimit.setArrowVisible(false);
            actLimit.getEditText().setEnabled(false);
            int limit = ((ActLimit) item).getLimit();
            // Uses the same rule as the personal limit: a positive value is shown, and anything
            // else resets the input.
            if (limit > 0)
                actLimit.setDescription(String.valueOf(limit));
            else actLimit.resetInput();
        }
    }

    private void bindStair(BaseViewHolder helper, MultiItemEntity entity) {
        if (entity instanceof StairBean) {
            StairBean item = (StairBean) entity;
            TextView tvNo, tvInex;
            EditText  goodsCount,discount;
            tvNo = helper.getView(R.id.tv_stair_no);
            goodsCount = helper.getView(R.id.tv_stair_goods_spec);
            tvInex = helper.getView(R.id.tv_stair_goods_num);
            discount=helper.getView(R.id.tv_stair_discount);
            // The stair number comes straight from index, so index 2 gives "阶梯2".
            tvNo.setText("阶梯" + item.index);//阶梯序号
            goodsCount.setEnabled(false);
            // As with the deduction below, amounts at or below 0 leave the field empty.
            goodsCount.setText(item.getFullAmount() > 0 ? NumberFormatUtil.formatOptionalDecimals(item.getFullAmount()) : "");//满多少金额或数量
            // The unit code is mapped to a display name through MatchNameTable; a null or empty
            // name blanks the unit label.
            String unitName = MatchNameTable.getName(item.getFullUnit());
            if (!TextUtils.isEmpty(unitName))
                tvInex.setText(unitName);//满的是数量的单位名字
            else tvInex.setText("");
            discount.setEnabled(false);
            discount.setText(item.getDeduction() > 0 ? NumberFormatUtil.formatOptionalDecimals(item.getDeduction()) : "");//减多少金额
        }
    }


    private void bindTjMsGoods(BaseViewHolder helper, MultiItemEntity item) {
        TextView tgName,tvSpec,tvSpecCount,tvPrice;
        EditText tvActPrice;
        tgName = helper.getView(R.id.tv_tj_ms_goods_name);
        tvSpec = helper.getView(R.id.tv_tj_ms_spec);
        tvSpecCount = helper.getView(R.id.tv_tj_ms_price);
        tvActPrice= helper.getView(R.id.tv_tj_ms_act_price);
        // The activity price is shown but cannot be edited in this adapter.
        tvActPrice.setEnabled(false);
        if (item instanceof GoodsBean){
            GoodsBean bean = (GoodsBean)item;
            tgName.setText(bean.getGoodsName());
            tvSpec.setText(bean.getSpec());
            double price = bean.getPrice();
            // Original and activity prices at or below 0 show as empty text.
            tvSpecCount.setText(price > 0 ? NumberFormatUtil.formatTwoDecimals(price) : "");
            double actPrice = bean.getActPrice();
            tvActPrice.setText(actPrice > 0 ? NumberFormatUtil.formatTwoDecimals(actPrice) : "");

        }
    }

    private void bindActType(BaseViewHolder helper, ActTypeBean item) {
        TextView tvSubTitle, tvSubname, tvSubDel;
        tvSubTitle = helper.getView(R.id.tv_sub_title);
        tvSubname = helper.getView(R.id.tv_sub_name);
        tvSubDel = helper.getView(R.id.tv_act_del);
        // For super-brand entries, the subtitle numbers this header among all type-1 rows,
        // counting from 1; with three headers, the second one shows 2 in the sub_actx string.
        if (item.isSuperBrand()) {
            tvSubTitle.setVisibility(View.VISIBLE);
            int position = 0;
            for (MultiItemEntity act : getData()) {
                if (act.getItemType() == 1) {
                    position++;
                    // The match is by reference, so the number follows the item's current place in
                    // the data rather than its content.
                    if (act == item) {
                        tvSubTitle.setText(tvSubTitle.getContext().getString(R.string.sub_actx, String.valueOf(position)));
                        break;
                    }
                }
            }
        } else
            tvSubTitle.setVisibility(View.GONE);
        tvSubname.setText(item.getSubActName());
        // Each listed act type gets its own name colour; any other type leaves the text colour as
        // it was.
        switch (item.getActType()) {
            case DPMJ:
                tvSubname.setTextColor(AppInfo.getContext().getResources().getColor(R.color.dpmj));
                break;
            case DPTJ:
                tvSubname.setTextColor(AppInfo.getContext().getResources().getColor(R.color.dptj));
                break;
            case ZDMS:
                tvSubname.setTextColor(AppInfo.getContext().getResources().getColor(R.color.zdms));
                break;
            case CZTC:
                tvSubname.setTextColor(AppInfo.getContext().getResources().getColor(R.color.cztc));
                break;
            case DBMJ:
                tvSubname.setTextColor(AppInfo.getContext().getResources().getColor(R.color.dbmj));
                break;
        }
        // The delete control is always hidden, so sections cannot be removed from this list.
        tvSubDel.setVisibility(View.GONE);
    }

}
