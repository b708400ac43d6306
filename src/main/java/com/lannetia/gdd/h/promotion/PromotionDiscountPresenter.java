/*
 * Computes discount rates for a promotion's sub-activities and assembles and validates the
 * parameter map sent when the promotion is saved. State lives in a flat list of form rows, where
 * each sub-activity header (item type 1) is followed by its rows: goods (type 2, 12 or 13), stair
 * (3), discount (4), image (5), personal limit (6) and activity limit (7). buildSubItems creates
 * those rows under a header and puts the header at the front of the list. calculateDiscountRate
 * walks the list, writes each sub-activity's rate into its discount row and returns the overall
 * rate. buildActTypeParams validates every header through the matching regulation builder, then
 * checks goods totals and the overall rate; bindPromotion must run before any method that reads
 * the promotion.
 */
package com.lannetia.gdd.h.promotion;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannetia.gdd.R;
import com.lannetia.gdd.api.promotion.PromotionApiImpl;
import com.lannetia.gdd.bean.promotion.ActLimit;
import com.lannetia.gdd.bean.promotion.ActTypeBean;
import com.lannetia.gdd.bean.promotion.DiscountInfo;
import com.lannetia.gdd.bean.promotion.FormLevel2;
import com.lannetia.gdd.bean.promotion.FormLevel3;
import com.lannetia.gdd.bean.promotion.GoodsBean;
import com.lannetia.gdd.bean.promotion.PersonLimit;
import com.lannetia.gdd.bean.promotion.PromotionBean;
import com.lannetia.gdd.bean.promotion.StairBean;
import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.gdd.promotion.contract.ActTypePresenter;
import com.lannetia.gdd.promotion.contract.PromotionApiModel;
import com.lannetia.utilslibrary.util.NumberFormatUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * 功能:促销子活动表单的折扣率计算与提交参数组装
 */
public class PromotionDiscountPresenter extends ActTypePresenter {

    /**
     * Flat form rows in display order; the row lookups scan it by position, so a sub-activity's
     * rows are expected after their header.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    /**
     * Parent promotion set by bindPromotion; its act type 1 switches every builder into
     * per-sub-activity child maps.
     */
    private PromotionBean promotion;
    /**
     * Row position recorded by pickGoods while the goods picker is open.
     */
    private int goodsPosition;
    private int goodsType;

    @NonNull
    public static PromotionDiscountPresenter newInstance() {
        return new PromotionDiscountPresenter();
    }


