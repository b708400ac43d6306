/*
 * Binds a flat, multi-type list of promotion form rows (activity headers, goods title rows, goods
 * rows, discount rows, stair rows, per-person and activity limits) to views, and grows that list
 * when goods or stairs are added. convert picks a bind method by view type. Editable fields are
 * bound in one order: detach the watcher stored for that view, write the model value, tag the view
 * with its model, attach a fresh DecimalTextWatcher. Rows locate their parents through
 * getParentPosition, goodsIds rejects duplicate goods across the whole form, and scheduleRefresh
 * merges refresh requests. The presenter is held weakly and dereferenced directly, so it must stay
 * reachable while rows bind.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.lannetia.gdd.bean.promotion.PromotionBean;
import com.lannetia.gdd.bean.promotion.ServerGoodsBean;
import com.lannetia.gdd.bean.promotion.StairBean;
import com.lannetia.gdd.bean.promotion.WrapDataPosition;
import com.lannetia.gdd.promotion.contract.ActTypePresenter;
import com.lannetia.gdd.ui.activity.activi.SignUpActivity;
import com.lannetia.gdd.ui.fragment.act.signup.assist.DecimalTextWatcher;
import com.lannetia.gdd.ui.fragment.act.signup.assist.FullyLinearLayoutManager;
import com.lannetia.gdd.ui.fragment.act.signup.assist.MatchNameTable;
import com.lannetia.gdd.widget.ActInputEditView;
import com.lannetia.gdd.widget.popup.ActDeletePopup;
import com.lannetia.utilslibrary.rxbus.RxBus;
import com.lannetia.utilslibrary.util.AppInfo;
import com.lannetia.utilslibrary.util.NumberFormatUtil;
import com.lannetia.utilslibrary.util.ResourceUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.CJDP;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.CZTC;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.DBMJ;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.DPMJ;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.DPTJ;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.ZDMS;

public class ActViewAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Static, so one Handler serves every adapter instance; scheduleRefresh clears all its pending
     * callbacks, so a refresh requested by one instance cancels another's pending refresh.
     */
    static Handler handler = new Handler();
    WeakReference<ActTypePresenter> presenterRef;
    /**
     * Ids of every goods accepted by addGoods, in all sections and package rows; addGoods rejects
     * an id already here, and removeGoodsId drops one occurrence.
     */
    private LinkedList<String> goodsIds = new LinkedList<>();
    ActDeletePopup deletePopup;
    private WeakReference<Context> contextRef;
    /**
     * For each bound EditText, the last watcher attached to it, so that a recycled view's previous
     * watcher can be detached before new text is written into it.
     */
    Map<EditText, TextWatcher> textWatchers = new HashMap<>();

    /**
     * Maps each item type to its layout; types 2, 3, 5 and 12 get a layout here but fall to the
     * empty default branch in convert, so they show only their static layout content.
     */
    public ActViewAdapter(List<MultiItemEntity> data, Context context, ActTypePresenter presenter) {
        super(data);
        contextRef = new WeakReference<>(context);
        presenterRef = new WeakReference<>(presenter);
        this.addItemType(1, R.layout.item_act_level1_title);
        this.addItemType(2, R.layout.item_act_level2_goods_title_mj);
        this.addItemType(12, R.layout.item_act_level2_goods_title_tj_ms);
        this.addItemType(13, R.layout.item_act_level2_goods_title_cztc);
        this.addItemType(3, R.layout.item_act_level2_stair_title);
        this.addItemType(4, R.layout.item_act_level2_discount);
        this.addItemType(5, R.layout.item_act_level2_stair_mention);
        this.addItemType(6, R.layout.item_act_level2_personal_limit);
        this.addItemType(7, R.layout.item_act_level2_act_limit);
        this.addItemType(8, R.layout.item_act_level3_goods_mj_view);
        this.addItemType(9, R.layout.item_act_level3_goods_tj_ms_view);
        this.addItemType(11, R.layout.item_act_level3_stair_view);
    }

    /**
     * Binds the activity limit row (type 7); the field takes digits only and a stored limit of
     * zero or less is shown as an empty field.
     */
    private void bindLimit(BaseViewHolder hold, MultiItemEntity item) {
        ActInputEditView aieLimit = hold.getView(R.id.aie_act_limit);
        if (item instanceof ActLimit) {
            EditText et = aieLimit.getEditText();
            addFilterView(et);
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Detached before the stored limit is written, so that writing the text does not fire
            // the watcher left over from the view's previous binding.
            et.removeTextChangedListener(textWatchers.get(et));
            int limit = ((ActLimit) item).getLimit();
            if (limit > 0) {
                aieLimit.setDescription(String.valueOf(limit));
            } else {
                aieLimit.clearText();
            }
            // The tag carries the ActLimit this field now edits; LimitSetter itself only receives
            // the adapter.
            et.setTag(item);
            DecimalTextWatcher dtw = new DecimalTextWatcher(et);
            dtw.setListener(new LimitSetter(this));
            et.addTextChangedListener(dtw);
            textWatchers.put(et, dtw);
        }
    }

    /**
     * Binds a package row (type 13) whose item is a FormLevel2: a nested list built from
     * getGoods() and the package price fields. Package goods live in that nested list, not in this
     * adapter's data.
     */
    private void bindPackage(BaseViewHolder hold, MultiItemEntity item) {
        final int itemType = item.getItemType();
        if (itemType == 13) {
            RecyclerView cztcHeader = hold.getView(R.id.rv_act_info_product);
            TextView discountOrigin = hold.getView(R.id.et_act_tcyj);

            EditText actPrice = hold.getView(R.id.et_act_tcj);
            addFilterView(actPrice);
            if (item instanceof FormLevel2) {
                FormLevel2 level2 = ((FormLevel2) item);
                List<FormLevel3> subItems = level2.getGoods();
                if (subItems != null) {
                    // A new CZTCAdapter and layout manager are created on each bind, with this
                    // row's adapter position captured at bind time.
                    CZTCAdapter adapter = new CZTCAdapter(R.layout.item_act_level3_cztcitem, subItems, this, hold.getAdapterPosition());
                    cztcHeader.setAdapter(adapter);
                    FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(contextRef.get());
                    cztcHeader.setLayoutManager(layoutManager);
                }

                // Both price views have their stored watchers detached before the model prices are
                // written into them.
                TextWatcher discountWather = textWatchers.get(discountOrigin);
                TextWatcher actPriceWather = textWatchers.get(actPrice);
                discountOrigin.removeTextChangedListener(discountWather);
                actPrice.removeTextChangedListener(actPriceWather);

                // Prices of zero or less are shown as an empty field instead of a formatted
                // number.
                discountOrigin.setText(level2.getPackageOriginPrice() > 0.0 ? NumberFormatUtil.formatTwoDecimals(level2.getPackageOriginPrice()) : "");
                actPrice.setText(level2.getPackagePrice() > 0.0 ? NumberFormatUtil.formatTwoDecimals(level2.getPackagePrice()) : "");

                discountOrigin.setText(NumberFormatUtil.formatTwoDecimals(level2.getPackageOriginPrice()));
                // The tag carries the FormLevel2 this price edits; the focus listener and the new
                // watcher receive only the adapter and the view.
                actPrice.setTag(item);
                DecimalTextWatcher textWatcher = new DecimalTextWatcher(actPrice);
                actPrice.setOnFocusChangeListener(new ActViewPackagePriceFocusListener(this));
                actPrice.addTextChangedListener(textWatcher);
                textWatchers.put(actPrice, textWatcher);
            }
        }
    }

    /**
     * Binds a discount row (type 4): the title is replaced with R.string.hdzk for every act type
     * except CJDP, the add buttons follow the DiscountInfo flags, and the discount text gets a
     * percent sign, e.g. "85" shows as "85%".
     */
    private void bindDiscount(BaseViewHolder hold, final MultiItemEntity item) {
        TextView tv_discount_title = hold.getView(R.id.tv_discount_title);
        if (presenterRef.get().getPromotion().getActType() != CJDP) {
            tv_discount_title.setText(R.string.hdzk);
        }

        TextView tvDiscount = hold.getView(R.id.tv_discount);
        TextView tv_add_goods = hold.getView(R.id.tv_add_goods);
        TextView tv_add_stair = hold.getView(R.id.tv_add_stair);
        if (item instanceof DiscountInfo) {
            DiscountInfo discountInfo = ((DiscountInfo) item);
            // INVISIBLE keeps the add-stair button's space in the row, while the add-goods button
            // below is removed from layout with GONE.
            if (discountInfo.isCanAddStair()) {
                tv_add_stair.setVisibility(View.VISIBLE);
            } else {
                tv_add_stair.setVisibility(View.INVISIBLE);
            }
            if (discountInfo.isCanAddGoods()) {
                tv_add_goods.setVisibility(View.VISIBLE);
            } else {
                tv_add_goods.setVisibility(View.GONE);
            }
            String discount = discountInfo.getDiscount();
            tvDiscount.setText(TextUtils.isEmpty(discount) ? "" : discount + "%");
            // Click listeners are attached only when a parent row is found (-1 means none). That
            // parent is cast to ActTypeBean, so the discount row must sit directly under an
            // activity header.
            int parentPos = getParentPosition(item);
            if (parentPos != -1) {
                ActTypeBean actTypeBean = (ActTypeBean) getData().get(parentPos);


                final int actType = actTypeBean.getActType();
                tv_add_stair.setOnClickListener(new AddStairClickListener(this, actType, hold));
                tv_add_goods.setOnClickListener(new AddGoodsClickListener(this, hold, actType));
            }
        }

    }


    /**
     * @param goodsBean 绑定好子商品
     */
    private void bindGoods(BaseViewHolder hold, MultiItemEntity goodsBean) {
        // Fills name, specification and two-decimal price for a GoodsBean. It then tags the
        // container with a WrapDataPosition of adapter position, parent position and index within
        // the parent, for the long-click listener.
        TextView tvProductName = hold.getView(R.id.tv_mj_goods_name);
        TextView tv_mj_spec = hold.getView(R.id.tv_mj_spec);
        TextView tv_mj_price = hold.getView(R.id.tv_mj_price);
        if (goodsBean instanceof GoodsBean) {
            GoodsBean gb = (GoodsBean) goodsBean;
            tvProductName.setText(gb.getGoodsName());
            tv_mj_spec.setText(gb.getSpec());
            double price = gb.getPrice();
            tv_mj_price.setText(NumberFormatUtil.formatTwoDecimals(price));

        }
        int adapterPosition = hold.getAdapterPosition();
        int parentPosition = getParentPosition(goodsBean);
        // The parent is cast to FormLevel2 without a check, so a type 8 row must always sit under
        // a goods title row.
        FormLevel2 level2 = (FormLevel2) mData.get(parentPosition);
        List<FormLevel3> goodSubItems = level2.getSubItems();
        WrapDataPosition wrapDataPosition = null;
        // With no sub-item list the tag is null; indexOf gives -1 when the goods is not in its
        // parent's list.
        if (goodSubItems != null) {
            int innerPosition = goodSubItems.indexOf(goodsBean);
            wrapDataPosition = new WrapDataPosition(adapterPosition, parentPosition, innerPosition);
        }
        // The goods title must itself sit under an ActTypeBean header, or this cast fails.
        int parentPos = getParentPosition(level2);
        ActTypeBean actTypeBean = (ActTypeBean) mData.get(parentPos);
        int actType = actTypeBean.getActType();
        View rlMjContainer = hold.getView(R.id.ll_mj_container);
        rlMjContainer.setTag(wrapDataPosition);
        rlMjContainer.setOnLongClickListener(new ActViewSubGoodsLongClickListener(this));
    }


    /**
     * Same sequence as bindLimit for the per-person limit row (type 6), with PersonLimitSetter as
     * the listener.
     */
    private void bindPersonLimit(BaseViewHolder hold, MultiItemEntity item) {
        ActInputEditView aieLimit = hold.getView(R.id.aie_personal_limit);
        if (item instanceof PersonLimit) {
            EditText editText = aieLimit.getEditText();
            addFilterView(editText);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.removeTextChangedListener(textWatchers.get(editText));
            int limit = ((PersonLimit) item).getLimit();
            if (limit > 0) {
                aieLimit.setDescription(String.valueOf(limit));
            } else {
                aieLimit.clearText();
            }

            editText.setTag(item);
            DecimalTextWatcher dtw = new DecimalTextWatcher(editText);
            dtw.setListener(new PersonLimitSetter(this));
            editText.addTextChangedListener(dtw);
            textWatchers.put(editText, dtw);
        }

    }
    /**
     * Binds a stair row (type 11): a numbered title, a clickable unit name, a deduction field and
     * a threshold field. Each editable field gets its watcher swapped and is tagged with the
     * StairBean. The container is tagged with its WrapDataPosition for long-click deletion.
     */
    private void bindStair(BaseViewHolder hold, MultiItemEntity item) {
        if (item instanceof StairBean) {
            final StairBean stairBean = (StairBean) item;
            TextView tvStairTitle = hold.getView(R.id.tv_stair_no);
            final EditText etUnit = hold.getView(R.id.tv_stair_goods_spec);
            final TextView tvPrice = hold.getView(R.id.tv_stair_goods_num);
            final EditText etDiscount = hold.getView(R.id.tv_stair_discount);
            addFilterView(etUnit);
            addFilterView(etDiscount);

            // index is 1-based because addStair sets it to the count of existing stairs plus one,
            // so the first stair reads "阶梯1".
            tvStairTitle.setText("阶梯" + stairBean.index);

            int adapterPosition = hold.getAdapterPosition();
            // The unit name comes from MatchNameTable for the stair's fullUnit; an empty name
            // clears the view so a recycled row does not keep an old label.
            String s = MatchNameTable.getName(stairBean.getFullUnit());
            if (!TextUtils.isEmpty(s)) {
                tvPrice.setText(s);
            } else {
                tvPrice.setText("");
            }
            tvPrice.setTag(item);
            // The listener captures the adapter position at bind time, so after rows are inserted
            // above it the value is valid only until the next rebind.
            tvPrice.setOnClickListener(new ReachRulerClickListener(this, adapterPosition));

            etDiscount.setTag(item);
            TextWatcher discountWatcher = textWatchers.get(etDiscount);
            etDiscount.removeTextChangedListener(discountWatcher);
            double deduction = stairBean.getDeduction();
            // Deductions of zero or less are shown empty; others use optional decimals.
            etDiscount.setText(deduction > 0.0 ? NumberFormatUtil.formatOptionalDecimals(deduction) : "");
            DecimalTextWatcher dtw = new DecimalTextWatcher(etDiscount);
            etDiscount.addTextChangedListener(dtw);
            etDiscount.setOnFocusChangeListener(new DeductionFocusListener(this, adapterPosition));
            textWatchers.put(etDiscount, dtw);

            etUnit.setTag(item);
            TextWatcher textWatcher = textWatchers.get(etUnit);
            etUnit.removeTextChangedListener(textWatcher);
            // For unit 1 the threshold is whole-number input and the stored amount is truncated,
            // e.g. 12.7 shows as "12"; other units accept decimals and keep the fraction.
            if (stairBean.getFullUnit() == 1) {
                double fullAmount = stairBean.getFullAmount();
                etUnit.setText(fullAmount > 0 ? String.valueOf((int) fullAmount) : "");
                etUnit.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                double fullAmount = stairBean.getFullAmount();
                etUnit.setText(fullAmount > 0 ? NumberFormatUtil.formatOptionalDecimals(fullAmount) : "");
                etUnit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            }
            DecimalTextWatcher wather = new DecimalTextWatcher(etUnit);
            etUnit.addTextChangedListener(wather);
            etUnit.setOnFocusChangeListener(new FullAmountFocusListener(this, adapterPosition));
            textWatchers.put(etUnit, wather);

            int outPosition = hold.getAdapterPosition();
            int actPosition = getParentPosition(item);
            // As in bindGoods, the stair's parent must be a FormLevel2 or the cast fails.
            FormLevel2 level2 = (FormLevel2) mData.get(actPosition);
            List<FormLevel3> subItems = level2.getSubItems();
            WrapDataPosition wrapDataPosition = null;
            if (subItems != null) {
                int innerPosition = subItems.indexOf(item);
                wrapDataPosition = new WrapDataPosition(outPosition, actPosition, innerPosition);
            }
            View rlStairContainer = hold.getView(R.id.ll_stair_container);
            rlStairContainer.setTag(wrapDataPosition);
            rlStairContainer.setOnLongClickListener(new StairLongClickListener(this));
        }
    }

    /**
     * @param goodsBean 绑定好子商品
     */
    private void bindTjms(BaseViewHolder hold, MultiItemEntity goodsBean) {
        TextView tvProductName = hold.getView(R.id.tv_tj_ms_goods_name);
        TextView tv_mj_spec = hold.getView(R.id.tv_tj_ms_spec);
        TextView tv_mj_price = hold.getView(R.id.tv_tj_ms_price);
        EditText et_goods_price = hold.getView(R.id.tv_tj_ms_act_price);
        addFilterView(et_goods_price);
        // Hint text and colour are set on every bind, whether or not the item is a GoodsBean.
        et_goods_price.setHint("请填写");
        et_goods_price.setHintTextColor(mContext.getResources().getColor(R.color.text_color_A3A3A3));
        if (goodsBean instanceof GoodsBean) {
            GoodsBean gb = (GoodsBean) goodsBean;
            tvProductName.setText(gb.getGoodsName());
            tv_mj_spec.setText(gb.getSpec());
            double price = gb.getPrice();
            tv_mj_price.setText(NumberFormatUtil.formatTwoDecimals(price));

            double actPrice = gb.getActPrice();
            TextWatcher textWatcher = textWatchers.get(et_goods_price);
            et_goods_price.removeTextChangedListener(textWatcher);
            et_goods_price.setText(actPrice > 0 ? NumberFormatUtil.formatTwoDecimals(actPrice) : "");
            et_goods_price.setTag(goodsBean);
            DecimalTextWatcher dtw = new DecimalTextWatcher(et_goods_price);
            et_goods_price.setOnFocusChangeListener(new ActViewActPriceFocusListener(this));
            et_goods_price.addTextChangedListener(dtw);
            textWatchers.put(et_goods_price, dtw);
        }
        int adapterPosition = hold.getAdapterPosition();
        int parentPosition = getParentPosition(goodsBean);
        FormLevel2 level2 = (FormLevel2) mData.get(parentPosition);
        List<FormLevel3> goodSubItems = level2.getSubItems();
        WrapDataPosition wrapDataPosition = null;
        if (goodSubItems != null) {
            int innerPosition = goodSubItems.indexOf(goodsBean);
            wrapDataPosition = new WrapDataPosition(adapterPosition, parentPosition, innerPosition);
        }
        View rlTjmsContainer = hold.getView(R.id.ll_tjms_container);
        rlTjmsContainer.setTag(wrapDataPosition);
        rlTjmsContainer.setOnLongClickListener(new ActViewGoodsLongClickListener(this));
    }

    /**
     * Multiplies through BigDecimal and rounds half-up to two decimals, e.g. 1.5 × 3.33 gives
     * 4.995…, returned as 5.0. new BigDecimal(double) keeps the exact binary value of each input
     * before rounding.
     */
    private double multiplyScaled(double priceCoefficient, double minSaleAmount) {
        return new BigDecimal(priceCoefficient).multiply(new BigDecimal(minSaleAmount)).
                setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Dispatches on the holder's view type; type 1 items are cast to ActTypeBean, and unlisted
     * types are left unbound.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        final int type = helper.getItemViewType();
        switch (type) {
            case 1://title
                bindActTypeHeader(helper, (ActTypeBean) item);
                break;
            case 4:
                bindDiscount(helper, item);
                break;
            case 11:
                bindStair(helper, item);
                break;
            case 13:
                bindPackage(helper, item);
                break;
            case 6:
                bindPersonLimit(helper, item);
                break;
            case 7:
                bindLimit(helper, item);
                break;
            case 8:
                bindGoods(helper, item);
                break;
            case 9:
                bindTjms(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * Adds a goods from the server to the nearest section at or above position, scanning upward
     * from position down to index 1. A goods already in goodsIds is rejected with a toast. A toast
     * is also shown whenever goodsIds is empty at the time of the call.
     */
    public void addGoods(final int position, int type, ServerGoodsBean serverGoodsBean) {
        String goodsId = serverGoodsBean.getGoodsId();
        boolean contains = goodsIds.contains(goodsId);
        if(goodsIds.size()==0){
            presenterRef.get().showToast("长按单行可删除");
        }
        if (contains) {
            presenterRef.get().showToast("已包含重复商品");
            return;
        }
        // Package activities: the goods goes only into the nearest type 13 row's getGoods() list,
        // marked type 10. notifyDataSetChanged makes bindPackage rebuild the nested list with it.
        // With no type 13 row in range, nothing is added and no toast is shown.
        if (type == CZTC) {
            for (int i = position; i > 0; i--) {
                if (mData.get(i).getItemType() == 13) {
                    MultiItemEntity multiItemEntity = getData().get(i);
                    if (multiItemEntity != null && multiItemEntity instanceof FormLevel2) {
                        FormLevel2 level2 = (FormLevel2) multiItemEntity;
                        List<FormLevel3> subItems = level2.getGoods();
                        int max = getProductNumMax(i);
                        // getProductNumMax is read at the package row's position; adding proceeds
                        // only while the list is below that maximum, so a maximum of 0 blocks
                        // every addition.
                        if (max > subItems.size()) {
                            GoodsBean goodsBean = new GoodsBean();
                            goodsBean.setPrice(serverGoodsBean.getTaxprice());
                            goodsBean.setGoodsName(serverGoodsBean.getGoodsName());
                            goodsBean.setSpec(serverGoodsBean.getGoodsSpec());
                            goodsBean.setId(serverGoodsBean.getGoodsId());
                            goodsBean.setBrandmanufacturers(serverGoodsBean.getPinpaichangjia());
                            goodsBean.setBuyerId(serverGoodsBean.getBuyer());
                            goodsBean.setBuyerName(serverGoodsBean.getBuyerVal());
                            goodsBean.setGoodsCode(serverGoodsBean.getGoodsCode());
                            goodsBean.setInventory(serverGoodsBean.getAllStock());
                            goodsBean.setManufacturer(serverGoodsBean.getManufacturer());
                            //商品数据绑定完成
                            goodsIds.add(serverGoodsBean.getGoodsId());
                            goodsBean.index = subItems.size();
                            goodsBean.setItemType(10);
                            subItems.add(goodsBean);
                            notifyDataSetChanged();
                        } else {
                            presenterRef.get().showToast("已达到最大商品数");
                        }
                    }
                    return;
                }
            }
            return;
        }
        // Other act types: the nearest type 2 or 12 goods title row is the target, and the loop
        // stops at the first such row whether or not a goods was added.
        for (int i = position; i > 0; i--) {
            int itemType = mData.get(i).getItemType();
            if (itemType == 2 || itemType == 12) {
                MultiItemEntity multiItemEntity = getData().get(i);
                if (multiItemEntity != null && multiItemEntity instanceof FormLevel2) {
                    FormLevel2 level2 = (FormLevel2) multiItemEntity;
                    List<FormLevel3> subItems = level2.getSubItems();
                    int max = getProductNumMax(i);
                    if (max > subItems.size()) {
                        // && binds tighter than ||, so DPMJ, ZDMS and DPTJ sections take only one
                        // goods, e.g. a DPTJ section holding one goods shows the maximum toast,
                        // while other types are limited only by max.
                        if (type != DPMJ && type != ZDMS && type != DPTJ || subItems.size() < 1) {
                            GoodsBean goodsBean = new GoodsBean();
                            goodsBean.setPrice(serverGoodsBean.getTaxprice());
                            goodsBean.setGoodsName(serverGoodsBean.getGoodsName());
                            goodsBean.setSpec(serverGoodsBean.getGoodsSpec());
                            goodsBean.setId(serverGoodsBean.getGoodsId());
                            goodsBean.setBrandmanufacturers(serverGoodsBean.getPinpaichangjia());
                            goodsBean.setBuyerId(serverGoodsBean.getBuyer());
                            goodsBean.setBuyerName(serverGoodsBean.getBuyerVal());
                            goodsBean.setGoodsCode(serverGoodsBean.getGoodsCode());
                            goodsBean.setInventory(serverGoodsBean.getAllStock());
                            goodsBean.setManufacturer(serverGoodsBean.getManufacturer());
                            //商品数据绑定完成
                            goodsBean.index = subItems.size();
                            subItems.add(goodsBean);
                            goodsIds.add(serverGoodsBean.getGoodsId());
                            // DBMJ and DPMJ goods become type 8 rows inserted just before the
                            // first stair title row (type 3) at or after the section; others
                            // become type 9 rows before the first discount row (type 4). If no
                            // such row follows, the goods is in the sub-list and goodsIds but not
                            // in the adapter data.
                            if (type != DBMJ && type != DPMJ) {
                                goodsBean.setItemType(9);
                                for (int j = i; j < getData().size(); j++) {
                                    if (mData.get(j).getItemType() == 4) {
                                        addData(j, goodsBean);
                                        break;
                                    }
                                }
                            } else {
                                goodsBean.setItemType(8);
                                for (int j = i; j < getData().size(); j++) {
                                    if (mData.get(j).getItemType() == 3) {
                                        addData(j, goodsBean);
                                        break;
                                    }
                                }
                            }
                            scheduleRefresh();
                        } else {
                            presenterRef.get().showToast("已达到最大商品数");
                        }
                    } else {
                        presenterRef.get().showToast("已达到最大商品数");
                    }
                }
                break;
            }
        }
    }


    public Activity getActivity() {
        return presenterRef.get().getActivity();
    }

    /**
     * 获得最大添加商品数
     */
    int getProductNumMax(int position) {
        int productNumMax;
        PromotionBean promotion = presenterRef.get().getPromotion();

        if (promotion.getActType() != CJDP) {
            productNumMax = promotion.getProductNumMax();

        } else {
            MultiItemEntity multiItem = presenterRef.get().getMultiItem(1, position);
            if (multiItem instanceof ActTypeBean) {
                ActTypeBean actTypeBean = (ActTypeBean) multiItem;
                productNumMax = actTypeBean.getMaxGoods();
            } else {
                productNumMax = 0;
            }

        }
        return productNumMax;

    }


    /**
     * 为当前位置  添加子类 阶梯
     *
     * @param actIndex
     * @param position
     */
    void addStair(int position, int actIndex) {
        MultiItemEntity multiItemEntity = getData().get(position);
        if (multiItemEntity != null && multiItemEntity instanceof FormLevel2) {
            final FormLevel2 level2 = (FormLevel2) multiItemEntity;
            List<FormLevel3> subItems = level2.getSubItems();
            PromotionBean promotion = presenterRef.get().getPromotion();
            int maxLadders = 0;
            if (promotion.getActType() != CJDP) {
                // The promotion's ladder maximum is truncated to int before comparison.
                maxLadders = (int) promotion.getMaxLadders();
            } else {
                MultiItemEntity multiItem = presenterRef.get().getMultiItem(1, position);
                if (multiItem instanceof ActTypeBean) {
                    ActTypeBean actTypeBean = (ActTypeBean) multiItem;
                    maxLadders = actTypeBean.getMaxLadders();
                }
            }
            if (maxLadders > subItems.size()) {

                StairBean entity = new StairBean();


                // A new stair copies the unit of the first existing stair so all stairs of a
                // section share one unit; the first stair defaults to unit 1.
                if (subItems.size() > 0) {
                    entity.setFullUnit(((StairBean) subItems.get(0)).getFullUnit());
                } else {
                    entity.setFullUnit(1);
                }
                entity.index = subItems.size() + 1;
                entity.setItemType(11);

                // The stair goes into the parent's sub-list and the adapter data, a refresh is
                // scheduled, and only then is the RxBus event posted.
                subItems.add(entity);

                addData(actIndex, entity);
                scheduleRefresh();
                RxBus.getInstance().postEmpty(10005);
            } else {

                presenterRef.get().showToast("已达到最大阶梯数");
            }
        }
    }

    /**
     * 如果是按商品的话，计算方式为：阶梯价格系数*商品最低售价
     *
     * @param priceType
     * @param priceCoefficient
     */
    double applyMinPrice(int priceType, double priceCoefficient, int position) {
        if (priceType == 1) {
            FormLevel2 goodsTitle = (FormLevel2) presenterRef.get().getMultiItem(2, position);
            List<FormLevel3> goodsData = goodsTitle.getSubItems();
            double minPrice = 0.0d;
            for (int i = 0; i < goodsData.size(); i++) {
                GoodsBean goodsBean = (GoodsBean) goodsData.get(i);
                double GoodsPrice = goodsBean.getPrice();
                if (i == 0) {
                    minPrice = GoodsPrice;
                } else {
                    if (minPrice > GoodsPrice) {
                        minPrice = GoodsPrice;
                    }
                }
            }
            priceCoefficient = multiplyScaled(priceCoefficient, minPrice);
        }
        return priceCoefficient;
    }

    /**
     * 根据阶梯单位计算阶梯价格
     *
     * @param view
     */
    double computeFullAmount(View view, int position) {
        BigDecimal bigDecimal = new BigDecimal(0);
        int fullUnit = ((StairBean) view.getTag()).getFullUnit();
        if (fullUnit == 1) {
            FormLevel2 goodsMjGoods = (FormLevel2) presenterRef.get().getMultiItem(2, position);
            List<FormLevel3> goods = goodsMjGoods.getSubItems();
            BigDecimal priceSum = new BigDecimal(0);
            for (FormLevel3 formLevel3 : goods) {
                if (formLevel3 instanceof GoodsBean) {
                    GoodsBean good = (GoodsBean) formLevel3;
                    BigDecimal price = new BigDecimal(good.getPrice());
                    priceSum = priceSum.add(price);
                }
            }
            priceSum.setScale(2, RoundingMode.HALF_UP);
            bigDecimal = divideSafe(priceSum.doubleValue(), goods.size());
        }
        return bigDecimal.doubleValue();
    }

    /**
     * Options are read from names under keys 1 to names.size(), so the keys must run contiguously
     * from 1; SparseArray.get returns null for a missing key, which would enter the list as null.
     * useType becomes the cancel button's text.
     */
    final void showUnitPicker(final TextView unitTextView, final SparseArray<String> names, String useType, final StairBean item, final int position) {
        //选项选择器
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, new UnitPickerListener(this, unitTextView, names, position));
        builder.setCancelText(useType);
        builder.setSubmitText("确认");
        OptionsPickerView outerOptions = builder.build();
        int size = names.size();
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 1; i <= size; i++) {
            strings.add(names.get(i));
        }
        outerOptions.setPicker(strings, null, null);
        outerOptions.show();
    }

    /**
     * Centres the popup horizontally over the anchor and places its top h pixels above the
     * anchor's top edge. For example, an anchor at x 300 and 100 wide with w 200 gives x = 300 +
     * 50 - 100 = 250. The fixed dimensions must match the popup's real size for the centring to
     * hold.
     */
    public void showPopupAbove(View anchor, PopupWindow popupWindow) {
        int h = ResourceUtil.getDimenPixelSize(R.dimen.px85);
        int w = ResourceUtil.getDimenPixelSize(R.dimen.px200);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 - w / 2, location[1] - h);
    }

    /**
     * 删除商品id
     *
     * @param goodsId
     */

    public void removeGoodsId(String goodsId) {
        goodsIds.remove(goodsId);
    }


    /**
     * For super-brand headers the number is this header's rank among type 1 rows, found by
     * reference equality. For example the third header in the list shows "子活动表单3：". Only then is
     * the delete listener attached. Act types without a case keep the layout's text colour.
     */
    private void bindActTypeHeader(BaseViewHolder helper, ActTypeBean actTypeBean) {
        final TextView tvNo = helper.getView(R.id.tv_sub_title);
        final TextView tvAct = helper.getView(R.id.tv_act_del);
        final TextView tvActType = helper.getView(R.id.tv_sub_name);
        boolean superBrand = actTypeBean.isSuperBrand();
        if (superBrand) {
            int sum = 0;
            List<MultiItemEntity> data = getData();
            for (MultiItemEntity multiItemEntity : data) {
                int itemType = multiItemEntity.getItemType();
                if (itemType == 1) {
                    sum++;
                    if (multiItemEntity == actTypeBean) {
                        tvNo.setText("子活动表单" + sum + "：");
                        tvAct.setOnClickListener(new ActViewRemoveSectionClickListener(this, helper));
                        break;
                    }
                }

            }
        } else {
            tvNo.setVisibility(View.GONE);
            tvAct.setVisibility(View.GONE);
        }

        tvActType.setText(actTypeBean.getSubActName());
        int actType = actTypeBean.getActType();
        switch (actType) {
            case DPMJ:
                tvActType.setTextColor(AppInfo.getContext().getResources().getColor(R.color.dpmj));
                break;
            case DPTJ:
                tvActType.setTextColor(AppInfo.getContext().getResources().getColor(R.color.dptj));
                break;
            case ZDMS:
                tvActType.setTextColor(AppInfo.getContext().getResources().getColor(R.color.zdms));
                break;
            case CZTC:
                tvActType.setTextColor(AppInfo.getContext().getResources().getColor(R.color.cztc));
                break;
            case DBMJ:
                tvActType.setTextColor(AppInfo.getContext().getResources().getColor(R.color.dbmj));
                break;
        }
    }

    /**
     * Callers that change the data, such as addGoods and addStair, rely on this, so views are
     * redrawn at least 200 ms after the last call.
     */
    public void scheduleRefresh() {
        //延迟通知刷新，重复调用时只保留最后一次
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new RefreshRunnable(this), 200);
    }

    /**
     * Returns 0 when either operand is zero or negative; otherwise divides to three decimals
     * half-up, e.g. 10 / 3 gives 3.333.
     */
    private BigDecimal divideSafe(double dividend, double divisor) {
        if (dividend == 0 || divisor == 0 || dividend < 0 || divisor < 0)
            return new BigDecimal(0);
        return new BigDecimal(dividend).divide(new BigDecimal(divisor), 3, RoundingMode.HALF_UP);

    }

    /**
     * Registers the view with the hosting activity only when the presenter's activity is a
     * SignUpActivity; for any other activity the call does nothing.
     */
    public void addFilterView(View view) {
        Activity activity = presenterRef.get().getActivity();
        if (activity instanceof SignUpActivity) {
            SignUpActivity signUpActivity = (SignUpActivity) activity;
            signUpActivity.addFilterView(view);
        }
    }
}
