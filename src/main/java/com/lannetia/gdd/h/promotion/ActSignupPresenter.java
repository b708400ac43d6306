/*
 * Holds the state of the activity sign-up form and turns it into request parameters. Activity
 * objects come from a local name table at construction, while the area list is fetched through
 * ActRangeLoadCallback, which fills actRanges and the province fields. The view reports selections
 * through the select, joinIdsForDisplay and formatIdList methods, which toggle check flags and
 * remember the chosen ids; dates are checked one at a time against the bean given to
 * savePromotion. buildPromotionParams validates everything and assembles the map, and uploadImages
 * adds uploaded files to a given map before handing it to a callback. savePromotion must run
 * before any date check, since those read the promotion's limits.
 */
package com.lannetia.gdd.h.promotion;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.promotion.ActRangeBean;
import com.lannetia.gdd.bean.promotion.AdSpaceBean;
import com.lannetia.gdd.bean.promotion.ImageUploadApiBean;
import com.lannetia.gdd.bean.promotion.PromotionBean;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.api.promotion.PromotionApiImpl;
import com.lannetia.gdd.exception.DateException;
import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.gdd.promotion.contract.PromotionApiModel;
import com.lannetia.gdd.promotion.contract.PromotionPresenter;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.ui.fragment.act.signup.assist.MatchNameTable;
import com.lannetia.gdd.ui.fragment.act.signup.assist.ResultCallback;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.util.CalendarUtils;
import com.lannetia.utilslibrary.util.DateUtil;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import org.reactivestreams.Subscription;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ActSignupPresenter extends PromotionPresenter {

    /**
     * 活动最小范围
     */
    List<ActRangeBean> actRanges;

    /**
     * 所有活动对象
     */
    private List<ActRangeBean> allActRanges;
    /**
     * 选择的活动范围
     */
    private List<Integer> selectedAreaIds;
    /**
     * 选择的活动对象
     */
    private List<Integer> selectedActObjectIds;

    /**
     * Set by savePromotion and null until then; supplies aheadDays and the cycle bounds for date
     * checks and the type fields of the params.
     */
    private PromotionBean promotion;
    /**
     * Last accepted start and end, at midnight. Null until chosen and cleared by clearDates.
     */
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Subscription of the upload Flowable, stored by ImageUploadSubscriber so
     * ImageUploadSuccessCallback can request the next upload.
     */
    Subscription subscription;
    /**
     * Set from the area tree's top node by ActRangeLoadCallback; buildPromotionParams treats 0 as
     * not loaded.
     */
    int provinceId;
    String provinceName;
    /**
     * 获取上传的图片信息列表
     */
    List<ImageUploadApiBean> uploadedImages = new ArrayList<>();

    /**
     * Private, so instances come from create(); the object list is filled here, so getActRanges
     * never returns null.
     */
    private ActSignupPresenter() {
        initActRanges();
    }

    /**
     * 从本地获取活动对象
     */
    private void initActRanges() {
        // Each entry is top-level (parentId -1), with id i and label shopNames.get(i) for i from 1
        // up to shopNames.size(). For example, size 3 gives ids 1, 2 and 3.
        int level = MatchNameTable.shopNames.size();
        allActRanges = new ArrayList<>();
        for (int i = 1; i <= level; i++) {
            ActRangeBean actRangeBean = new ActRangeBean();
            actRangeBean.setParentId(-1);
            actRangeBean.setId(i);
            actRangeBean.setLabel(MatchNameTable.shopNames.get(i));
            allActRanges.add(actRangeBean);
        }
    }

    @NonNull
    public static ActSignupPresenter create() {
        return new ActSignupPresenter();
    }

    @Override
    public List<ActRangeBean> getActRanges() {
        return allActRanges;
    }

    /**
     * Returns the flat area list, or null before a load has stored one.
     */
    @Override
    public List getSubActRanges() {
        return actRanges;
    }

    @Override
    public void loadActRanges() {
        // The list is requested only while actRanges is null, so once loaded it is not fetched
        // again for this presenter.
        if (actRanges == null) {
            view.showWaitDialog(view.getActivity().getString(R.string.loading));
            // 加载活动范围
            UserInfoBean user = UserInfoStore.getInstance().getUser();
            if (user == null || user.getId() == -1) {
                view.showToast("无法获取用户ID及活动范围");
                view.hideLoading();
            } else {
                // The callback receives this presenter so it can write actRanges and the province
                // fields directly.
                disposables.add(model.requestActRanges(user.getId())
                        .subscribe(new ActRangeLoadCallback(this, view), new ErrorConsumer(this.view)));
            }
        }
    }

    @Override
    public void restoreActObjectChecks() {
        // Every flag is cleared first, then only the saved ids are checked again, so toggles made
        // since the last joinIdsForDisplay are undone.
        for (ActRangeBean actRangeBean : allActRanges) {
            actRangeBean.setCheck(false);
        }
        if (selectedActObjectIds != null) {
            for (Integer selectedId : selectedActObjectIds) {
                // The lookup uses a probe bean holding only the id, so indexOf finds a row only if
                // ActRangeBean.equals treats such a bean as equal; ids not found are skipped.
                ActRangeBean data = new ActRangeBean();
                data.setId(selectedId);
                int position = allActRanges.indexOf(data);
                if (position != -1) {
                    allActRanges.get(position).setCheck(true);
                }
            }
        }
    }

    @Override
    public void restoreRangeChecks() {
        // Same restore as restoreActObjectChecks, applied to the area list against the ids saved
        // by formatIdList; actRanges must already be loaded.
        for (ActRangeBean actRangeBean : actRanges) {
            actRangeBean.setCheck(false);
        }
        if (selectedAreaIds != null) {
            for (Integer selectedId : selectedAreaIds) {
                ActRangeBean data = new ActRangeBean();
                data.setId(selectedId);
                int position = actRanges.indexOf(data);
                if (position != -1) {
                    actRanges.get(position).setCheck(true);
                }
            }
        }
    }

    @Override
    public void clearDates() {
        // After this, the next start or end date is checked without the other bound, so only the
        // lead-time rule applies until both are set again.
        startDate = null;
        endDate = null;
    }

    @Override
    protected PromotionApiModel createApi() {
        return PromotionApiImpl.create();
    }

    @Nullable
    private String validateAndFormatDate(Date selectedDate, int type) throws Exception {
        // The chosen day is cut to 00:00:00. HOUR and AM_PM are also set to 0 so the 12-hour
        // fields agree with HOUR_OF_DAY.
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(selectedDate);
        currentDate.set(Calendar.HOUR_OF_DAY, 0);
        currentDate.set(Calendar.HOUR, 0);
        currentDate.set(Calendar.AM_PM, 0);
        currentDate.set(Calendar.MINUTE, 0);
        currentDate.set(Calendar.SECOND, 0);

        int aheadDays = promotion.getAheadDays();
        int maxDays = promotion.getActCycleMax();
        int minDays = promotion.getActCycleMin();
        // 最早可报名的日期
        Calendar currentBaseDate = Calendar.getInstance(Locale.CHINA);
        currentBaseDate.add(Calendar.DAY_OF_MONTH, aheadDays);
        int intervalDays = daysBetween(currentBaseDate.getTime(), currentDate.getTime());
        if (intervalDays < 0) {
            throw new Exception("必须提前" + aheadDays + "天报名");
        }

        // The new value is stored before the range checks so they see both bounds. The old value
        // is kept so setDateByType can put it back when a check fails, leaving the previously
        // accepted date in place.
        Calendar beforeSettingDate;
        if (type == 1) {
            beforeSettingDate = startDate;
            this.startDate = currentDate;
        } else {
            beforeSettingDate = endDate;
            this.endDate = currentDate;
        }
        if (startDate != null && endDate != null) {
            if (startDate.compareTo(endDate) > 0) {
                setDateByType(type, beforeSettingDate);
                throw new Exception("开始时间不能大于结束时间");
            }

            // Both ends count: a start on the 1st and an end on the 7th give 6 + 1 = 7 days, which
            // is then checked against minDays and maxDays.
            int days = daysBetween(startDate.getTime(), endDate.getTime()) + 1;
            if (days < minDays) {
                setDateByType(type, beforeSettingDate);
                throw new Exception("活动周期最小为" + minDays + "天");
            }
            if (days > maxDays) {
                setDateByType(type, beforeSettingDate);
                throw new Exception("活动周期最大为" + maxDays + "天");
            }
        }

        // Formats the caller's original Date, not the truncated copy; a failed rule throws rather
        // than returning.
        return DateUtil.format(selectedDate, "yyyy-MM-dd");
    }

    @Override
    public void savePromotion(PromotionBean data) {
        // A null bean is ignored, so any previously saved promotion stays in use.
        if (data == null){
            return;
        }
        promotion = data;
    }

    @Override
    public String formatIdList(ArrayList<Integer> list) {
        // The list itself becomes the selected area ids, so later changes the caller makes to it
        // are seen by buildPromotionParams.
        this.selectedAreaIds = list;
        StringBuilder rangeStringBuilder = new StringBuilder();
        // A city adds its label, and a district adds its label only when its city's id is not also
        // in the list. For example, with city 10 "A", its district 11 "B", and district 20 "C" of
        // an unselected city, the ids [10, 11, 20] give "A/C".
        for (int j = 0; j < list.size(); j++) {
            Integer id = list.get(j);
            ActRangeBean data = new ActRangeBean();
            data.setId(id);
            int position = actRanges.indexOf(data);
            if (position != -1) {
                ActRangeBean aData = actRanges.get(position);
                int parentId = aData.getParentId();
                if (parentId != -1) {
                    boolean parentSelected = false;
                    for (Integer p : selectedAreaIds) {
                        if (p.intValue() == parentId) {
                            parentSelected = true;
                        }
                    }
                    if (!parentSelected) {
                        rangeStringBuilder.append(aData.getLabel());
                        if (j != list.size() - 1) {
                            rangeStringBuilder.append("/");
                        }
                    }
                } else {
                    rangeStringBuilder.append(aData.getLabel());
                    if (j != list.size() - 1) {
                        rangeStringBuilder.append("/");
                    }
                }
            }
        }
        String rangeStringList = rangeStringBuilder.toString();
        // A skipped last entry leaves a trailing slash: for example, [10, 20, 11] builds "A/C/",
        // which is cut to "A/C" here. Ids absent from actRanges add nothing.
        int index = rangeStringList.lastIndexOf("/");
        if (index != -1 && index == (rangeStringList.length() - 1)) {
            rangeStringList = rangeStringList.substring(0, rangeStringBuilder.length() - 1);
        }
        return rangeStringList;
    }

    @Override
    public void uploadImages(List<String> imgList, Map<String, Object> params,
                             ResultCallback<Map<String, Object>> callback) {
        // Results from an earlier run are dropped so the count in ImageUploadSuccessCallback
        // starts at zero.
        uploadedImages.clear();
        if (imgList != null && imgList.size() > 0) {
            view.showWaitDialog("上传图片中");
            // An image that could not be loaded has no upload, so the count is that of the uploads.
            List<Observable<RequestBaseBean<ImageUploadApiBean>>> uploads = model.uploadImages(view.getActivity(), imgList);
            // Uploads are emitted one at a time, paced by ImageUploadSubscriber; the callback runs
            // only once the stored results reach uploads.size().
            Flowable.fromIterable(uploads)
                    .subscribe(new ImageUploadSubscriber(this, uploads.size(), params, callback));
        } else {
            // With no images, the params go straight to the callback with no "files" entry.
            callback.onResult(params);
        }
    }

    @Override
    public void selectSubActRange(int position) {
        // Toggles the row, then keeps city and district flags consistent; this relies on each city
        // being followed directly by its districts, as ActRangeLoadCallback builds the list.
        ActRangeBean oData = actRanges.get(position);
        oData.setCheck(!oData.isCheck());

        if (oData.getParentId() == -1) {
            // is parent
            for (int i = position + 1; i < actRanges.size(); i++) {
                ActRangeBean data = actRanges.get(i);
                if (data.getParentId() == oData.getId()) {
                    data.setCheck(oData.isCheck());
                } else {
                    break;
                }
            }
        } else {
            // is child
            // 当子集选中的时候，如果所有子集都选中，父集也要选中
            if (oData.isCheck()) {
                // Scans up to the city row and then down to the next city, noting any unchecked
                // sibling; the city is checked only if none is found. For example, with districts
                // X and Y checked, checking Z marks the city as well.
                boolean siblingUnchecked = false;
                int index = -1;
                // 向上查找父节点，并判断兄弟节点是否被选中
                for (int j = position - 1; j >= 0; j--) {
                    ActRangeBean itemData = actRanges.get(j);
                    if (itemData.getParentId() == -1) {
                        index = j;
                        break;
                    } else {
                        if (oData.getParentId() == itemData.getParentId()) {
                            if (!itemData.isCheck()) {
                                siblingUnchecked = true;
                            }
                        }
                    }
                }
                if (!siblingUnchecked) {
                    for (int j = position + 1; j < actRanges.size(); j++) {
                        ActRangeBean itemData = actRanges.get(j);
                        if (itemData.getParentId() == -1) {
                            break;
                        } else {
                            if (oData.getParentId() == itemData.getParentId()) {
                                if (!itemData.isCheck()) {
                                    siblingUnchecked = true;
                                }
                            }
                        }
                    }
                }

                // 所有自己节点都选中，父节点应该也要选中
                actRanges.get(index).setCheck(!siblingUnchecked);
            } else {
                // 向上查找父节点并取消选中
                for (int j = position - 1; j >= 0; j--) {
                    ActRangeBean itemData = actRanges.get(j);
                    if (oData.getParentId() == itemData.getId()) {
                        itemData.setCheck(false);
                        break;
                    }
                }
            }
        }
        // The view receives the whole list to redraw once the city and district flags are settled.
        view.showSubActRangeList(actRanges);
    }

    @Override
    public Map<String, Object> buildPromotionParams(String startData, String endData, String remark, boolean weatherSwitch,
                                                    AdSpaceBean adSpaceOne, AdSpaceBean adSpaceTwo) throws Exception {
        // These locals shadow the startDate and endDate fields. The fields are set by
        // validateAndFormatDate below and are what the period is computed from.
        Calendar startDate = CalendarUtils.parseCalendar(startData, "yyyy-MM-dd");
        Calendar endDate = CalendarUtils.parseCalendar(endData, "yyyy-MM-dd");
        if (startDate == null || endDate == null) {
            throw new DateException("请输入活动开始和结束时间");
        } else {
            if (startDate.compareTo(endDate) > 0) {
                throw new DateException("开始时间大于结束时间");
            }
        }
        Map<String, Object> params = new HashMap<>();
        // 校验时间
        Date dStartDate = CalendarUtils.parseDate(startData, "yyyy-MM-dd");
        Date dEndDate = CalendarUtils.parseDate(endData, "yyyy-MM-dd");
        // Start is checked before end, and either call throws when a rule fails, which ends the
        // build.
        validateAndFormatDate(dStartDate, 1);
        validateAndFormatDate(dEndDate, 2);
        // 开始时间到结束时间的天数
        params.put("period", daysBetween(this.startDate.getTime(), this.endDate.getTime()) + 1);
        // 结束时间
        params.put("endTime", endData);
        // 开始时间
        params.put("startTime", startData);
        // actNote is left out of the map when the remark is null or empty.
        if (!TextUtils.isEmpty(remark)) {
            params.put("actNote", remark);
        }
        params.put("actStatus", 1);
        params.put("actType", promotion.getActType());
        params.put("actTypeId", promotion.getId());
        // 活动是否可调整
        params.put("adjust", 1);
        //活动对象
        if (selectedActObjectIds == null || selectedActObjectIds.size() == 0) {
            throw new Exception("请选择活动对象");
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            // Ids are joined with commas, e.g. [2, 5, 7] becomes "2,5,7".
            for (int ac = 0; ac < selectedActObjectIds.size(); ac++) {
                stringBuilder.append(selectedActObjectIds.get(ac));
                if (ac < selectedActObjectIds.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                params.put("actObject", stringBuilder.toString());
            }
        }
        // 活动区域
        if (actRanges == null || provinceId == 0 || provinceName == null) {
            throw new Exception("活动范围为空");
        }
        if (selectedAreaIds == null || selectedAreaIds.size() == 0) {
            throw new Exception("没有选中任何活动范围");
        }
        List areas = new ArrayList<Map>();
        // Only city rows are visited, and each city's own children list is searched, so a city id
        // in selectedAreaIds adds nothing by itself. Each selected district becomes one map
        // carrying its city and the province, with sortNo set to its index among the city's
        // children (the third district gets 2).
        for (int i = 0; i < actRanges.size(); i++) {
            ActRangeBean actRange = actRanges.get(i);
            if (actRange.getParentId() == -1) {
                List<ActRangeBean> subList = actRange.getChildren();
                for (int j = 0; j < subList.size(); j++) {
                    ActRangeBean subData = subList.get(j);
                    if (selectedAreaIds.contains(subData.getId())) {
                        // 创建一个集合
                        Map<String, Object> areaMap = new HashMap<>();
                        areaMap.put("areaId", subData.getId());
                        areaMap.put("areaName", subData.getLabel());
                        areaMap.put("cityId", actRange.getId());
                        areaMap.put("cityName", actRange.getLabel());
                        areaMap.put("provinceId", provinceId);
                        areaMap.put("provinceName", provinceName);
                        areaMap.put("sortNo", j);
                        areas.add(areaMap);
                    }
                }
            }
        }
        params.put("areas", areas);
        // 添加用户ID
        UserInfoBean user = UserInfoStore.getInstance().getUser();
        // Here the id must be above 0, while loadActRanges only rejects -1.
        if (user == null || user.getId() <= 0) {
            throw new Exception("用户ID为空");
        } else {
            params.put("userId", user.getId());
        }
        // 是否借助天气
        params.put("weatherSign", weatherSwitch ? 1 : 0);
        // 广告位
        ArrayList<Integer> ads = new ArrayList<>();
        // Only checked ad spaces are sent; with neither checked, advertId is an empty list.
        if (adSpaceOne != null && adSpaceOne.isCheck()) {
            ads.add(adSpaceOne.getId());
        }
        if (adSpaceTwo != null && adSpaceTwo.isCheck()) {
            ads.add(adSpaceTwo.getId());
        }
        params.put("advertId", ads);
        return params;
    }

    @Override
    public String joinIdsForDisplay(ArrayList<Integer> list) {
        // Like formatIdList, this keeps the given list as the selected object ids, but every known
        // label is shown. A trailing slash is not trimmed, so [1, 9] with 9 unknown gives the
        // first label followed by "/".
        this.selectedActObjectIds = list;
        StringBuilder rangeStringBuilder = new StringBuilder();
        for (int j = 0; j < list.size(); j++) {
            Integer id = list.get(j);
            ActRangeBean data = new ActRangeBean();
            data.setId(id);
            int position = allActRanges.indexOf(data);
            if (position != -1) {
                ActRangeBean aData = allActRanges.get(position);
                rangeStringBuilder.append(aData.getLabel());
                if (j != list.size() - 1) {
                    rangeStringBuilder.append("/");
                }
            }
        }
        return rangeStringBuilder.toString();
    }

    @Override
    public String formatDate(Date differenceDate, int viewType) {
        // When a rule fails, its message is shown as a toast and null is returned;
        // validateAndFormatDate has already restored the stored date.
        String startDateString = null;
        try {
            startDateString = validateAndFormatDate(differenceDate, viewType);
        } catch (Exception e) {
            e.printStackTrace();
            view.showToast(e.getMessage());
        }

        return startDateString;
    }

    /**
     * 根据type设置开始时间或者结束时间
     */
    private void setDateByType(int type, Calendar date) {
        // Type 1 means start and any other value means end, matching validateAndFormatDate.
        if (type == 1) {
            this.startDate = date;
        } else {
            this.endDate = date;
        }
    }

    /**
     * 获取两个日期之间的天数
     */
    public static int daysBetween(Date date1, Date date2) {
        // Counts calendar days from date1 to date2 using only year and day of year, so time of day
        // is ignored and an earlier date2 gives a negative result. Across years, whole years are
        // added first: 2023-12-31 to 2024-01-01 gives 365 + (1 - 365) = 1.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);

        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if (year1 != year2) // 不同年
        {
            int timeDistance = 0;
            for (int i = year1; i < year2; i++) {
                // Leap years are those divisible by 4 but not by 100, or divisible by 400, so 2000
                // counts 366 days and 1900 counts 365.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) // 闰年
                {
                    timeDistance += 366;
                } else // 不是闰年
                {
                    timeDistance += 365;
                }
            }
            // 第一个日期的年份较晚时，结果为负
            for (int i = year2; i < year1; i++) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    timeDistance -= 366;
                } else {
                    timeDistance -= 365;
                }
            }

            return timeDistance + (day2 - day1);
        } else // 同一年
        {
            System.out.println("判断day2 - day1 : " + (day2 - day1));
            return day2 - day1;
        }
    }

    @Override
    public void selectActObject(int position) {
        // This only flips the flag; the chosen ids are recorded later, when joinIdsForDisplay is
        // called.
        ActRangeBean oData = allActRanges.get(position);
        oData.setCheck(!oData.isCheck());
        view.showActRangeList(allActRanges);
    }
}