    /**
     * 计算所有子活动的总折扣率,并更新各子活动的折扣显示
     *
     * @return 总折扣率(百分比)
     */
    private double calculateDiscountRate() {
        // Running totals over all sub-activities: the original amount and the discounted amount;
        // their ratio gives the overall rate returned at the end.
        double packageOriginPriceTotal = 0.0;
        double packagePriceTotal = 0.0;

        // Each row is matched by kind and item type; several independent checks follow, so a row
        // can fall into more than one of them only if its item type matches.
        for (int i = 0; i < items.size(); i++) {
            MultiItemEntity item = items.get(i);
            if (item instanceof ActTypeBean) {
                ActTypeBean act = (ActTypeBean) item;
                int actType = act.getActType();

            } else if (item instanceof FormLevel2 && item.getItemType() == 13) {
                // Package row (type 13): its original price is rebuilt from the goods, quantity
                // times unit price.
                FormLevel2 formLevel2 = (FormLevel2) item;
                List<FormLevel3> goods = formLevel2.getGoods();
                // Each goods amount is rounded to two decimals before summing, e.g. 2 × 3.50 =
                // 7.00 plus 1 × 4.25 = 4.25 gives 11.25.
                BigDecimal packageOriginPrice = new BigDecimal(0);
                for (FormLevel3 good : goods) {
                    if (good instanceof GoodsBean) {
                        GoodsBean goodsBean = (GoodsBean) good;
                        int num = goodsBean.getPackageNum();
                        double price = goodsBean.getPrice();
                        double packageOriginPriceValue = multiplyScaled(num, price);
                        packageOriginPrice = packageOriginPrice.add(new BigDecimal(packageOriginPriceValue));
                    }
                }
                // The rounded sum is stored on the row; buildPackageRegulation later reads this
                // stored value, so it reflects the last calculation run.
                packageOriginPrice = packageOriginPrice.setScale(2, RoundingMode.HALF_UP);
                formLevel2.setPackageOriginPrice(packageOriginPrice.doubleValue());

                // 每个item的原价总和
                packageOriginPriceTotal += formLevel2.getPackageOriginPrice();
                // 每个item的套餐价总和
                packagePriceTotal += formLevel2.getPackagePrice();

                // 计算指定Item的折扣率
                BigDecimal discountRate = divideRate(formLevel2.getPackagePrice(), formLevel2.getPackageOriginPrice());
                // 将BigDecimal转换为整数或不保留小数
                FormLevel2 discount = findFormLevel2(4, i);
                // The discount row is the first type 4 row at or after this index. divideRate
                // yields scale 4, so times 100 the last two digits are zero and setScale(2) needs
                // no rounding; 0.8500 becomes 85.00 and is shown as "85", while 0.8333 becomes
                // "83.33".
                if (discount != null && discount instanceof DiscountInfo) {
                    BigDecimal scale = discountRate.multiply(new BigDecimal(100)).setScale(2);
                    double scaleDouble = scale.doubleValue();
                    int intValue = (int) scaleDouble;
                    if (scaleDouble == intValue) {
                        ((DiscountInfo) discount).setDiscount(String.valueOf(intValue));
                    } else {
                        ((DiscountInfo) discount).setDiscount(String.valueOf(scale));
                    }
                }
            }

            // Full-reduction goods row (type 2, used by act types 2 and 6); its stair row is the
            // first type 3 row found forward from here.
            if (item instanceof FormLevel2 && item.getItemType() == 2) {
                FormLevel2 formLevel2 = findFormLevel2(3, i);
                if (formLevel2 == null) continue;
                if (formLevel2 == null) continue;
                List<FormLevel3> subItems = formLevel2.getSubItems();
                BigDecimal deductionRateItotal = new BigDecimal(0);
                // Only the first stair counts toward the rate; later stairs are skipped by index.
                for (int j = 0; j < subItems.size(); j++) {
                    // 只取第一个阶梯
                    if (j > 0) {
                        continue;
                    }
                    FormLevel3 subItem0 = subItems.get(j);
                    if (!(subItem0 instanceof StairBean)) {
                        continue;
                    }
                    StairBean stair0 = (StairBean) subItem0;
                    int fullUnit = stair0.getFullUnit();//第一个阶梯单位
                    // Unit 1: the stair's threshold is multiplied by the average goods price to
                    // get an amount. Example: prices 10 and 20 give total 30 and average 15.0000;
                    // threshold 3 gives 45.00, deduction 5 gives 40, rate 40 / 45 = 0.8889.
                    if (fullUnit == 1) {
                        List<FormLevel3> subItems1 = ((FormLevel2) item).getSubItems();
                        BigDecimal totalPrice = new BigDecimal(0);
                        for (FormLevel3 goods : subItems1) {
                            if (goods instanceof GoodsBean) {
                                GoodsBean goodsBean = (GoodsBean) goods;
                                totalPrice = totalPrice.add(new BigDecimal(goodsBean.getPrice()));
                            }
                        }
                        totalPrice.setScale(2, RoundingMode.HALF_UP);// 商品总价

                        // The average divides by the size of the whole list, including any entry
                        // that is not a GoodsBean; an empty list gives 0 through divideRate's zero
                        // guard.
                        BigDecimal avgPrice = divideRate(totalPrice.doubleValue(), subItems1.size());// 商品均价

                        double origin = stair0.getFullAmount();// 满足条件
                        double deduction = stair0.getDeduction();// 减除额

                        // 按商品均价折算出的原价
                        double packageOriginItem = multiplyScaled(origin, avgPrice.doubleValue());
                        double packagePriceItem = packageOriginItem - deduction;

                        BigDecimal deductionRate = divideRate(packagePriceItem, packageOriginItem);
                        deductionRateItotal = deductionRateItotal.add(deductionRate);

                        packageOriginPriceTotal += packageOriginItem;
                        // A zero deduction still adds the original amount to the origin total but
                        // adds nothing to the discounted total, which lowers the overall rate.
                        if (deduction == 0) {
                            packagePriceItem = 0;
                        }
                        packagePriceTotal += packagePriceItem;
                    } else if (fullUnit == 2) {
                        // Unit 2: the threshold itself is the original amount. Example: threshold
                        // 100, deduction 20 gives 80 and rate 0.8000.
                        double origin = stair0.getFullAmount();// 满足条件
                        double deduction = stair0.getDeduction();// 减除额
                        double packageOriginItem = origin;// item行原价
                        double packagePriceItem = packageOriginItem - deduction;

                        BigDecimal deductionRate = divideRate(packagePriceItem, packageOriginItem);
                        deductionRateItotal = deductionRateItotal.add(deductionRate);

                        packageOriginPriceTotal += packageOriginItem;
                        if (deduction == 0) {
                            packagePriceItem = 0;
                        }
                        packagePriceTotal += packagePriceItem;
                    }
                }

                // Count 1 means the first stair's rate is shown as is; with no usable stair the
                // rate stays 0 and the row shows "0".
                updateDiscount(i, 1, deductionRateItotal);
            }

            // 特价
            if (item instanceof FormLevel2 && item.getItemType() == 12) {
                // Special-price row (type 12); searching from i returns this same row, since it
                // already has that type.
                FormLevel2 priceGoods = findFormLevel2(12, i);
                if (priceGoods == null) continue;
                // 每个item的折扣率
                BigDecimal deductionRateItotal = new BigDecimal(0);
                List<FormLevel3> subItems = priceGoods.getSubItems();
                for (FormLevel3 good : subItems) {
                    if (good instanceof GoodsBean) {
                        GoodsBean goodsBean = (GoodsBean) good;
                        double packagePrice = goodsBean.getActPrice();// 单个:特价
                        double packageOriginPrice = goodsBean.getPrice();// 单个:原价
                        // 折扣率
                        BigDecimal discountRate = divideRate(packagePrice, packageOriginPrice);
                        packageOriginPriceTotal += packageOriginPrice;
                        packagePriceTotal += packagePrice;
                        deductionRateItotal = deductionRateItotal.add(discountRate);
                    }
                }
                FormLevel2 discount = findFormLevel2(4, i);
                if (discount != null && discount instanceof DiscountInfo) {
                    // The summed rates are averaged over the list size, e.g. 0.8 and 0.9 give 1.7
                    // / 2 = 0.85, shown as "85".
                    BigDecimal divideRate = divideRate(deductionRateItotal.doubleValue(), subItems.size());
                    // A zero average (no priced goods or all guarded to zero) is written as the
                    // literal "0".
                    if (divideRate.doubleValue() == 0) {
                        ((DiscountInfo) discount).setDiscount("0");
                    } else {
                        BigDecimal scale = divideRate.multiply(new BigDecimal(100)).setScale(2);
                        double scaleDouble = scale.doubleValue();
                        int intValue = (int) scaleDouble;
                        if (scaleDouble == intValue) {
                            ((DiscountInfo) discount).setDiscount(String.valueOf(intValue));
                        } else {
                            ((DiscountInfo) discount).setDiscount(String.valueOf(scale));
                        }
                    }
                }
            }

            if (item instanceof ActLimit) {
            }
        }

        // 总折扣
        BigDecimal discount = divideRate(packagePriceTotal, packageOriginPriceTotal);
        // Overall rate as a percentage rounded to two decimals, e.g. totals 80 and 100 give 0.8000
        // and then 80.00; a zero or negative total gives 0.
        return multiplyScaled(discount.doubleValue(), new BigDecimal(100).doubleValue());
    }


    /**
     * Forward search, inclusive of index, for the first FormLevel2 with the given item type. It
     * does not stop at the next header, so a row type this sub-activity lacks resolves to a later
     * sub-activity's row, or to null.
     */
    FormLevel2 findFormLevel2(int type, int index) {
        for (int i = index; i < items.size(); i++) {
            MultiItemEntity multiItemEntity = items.get(i);
            if (multiItemEntity instanceof FormLevel2) {
                if (multiItemEntity.getItemType() == type) {
                    return (FormLevel2) items.get(i);
                }
            }
        }
        return null;
    }


    @Override
    public void updateDiscountRate() {
        double val = calculateDiscountRate();
        int v = (int) val;
        // Whole percentages drop the fraction, e.g. 80.0 shows "80%"; otherwise formatTwoDecimals
        // formats values such as 83.33.
        String str = v == val ? String.valueOf(v) : NumberFormatUtil.formatTwoDecimals(val);
        if (view != null) {
            view.showDiscountRate(str + "%");
        }
    }

    @Override
    public PromotionBean getPromotion() {
        return promotion;
    }

    @Override
    public Activity getActivity() {
        // Needs an attached view; unlike updateDiscountRate there is no null check.
        return this.view.getActivity();
    }

    @Override
    public int getGoodsPosition() {
        return goodsPosition;
    }

    @Override
    public int getGoodsType() {
        return goodsType;
    }

    @Override
    public List<MultiItemEntity> getItems() {
        return items;
    }

    @Override
    public void loadSubActTypes() {
        // The promotion must already be bound; its id is read before the view and model checks.
        int id = promotion.getId();
        if (null != view && null != model) {
            view.showWaitDialog(view.getActivity().getString(R.string.loading));

            // The subscription is kept in the base presenter's disposables; results go to
            // ActTypeObserver with this presenter and the view.
            disposables.add(model.requestSubActs(id)
                    .subscribe(
                            //请求结果的回调
                            new ActTypeObserver(this, view),
                            //异常时的回调
                            new ErrorConsumer(view, "获取子活动类型失败")
                    ));
        }
    }

    @Override
    public void showToast(String message) {
        view.showToast(message);
    }

    @Override
    public MultiItemEntity getItemByPosition(int type, int index) {
        // Forward search like findFormLevel2, but it matches any entity, headers included, not
        // only FormLevel2 rows.
        for (int i = index; i < items.size(); i++) {
            MultiItemEntity multiItemEntity = items.get(i);
            if (multiItemEntity.getItemType() == type) {
                return items.get(i);
            }
        }
        return null;
    }

    /**
     * Averages a summed rate over sum entries and writes it to the next discount row, e.g. 0.8889
     * with sum 1 becomes 88.89.
     */
    private void updateDiscount(int i, int sum, BigDecimal percentageItotal) {
        FormLevel2 discount = findFormLevel2(4, i);

        if (discount != null && discount instanceof DiscountInfo) {

            // 将BigDecimal转换为整数或不保留小数
            BigDecimal apply = divideRate(percentageItotal.doubleValue(), sum);
            BigDecimal scale = apply.multiply(new BigDecimal(100)).setScale(2);
            double scaleDouble = scale.doubleValue();
            int intValue = (int) scaleDouble;
            if (scaleDouble == intValue) {
                ((DiscountInfo) discount).setDiscount(String.valueOf(intValue));
            } else {
                ((DiscountInfo) discount).setDiscount(String.valueOf(scale));
            }
        }
    }

    @Override
    public ActTypeBean addPromotionActType() {
        // The header copies the promotion's own act type, name and max amount, then gets its rows
        // and is inserted at the front of the list.
        ActTypeBean actTypeBean = new ActTypeBean();
        actTypeBean.setActType(promotion.getActType());
        actTypeBean.setSubActName(promotion.getActName());
        actTypeBean.setMaxAmount(promotion.getMaxAmount());
        buildSubItems(actTypeBean, promotion.getActType());
        return actTypeBean;
    }

    private double multiplyScaled(double num, double price) {
        // Each double becomes a BigDecimal of its exact binary value; the product is rounded
        // half-up to two decimals, e.g. 3 × 12.5 = 37.50.
        return new BigDecimal(num).multiply(new BigDecimal(price)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    @Override
    protected PromotionApiModel createApi() {
        return PromotionApiImpl.create();
    }

    /**
     * index must point at an ActTypeBean header, or the cast fails. For a super-brand promotion
     * (act type 1) a child map is created and appended to the "children" list that
     * buildActTypeParams puts on map; otherwise rules are written into map itself.
     */
    Map<String, Object> buildPackageRegulation(int index, Map<String, Object> map) throws Exception {
        Map<String, Object> childMap = map;
        ActTypeBean actTypeBean = (ActTypeBean) items.get(index);
        if (getPromotion().getActType() == 1) {
            childMap = buildActTypeMap(map, actTypeBean);
            ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) map.get("children");
            list.add(childMap);
        }
        int minGoodsNum = getMinGoodsCount(index);
        double maxBudget = actTypeBean.getMaxAmount();
        // Each row is taken as the first of its type from the header onward; the limit rows are
        // assumed present, as buildSubItems always adds them.
        FormLevel2 packageGoods = findFormLevel2(13, index);
        DiscountInfo discountInfo = (DiscountInfo) findFormLevel2(4, index);
        PersonLimit personLimit = (PersonLimit) findFormLevel2(6, index);
        ActLimit actLimit = (ActLimit) findFormLevel2(7, index);
        // Checks run in order and the first failure throws with a message naming the sub-activity;
        // nothing is written to the map until all pass.
        if (packageGoods != null) {
            List<FormLevel3> subItems = packageGoods.getGoods();
            double packagePrice = packageGoods.getPackagePrice();
            double packageOriginPrice = packageGoods.getPackageOriginPrice();
            if (subItems == null || subItems.size() == 0) {
                throw new Exception(actTypeBean.getSubActName() + "商品不能为空");
            }
            if (minGoodsNum > subItems.size()) {
                throw new Exception(actTypeBean.getSubActName() + "商品数量不能低于" + minGoodsNum);
            }
            // Every package goods entry is treated as a GoodsBean; another type would fail the
            // cast.
            for (GoodsBean goodsBean : (List<GoodsBean>) (List) subItems) {
                if (goodsBean.getPackageNum() <= 0) {
                    throw new Exception(goodsBean.getGoodsName() + "单个商品数量不能等于0");
                }
            }
            if (packagePrice <= 0) {
                throw new Exception(actTypeBean.getSubActName() + "套餐价必须大于0");
            }
            // The package's original price may not exceed the header's maximum amount, e.g. 120
            // against a limit of 100 is rejected.
            if (packageOriginPrice > maxBudget) {
                throw new Exception(actTypeBean.getSubActName() + "套餐原价不能高于" + maxBudget);
            }
            if (packageOriginPrice < packagePrice) {
                throw new Exception(actTypeBean.getSubActName() + "套餐价不能高于套餐原价");
            }
            if (personLimit.getLimit() == 0) {
                throw new Exception(actTypeBean.getSubActName() + "个人限购数量不能为0");
            }
            if (actLimit.getLimit() == 0) {
                throw new Exception(actTypeBean.getSubActName() + "活动限购数量不能为0");
            }
            if (actLimit.getLimit() < personLimit.getLimit()) {
                throw new Exception(actTypeBean.getSubActName() + "个人限购数量不能大于活动数量");
            }
            putGoodsList(childMap, subItems);
            // The discount text written by calculateDiscountRate is parsed back to a number, so
            // the rate must have been calculated before building.
            putBasicRegulation(childMap, packagePrice, packageOriginPrice, Double.valueOf(discountInfo.getDiscount()).doubleValue(), personLimit, actLimit);
        }
        return childMap;
    }

    /**
     * Same structure as buildPackageRegulation for special-price rows (type 12, act types 3 and
     * 4).
     */
    Map<String, Object> buildActPriceRegulation(int index, Map<String, Object> map) throws Exception {
        Map<String, Object> childMap = map;
        ActTypeBean actTypeBean = (ActTypeBean) items.get(index);
        if (getPromotion().getActType() == 1) {
            childMap = buildActTypeMap(map, actTypeBean);
            ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) map.get("children");
            list.add(childMap);
        }
        int minGoodsNum = getMinGoodsCount(index);
        FormLevel2 priceGoods = findFormLevel2(12, index);
        DiscountInfo discountInfo = (DiscountInfo) findFormLevel2(4, index);
        PersonLimit personLimit = (PersonLimit) findFormLevel2(6, index);
        ActLimit actLimit = (ActLimit) findFormLevel2(7, index);
        if (priceGoods != null) {
            List<FormLevel3> subItems = priceGoods.getSubItems();
            if (subItems == null || subItems.size() == 0) {
                throw new Exception(actTypeBean.getSubActName() + "商品不能为空");
            }
            if (minGoodsNum > subItems.size()) {
                throw new Exception(actTypeBean.getSubActName() + "商品数量不能低于" + minGoodsNum);
            }
            // Every goods item needs a positive special price no higher than its regular price,
            // e.g. 12 against 10 is rejected.
            for (GoodsBean goodsBean : (List<GoodsBean>) (List) subItems) {
                double actPrice = goodsBean.getActPrice();
                double ybmPrice = goodsBean.getPrice();
                if (actPrice <= 0) {
                    throw new Exception(goodsBean.getGoodsName() + "活动价不能等于0");
                }
                if (ybmPrice < actPrice) {
                    throw new Exception(goodsBean.getGoodsName() + "活动价不能大于示例商城价格");
                }
            }
            if (personLimit.getLimit() == 0) {
                throw new Exception(actTypeBean.getSubActName() + "个人限购数量不能为0");
            }
            if (actLimit.getLimit() == 0) {
                throw new Exception(actTypeBean.getSubActName() + "活动限购数量不能为0");
            }
            if (actLimit.getLimit() < personLimit.getLimit()) {
                throw new Exception(actTypeBean.getSubActName() + "个人限购数量不能大于活动数量");
            }
            putGoodsList(childMap, subItems);
            // The regulation takes only the first goods item's special and regular prices.
            putPackageRegulation(childMap, ((GoodsBean) subItems.get(0)).getActPrice(), ((GoodsBean) subItems.get(0)).getPrice(), Double.valueOf(discountInfo.getDiscount()).doubleValue(), personLimit, actLimit);
        }
        return childMap;
    }

    @Override
    public void pickGoods(int position, int type, int limit) {
        // These values are returned by getGoodsPosition and getGoodsType.
        this.goodsPosition = position;
        this.goodsType = type;
        // The view is used without a null check, so this needs an attached view.
        view.showGoodsPicker(limit);
    }

    @Override
    public MultiItemEntity getMultiItem(int type, int position) {
        // Backward search, inclusive of position, used to find the header owning a row, e.g. with
        // headers at 0 and 4, position 5 returns the one at 4.
        for (int i = position; i >= 0; i--) {
            MultiItemEntity multiItemEntity = items.get(i);
            if (multiItemEntity.getItemType() == type) {
                return items.get(i);
            }
        }
        return null;
    }

    private BigDecimal divideRate(double packagePrice, double packageOriginPrice) {

        // Any zero or negative input returns 0 instead of dividing, which also covers empty lists
        // passed as a count.
        if (packagePrice == 0 || packageOriginPrice == 0 || packagePrice < 0 || packageOriginPrice < 0) {
            return new BigDecimal(0);
        }

        // Quotient keeps four decimals, rounded half-up, e.g. 2 / 3 = 0.6667.
        return new BigDecimal(packagePrice)
                .divide(
                        new BigDecimal(packageOriginPrice),
                        4, RoundingMode.HALF_UP);
    }

    @Override
    public void bindPromotion(PromotionBean promotion) {
        // Must run before addPromotionActType, loadSubActTypes, buildActTypeParams or any builder,
        // since each reads the promotion.
        this.promotion = promotion;
    }

    @Override
    public ActTypeBean addSubActType(ActTypeBean item) {
        // The given header is changed in place and inserted at the front of the list.
        buildSubItems(item, item.getActType());
        return item;
    }

    /**
     * Rows are added in a fixed order: goods, a stair row for types 2 and 6, discount, an image
     * row for types 2 and 6, personal limit, activity limit.
     */
    private void buildSubItems(ActTypeBean item, int actType) {
        if (promotion.getActType() == 1) {
            item.setSuperBrand(true);
        }
        ArrayList<FormLevel2> subItems = new ArrayList<>();
        FormLevel2 withGoods = new FormLevel2();
        subItems.add(withGoods);
        ArrayList<FormLevel3> list = new ArrayList<>();
        // Package headers (type 5) hold their goods through setGoods, because the type 13 code
        // reads getGoods; every other type uses setSubItems.
        if (5 != actType) {
            withGoods.setSubItems(list);
        } else {
            withGoods.setGoods(list);
        }

        DiscountInfo discountInfo = new DiscountInfo();
        discountInfo.setCanAddGoods(true);

        // The act type decides the goods row's item type: 2 and 6 use 2 with a stair row of type
        // 3, 3 and 4 use 12, 5 uses 13; any other type leaves it unset.
        switch (actType) {
            case 2:
                withGoods.setItemType(2);
                FormLevel2 withGift = new FormLevel2();
                withGift.setItemType(3);
                subItems.add(withGift);
                discountInfo.setCanAddStair(true);
                discountInfo.setCanAddGoods(true);
                withGift.setSubItems(new ArrayList<FormLevel3>());
                break;
            case 6:
                withGoods.setItemType(2);
                FormLevel2 withStair = new FormLevel2();
                withStair.setItemType(3);
                subItems.add(withStair);
                discountInfo.setCanAddStair(true);
                withStair.setSubItems(new ArrayList<FormLevel3>());
                break;
            case 3:
            case 4:
                withGoods.setItemType(12);
                break;
            case 5:
                withGoods.setItemType(13);
                break;
            default:
                break;
        }
        discountInfo.setItemType(4);
        subItems.add(discountInfo);
        if (actType == 6 || actType == 2) {
            FormLevel2 addImage = new FormLevel2();
            addImage.setItemType(5);
            subItems.add(addImage);
        }
        PersonLimit personLimit = new PersonLimit();
        personLimit.setItemType(6);
        subItems.add(personLimit);
        ActLimit actLimit = new ActLimit();
        actLimit.setItemType(7);
        subItems.add(actLimit);
        item.setSubItems(subItems);
        // Inserting at position 0 shifts every existing row down by one, so positions stored
        // earlier, such as goodsPosition, no longer match.
        items.add(0, item);
    }

    // 写入活动规则:活动价、原价、折扣率与限购数量
    private void putPackageRegulation(Map<String, Object> map, double actPrice, double ybmPrice, double actRate, PersonLimit personLimit, ActLimit actLimit) {
        // Regulation for special-price sub-activities; unlike putBasicRegulation it has no
        // discount amount.
        Map<String, Object> regulation = new HashMap<>();
        regulation.put("actPrice", actPrice);
        regulation.put("actRate", actRate);
        regulation.put("personQuantity", personLimit.getLimit());
        regulation.put("totalQuantity", actLimit.getLimit());
        regulation.put("ybmPrice", ybmPrice);
        map.put("regulation", regulation);
    }

    @Override
    public Map<String, Object> buildActTypeParams(Map<String, Object> map) throws Exception {
        // The children list is created only for super-brand promotions; each builder appends its
        // child map to it.
        if (getPromotion().getActType() == 1) {
            map.put("children", new ArrayList<Map<String, Object>>());
        }
        int totalGoodsNum = 0;

        // sortNo counts headers only and also advances for act types with no builder, so numbering
        // follows header order.
        for (int i = 0, sortNo = 0; i < items.size(); i++) {
            MultiItemEntity temp = items.get(i);
            // Item type 1 entries are treated as ActTypeBean headers.
            if (temp.getItemType() == 1) {
                int actType = ((ActTypeBean) temp).getActType();
                Map<String, Object> subParams;
                switch (actType) {
                    case 5:
                        // Without a super brand subParams is map itself, so keys each builder
                        // writes, including sortNo, land on the top-level map.
                        subParams = buildPackageRegulation(i, map);
                        FormLevel2 packageGoods = findFormLevel2(13, i);
                        // The goods row is assumed present here; a missing row would cause a
                        // NullPointerException.
                        totalGoodsNum += packageGoods.getGoods().size();
                        subParams.put("sortNo", sortNo);
                        break;
                    case 3:
                    case 4:
                        subParams = buildActPriceRegulation(i, map);
                        FormLevel2 priceGoods = findFormLevel2(12, i);
                        totalGoodsNum += priceGoods.getSubItems().size();
                        subParams.put("sortNo", sortNo);
                        break;
                    case 2:
                    case 6:
                        subParams = buildStairRegulation(i, map);
                        FormLevel2 stairGoods = findFormLevel2(2, i);
                        totalGoodsNum += stairGoods.getSubItems().size();
                        subParams.put("sortNo", sortNo);
                        break;
                    default:
                        break;
                }
                sortNo++;
            }
        }
        // Goods counts summed over all sub-activities must fall within the promotion's own bounds,
        // e.g. 12 goods against a maximum of 10 is rejected.
        int maxGoodsNum = getPromotion().getProductNumMax();
        int minGoodsNum = getPromotion().getProductNumMin();
        if (totalGoodsNum > maxGoodsNum) {
            throw new Exception("总商品数量不能超过" + maxGoodsNum);
        }
        if (totalGoodsNum < minGoodsNum) {
            throw new Exception("总商品数量不能低于" + minGoodsNum);
        }
        // Recomputes the overall rate, which also refreshes every discount row, and rejects a
        // result of exactly 0.
        double discountRate = calculateDiscountRate();
        if (discountRate == 0) {
            throw new Exception("总折扣率不能为0%");
        }
        map.put("discountRate", discountRate);
        return map;
    }

    private int getMinGoodsCount(int index) {
        PromotionBean promotionBean = getPromotion();
        // 如果是超级品牌,受到每个子活动的限制
        int minGoodsNum;
        // A promotion that is not a super brand uses the promotion-wide minimum. A super brand
        // uses the minimum of the owning header, or 0 if no header comes before index.
        if (promotionBean.getActType() != 1) {
            minGoodsNum = promotionBean.getProductNumMin();
        } else {//从index向前查找所属的子活动,取其最少商品数
            MultiItemEntity multiItem = getMultiItem(1, index);
            if (multiItem instanceof ActTypeBean) {
                minGoodsNum = ((ActTypeBean) multiItem).getMinGoods();
            } else {
                minGoodsNum = 0;
            }
        }
        return minGoodsNum;
    }

    // 单位为1时,按商品中的最低价折算满足金额
    private double applyStairUnit(int fullUnit, double fullAmount, List<FormLevel3> subItems) {
        // Example: prices 12.5 and 8 give a minimum of 8, so a threshold of 3 becomes 24.00. An
        // empty list leaves the minimum at 0 and gives 0; every entry must be a GoodsBean.
        if (fullUnit == 1) {
            double minPrice = 0;
            for (int j = 0; j < subItems.size(); j++) {
                GoodsBean bean = (GoodsBean) subItems.get(j);
                if (j == 0) {
                    minPrice = bean.getPrice();
                } else if (minPrice > bean.getPrice()) {
                    minPrice = bean.getPrice();
                }
            }
            fullAmount = multiplyScaled(fullAmount, minPrice);
        }
        return fullAmount;
    }


    /**
     * Same structure as the other builders for stair rows (types 2 and 6); the stair row found by
     * type 3 is read before any null check, so it must exist.
     */
    Map<String, Object> buildStairRegulation(int index, Map<String, Object> map) throws Exception {
        Map<String, Object> childMap = map;
        ActTypeBean actTypeBean = (ActTypeBean) items.get(index);
        if (getPromotion().getActType() == 1) {
            childMap = buildActTypeMap(map, actTypeBean);
            ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) map.get("children");
            list.add(childMap);
        }
        int minGoodsNum = getMinGoodsCount(index);
        FormLevel2 stairGoods = findFormLevel2(2, index);
        FormLevel2 formLimit = findFormLevel2(3, index);
        DiscountInfo discountInfo = (DiscountInfo) findFormLevel2(4, index);
        PersonLimit personLimit = (PersonLimit) findFormLevel2(6, index);
        ActLimit actLimit = (ActLimit) findFormLevel2(7, index);
        List<FormLevel3> subItems = formLimit.getSubItems();
        if (stairGoods != null) {
            List<FormLevel3> goodsList = stairGoods.getSubItems();
            if (goodsList == null || goodsList.size() == 0) {
                throw new Exception(actTypeBean.getSubActName() + "商品不能为空");
            }
            if (minGoodsNum > goodsList.size()) {
                throw new Exception(actTypeBean.getSubActName() + "商品数量不能低于" + minGoodsNum);
            }
            if (personLimit.getLimit() == 0) {
                throw new Exception(actTypeBean.getSubActName() + "个人限购数量不能为0");
            }
            if (actLimit.getLimit() == 0) {
                throw new Exception(actTypeBean.getSubActName() + "活动限购数量不能为0");
            }
            if (actLimit.getLimit() < personLimit.getLimit()) {
                throw new Exception(actTypeBean.getSubActName() + "个人限购数量不能大于活动数量");
            }
            if (subItems == null || subItems.size() == 0) {
                throw new Exception(actTypeBean.getSubActName() + "阶梯数量不能为空");
            }
            Set<Double> set1 = new HashSet<>();
            Set<Double> set2 = new HashSet<>();

            // Each stair needs a non-zero deduction, threshold and unit before its threshold is
            // compared with the deduction.
            for (int i = 0; i < subItems.size(); i++) {
                StairBean stairBean = (StairBean) subItems.get(i);
                if (stairBean.getDeduction() == 0) {
                    throw new Exception(actTypeBean.getSubActName() + "减除额不能为空或0");
                }
                if (stairBean.getFullAmount() == 0) {
                    throw new Exception(actTypeBean.getSubActName() + "满减额不能为空或0");
                }
                if (stairBean.getFullUnit() == 0) {
                    throw new Exception(actTypeBean.getSubActName() + "满减规则不能为空");
                }

                double fullAmount = stairBean.getFullAmount();

                // Only positive pairs are converted, so a unit 1 threshold is compared in money,
                // not in raw quantity.
                if (stairBean.getFullAmount() > 0 && stairBean.getDeduction() > 0) {
                    fullAmount = applyStairUnit(stairBean.getFullUnit(), fullAmount, goodsList);
                }

                // Example: unit 1, threshold 3, lowest price 8 gives 24.00, so a deduction of 30
                // fails with "must be less than 24.0".
                if (fullAmount > 0 && stairBean.getDeduction() > 0 && fullAmount <= stairBean.getDeduction()) {
                    throw new Exception(actTypeBean.getSubActName() + "阶梯" + (i + 1) + "减除额必须小于" + fullAmount);
                }

                set1.add(stairBean.getFullAmount());
                set2.add(stairBean.getDeduction());

                // 后续阶梯的满多少、减多少都不能与当前阶梯相同
                for (int j = i + 1; j < subItems.size(); j++) {
                    // Each stair is compared with every later one, so two stairs sharing a
                    // threshold or a deduction are rejected with both stair numbers.
                    StairBean stairBean2 = (StairBean) subItems.get(j);
                    if (stairBean.getFullAmount() == stairBean2.getFullAmount()) {
                        throw new Exception(actTypeBean.getSubActName() + "阶梯" + (j + 1) + " 满多少 不能与 阶梯" + (i + 1) + " 相同");
                    }
                    if (stairBean.getDeduction() == stairBean2.getDeduction()) {
                        throw new Exception(actTypeBean.getSubActName() + "阶梯" + (j + 1) + " 减多少 不能与 阶梯" + (i + 1) + " 相同");
                    }
                }
            }

            putGoodsList(childMap, goodsList);
            List<Map<String, Object>> regulationItems = buildStairList(subItems);
            StairBean firstStair = (StairBean) subItems.get(0);
            // A single stair is sent as type 2, several stairs as type 1.
            int moneyOffType = 2;
            if (subItems.size() > 1) {
                moneyOffType = 1;
            }
            // The condition sent is the first stair's unit.
            putStairRegulation(childMap, firstStair.getFullUnit(), moneyOffType, Double.valueOf(discountInfo.getDiscount()).doubleValue(), personLimit, actLimit, regulationItems);
        }

        return childMap;
    }

    // 写入活动规则:活动价、原价、优惠金额、折扣率与限购数量
    private void putBasicRegulation(Map<String, Object> map, double actPrice, double marketPrice, double actRate, PersonLimit personLimit, ActLimit actLimit) {
        // discountAmount is regular price minus package price, e.g. 100 − 80 = 20.0.
        Map<String, Object> regulation = new HashMap<>();
        regulation.put("actPrice", actPrice);
        regulation.put("ybmPrice", marketPrice);
        regulation.put("discountAmount", marketPrice - actPrice);
        regulation.put("actRate", actRate);
        regulation.put("personQuantity", personLimit.getLimit());
        regulation.put("totalQuantity", actLimit.getLimit());
        map.put("regulation", regulation);
    }

    private void putStairRegulation(Map<String, Object> map, int moneyOffCondition, int moneyOffType, double actRate, PersonLimit personLimit, ActLimit actLimit, List<Map<String, Object>> regulationItems) {
        // Stair regulation carries the stair list built by buildStairList, together with the
        // condition, type, limits and rate.
        Map<String, Object> regulation = new HashMap<>();
        regulation.put("items", regulationItems);
        regulation.put("moneyOffCondition", moneyOffCondition);
        regulation.put("moneyOffType", moneyOffType);
        regulation.put("personQuantity", personLimit.getLimit());
        regulation.put("totalQuantity", actLimit.getLimit());
        regulation.put("actRate", actRate);
        map.put("regulation", regulation);
    }

    /**
     * Repeats the zero checks on every stair and numbers each stair by its position in the list.
     */
    private List<Map<String, Object>> buildStairList(List<FormLevel3> subItems) throws Exception {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < subItems.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            StairBean stairBean = (StairBean) subItems.get(i);
            double fullAmount = stairBean.getFullAmount();
            double deduction = stairBean.getDeduction();
            if (stairBean.getFullUnit() == 0) throw new Exception("满减金额不能等于0");
            if (fullAmount == 0) throw new Exception("满减规则不能为空");
            if (deduction == 0) throw new Exception("减除额不能等于0");
            map.put("deduction", stairBean.getDeduction());
            map.put("fullAmount", stairBean.getFullAmount());
            map.put("fullUnit", stairBean.getFullUnit());
            map.put("sortNo", i);
            list.add(map);
        }
        return list;
    }

    /**
     * 写入商品列表参数
     *
     * @param map
     * @param subItems
     * @throws JSONException
     */
    private void putGoodsList(Map<String, Object> map, List<FormLevel3> subItems) throws JSONException {
        // Every entry must be a GoodsBean. A quantity of 0 is sent as 1, and sortNo follows list
        // order.
        ArrayList<HashMap<String, Object>> goodsList = new ArrayList<>();
        for (int i = 0; i < subItems.size(); i++) {
            GoodsBean goodsBean = (GoodsBean) subItems.get(i);
            HashMap<String, Object> item = new HashMap<>();
            item.put("brandmanufacturers", goodsBean.getBrandmanufacturers());
            item.put("buyer", goodsBean.getBuyerId());
            item.put("goodId", goodsBean.getId());
            item.put("buyerVal", goodsBean.getBuyerName());
            item.put("goodsCode", goodsBean.getGoodsCode());
            item.put("goodsName", goodsBean.getGoodsName());
            item.put("goodsSpec", goodsBean.getSpec());
            item.put("allStock", goodsBean.getInventory());
            item.put("manufacturer", goodsBean.getManufacturer());
            item.put("quantity", goodsBean.getPackageNum() == 0 ? 1 : goodsBean.getPackageNum());
            item.put("sortNo", i);
            item.put("taxprice", goodsBean.getPrice());
            goodsList.add(item);
        }
        map.put("productes", goodsList);
    }

    /**
     * 根据主活动参数构建子活动参数
     *
     * @param map
     * @param actTypeBean
     * @return
     */
    Map<String, Object> buildActTypeMap(Map<String, Object> map, ActTypeBean actTypeBean) {
        // Copies the shared fields from the parent map; actNote and the target fields are copied
        // only when present, and the status, adjust and weatherSign flags are fixed at 1.
        Map<String, Object> result = new HashMap<>();

        result.put("period", map.get("period"));
        result.put("endTime", map.get("endTime"));
        result.put("startTime", map.get("startTime"));
        if (map.get("actNote") != null) {
            result.put("actNote", map.get("actNote"));
        }
        result.put("actStatus", 1);
        result.put("actType", actTypeBean.getActType());
        result.put("actTypeId", actTypeBean.getId());
        result.put("adjust", 1);
        result.put("actObject", map.get("actObject"));

        if (map.get("targetAmount") != null) {
            result.put("targetAmount", map.get("targetAmount"));
        }
        if (map.get("targetCustomer") != null) {
            result.put("targetCustomer", map.get("targetCustomer"));
        }
        if (map.get("targetNum") != null) {
            result.put("targetNum", map.get("targetNum"));
        }
        result.put("areas", map.get("areas"));
        result.put("userId", map.get("userId"));
        result.put("weatherSign", 1);
        return result;
    }
}
