/*
 * Drives the activity-info tab of the promotion sign-up form. It fills the fields and date
 * pickers, runs the object and range popups, takes ad-space choices from RxBus events, and keeps a
 * list of up to 6 promotion images. initViews registers the fragment on the bus, binds the views
 * and builds the image grid and picker. onLazyInitView then reads the PromotionBean argument,
 * passes it to the presenter, binds the click listeners and loads the ranges. To submit,
 * collectFormData builds the request params from the fields, and submitForm has the presenter
 * upload selectedImages together with those params.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.dialogplus.DialogPlus;
import com.qingmei2.rximagepicker.core.RxImagePicker;
import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker_extension.MimeType;
import com.qingmei2.rximagepicker_extension_wechat.WechatConfigrationBuilder;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.promotion.ActRangeBean;
import com.lannetia.gdd.bean.promotion.AdSpaceBean;
import com.lannetia.gdd.bean.promotion.PromotionBean;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.h.promotion.ActSignupPresenter;
import com.lannetia.gdd.promotion.contract.PromotionPageView;
import com.lannetia.gdd.promotion.contract.PromotionPresenter;
import com.lannetia.gdd.support.DatePickerHelper;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.ui.activity.ImageBrowseActivity;
import com.lannetia.gdd.ui.adapter.activi.PicSelectorAdapter;
import com.lannetia.gdd.ui.fragment.act.signup.assist.ResultCallback;
import com.lannetia.gdd.widget.ActInputEditView;
import com.lannetia.gdd.widget.picker.ImagePickerService;
import com.lannetia.gdd.widget.popup.ActRangePopup;
import com.lannetia.gdd.widget.switchbutton.SwitchButton;
import com.lannetia.utilslibrary.base.fragment.BaseMVPCompatFragment;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.rxbus.RxBus;
import com.lannetia.utilslibrary.rxbus.Subscribe;
import com.lannetia.utilslibrary.util.AppLog;
import com.lannetia.utilslibrary.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 活动填写
 */
public class ActInputFragment extends BaseMVPCompatFragment<PromotionPresenter> implements PromotionPageView {
    //活动类型
    private ActInputEditView actType;
    //活动报名人
    private ActInputEditView signer;
    //开始时间
    private ActInputEditView beginTime;
    //结束时间
    ActInputEditView endTime;
    //活动对象
    ActInputEditView actObject;
    //活动目标
    private ActInputEditView actTarget;
    //活动范围
    ActInputEditView actRange;
    //广告位选择
    private ActInputEditView adSpace;
    //备注
    private ActInputEditView remark;
    private GridView imageGrid;
    private SwitchButton switchButton;
    //选择的推广图片
    PicSelectorAdapter imageAdapter;
    /**
     * Built by initImagePicker during initViews; pickImages dereferences it, so picking only works
     * after the views are set up.
     */
    private ImagePickerService imagePicker;
    private View rootLayout;
    ActRangePopup rangePopup;
    ActRangePopup objectPopup;
    private DialogPlus dialog;
    /**
     * Both ad-space fields are overwritten by receiveAdSpace, nulls included, and go as they are
     * into buildPromotionParams.
     */
    AdSpaceBean selectedPcAdSpace;
    AdSpaceBean selectedAppAdSpace;
    //选择的推广图片
    ArrayList<String> selectedImages = new ArrayList<>();

    /**
     * RxImagePicker generates the ImagePickerService implementation that pickImages calls.
     */
    private void initImagePicker() {
        RxImagePicker factory = RxImagePicker.INSTANCE;
        imagePicker = factory.create(ImagePickerService.class);
    }

    private io.reactivex.functions.Consumer<Throwable> errorConsumer() {
        return new ErrorConsumer(this);
    }

    private io.reactivex.functions.Consumer<List<Result>> imageListConsumer() {
        return new ImagePickedConsumer(this);
    }

    /**
     * Offers only the free slots: with 4 images already chosen, maxSelectable is 6 - 4 = 2. toList
     * gathers every picked Result into one list for ImagePickedConsumer. With 6 already chosen,
     * only a toast naming the limit is shown.
     */
    @SuppressLint("CheckResult")
    final void pickImages() {
        if (6 > selectedImages.size()) {
            WechatConfigrationBuilder config =
                    new WechatConfigrationBuilder(MimeType.INSTANCE.ofImage(), false);
            config.maxSelectable(6 - selectedImages.size());
            config.spanCount(4);
            imagePicker.pickImages(getContext(), config.build()).toList().subscribe(imageListConsumer(), errorConsumer());
        } else {
            ToastUtil.showCenterToast(getString(R.string.at_most_choose_x, String.valueOf(6)));
        }
    }

    /**
     * Builds a new popup on every call from the presenter's current ranges; showActRangeList can
     * only refresh the popup held here while it is showing.
     */
    final void showObjectPopup() {
        objectPopup = new ActRangePopup(getActivity(), presenter.getActRanges());
        objectPopup.setTitle(getString(R.string.act_object));
        objectPopup.setDimBackground(true);
        objectPopup.setDismissListener(new ObjectPopupDismissListener(this));
        objectPopup.setActRangeListener(new ObjectPopupSelectListener(this));
        objectPopup.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void loadArgumentBean() {
        // With no arguments, or a "bean" that is not a PromotionBean, nothing is bound, so the
        // date, object, range and ad-space fields get no click listeners.
        if (getArguments() == null) return;
        Serializable bean = getArguments().getSerializable("bean");
        if (bean instanceof PromotionBean) {
            PromotionBean promotionBean = (PromotionBean) bean;
            AppLog.printJson(bean.toString());
            // The presenter receives the bean before loadActRanges, so loadActRanges can work from it.
            presenter.savePromotion(promotionBean);
            bindClickListeners(promotionBean);
            if (!TextUtils.isEmpty(promotionBean.getActName())) {
                actType.setDescription(promotionBean.getActName());
            }
            // The signer field shows the stored user's name; a null username becomes an empty
            // string, and with no stored user the field is left as it is.
            UserInfoBean userInfoBean = UserInfoStore.getInstance().getUser();
            if (userInfoBean != null) {
                signer.setDescription(userInfoBean.getUsername() != null ? userInfoBean.getUsername() : "");
            }
            presenter.loadActRanges();
        }
    }

    /**
     * The first call creates the adapter, capped at 6 like pickImages. Later calls only push the
     * current list. The item click listener is set again each time.
     */
    private void setupImageGrid() {
        if (imageAdapter == null) {
            imageAdapter = new PicSelectorAdapter(getContext(), selectedImages);
            imageAdapter.setOnClearListener(new ImageRemoveCallback(this));
            imageAdapter.setMaxCount(6);
            imageGrid.setAdapter(imageAdapter);
        } else {
            imageAdapter.setData(selectedImages);
        }
        imageGrid.setOnItemClickListener(new ActInputItemClickListener(this));
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ActSignupPresenter.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so no further bus events are sent to this
        // fragment.
        RxBus.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // The dialog and popups are shown against views of the layout being torn down, so any
        // still open are dismissed here.
        super.onDestroyView();
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        if (rangePopup != null && rangePopup.isShowing()) {
            rangePopup.dismiss();
        }
        if (objectPopup != null && objectPopup.isShowing()) {
            objectPopup.dismiss();
        }
    }

    /**
     * 接收广告位
     *
     * @param dataBundle 数据
     */
    @Subscribe(code = 10006)
    public void receiveAdSpace(Bundle dataBundle) {
        // The label counts the checked ad spaces, and a missing bean counts as unchecked. For
        // example, PC checked with APP null gives "共1项", both checked gives "共2项", and none
        // checked gives "请选择".
        selectedPcAdSpace = (AdSpaceBean) dataBundle.getSerializable("selectedPC");
        selectedAppAdSpace = (AdSpaceBean) dataBundle.getSerializable("selectedAPP");
        if (selectedPcAdSpace != null && selectedAppAdSpace != null) {
            if (selectedPcAdSpace.isCheck() && selectedAppAdSpace.isCheck()) {
                adSpace.setDescription("共2项");
            } else if (selectedPcAdSpace.isCheck()) {
                adSpace.setDescription("共1项");
            } else if (selectedAppAdSpace.isCheck()) {
                adSpace.setDescription("共1项");
            } else {
                adSpace.setDescription("请选择");
            }
        } else {
            if (selectedPcAdSpace != null) {
                if (selectedPcAdSpace.isCheck()) {
                    adSpace.setDescription("共1项");
                } else {
                    adSpace.setDescription("请选择");
                }
            } else {
                if (selectedAppAdSpace != null) {
                    if (selectedAppAdSpace.isCheck()) {
                        adSpace.setDescription("共1项");
                    } else {
                        adSpace.setDescription("请选择");
                    }
                } else {
                    adSpace.setDescription("请选择");
                }
            }
        }
    }

    @Subscribe(code = 10003)
    public void rxBusEvent(Bundle data) {
        // A missing "index" reads as -1 and removes nothing; otherwise the image at that position
        // is removed and the grid is refreshed.
        int index = data.getInt("index", -1);
        if (index != -1) {
            selectedImages.remove(index);
            imageAdapter.setData(selectedImages);
        }
    }

    /**
     * 收集填写的字段
     *
     * @return 返回请求参数
     */
    public Map<String, Object> collectFormData() throws Exception {
        // Field text is read raw; any checking is left to buildPromotionParams, whose exception
        // goes back to the caller.
        String beginTime = this.beginTime.getEditText().getText().toString();
        String endTime = this.endTime.getEditText().getText().toString();
        boolean checked = switchButton.isChecked();
        String remark = this.remark.getEditText().getText().toString();
        return presenter.buildPromotionParams(beginTime, endTime, remark, checked, selectedPcAdSpace, selectedAppAdSpace);
    }

    //绑定点击事件
    private void bindClickListeners(PromotionBean promotionBean) {
        //选择日历
        beginTime.setOnClickListener(new BeginTimeClickListener(this));
        // These listeners are bound only from loadArgumentBean, once a PromotionBean argument is
        // present.
        endTime.setOnClickListener(new EndTimeClickListener(this));
        //选择活动对象
        actObject.setOnClickListener(new ActObjectClickListener(this));
        //选择活动范围
        actRange.setOnClickListener(new ActRangeClickListener(this));
        //选择广告位
        adSpace.setOnClickListener(new AdSpaceClickListener(this, promotionBean));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loading the argument here depends on the field views that initViews has already looked
        // up.
        loadArgumentBean();
    }

    /**
     * 刷新活动范围弹窗的数据
     *
     * @param list 活动范围数据列表
     */
    @Override
    public void showSubActRangeList(List<ActRangeBean> list) {
        // The list argument is not used; an open range popup is only told to redraw.
        if (rangePopup != null && rangePopup.isShowing())
            rangePopup.notifyDataChanged();
    }

    /**
     * Creates a new range popup each time and keeps it in rangePopup so later refreshes and
     * onDestroyView can reach it.
     */
    public void showRangePopup(List<ActRangeBean> list) {
        rangePopup = new ActRangePopup(getActivity(), list);
        rangePopup.setDimBackground(true);
        rangePopup.setDismissListener(new RangePopupDismissListener(this));
        rangePopup.setActRangeListener(new RangePopupSelectListener(this));
        rangePopup.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The "bean" key must match the one loadArgumentBean reads.
     */
    public static me.yokeyword.fragmentation.SupportFragment newInstance(Serializable serializable) {
        ActInputFragment instance = new ActInputFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", serializable);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * 刷新活动对象弹窗的数据
     *
     * @param list 活动范围数据列表
     */
    @Override
    public void showActRangeList(List<ActRangeBean> list) {
        if (objectPopup != null && objectPopup.isShowing())
            objectPopup.notifyDataChanged();
    }

    @Override
    public void hideLoading() {
        // Finishes the host activity whenever it is still attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showMessage(String message) {
        // Empty messages are dropped. Otherwise the text goes to the parent's province label,
        // which assumes the parent is an ActInputRootFragment.
        if (!TextUtils.isEmpty(message)) {
            if (getParentFragment() != null) {
                ((ActInputRootFragment) getParentFragment()).showProvince(message);
            }
        }
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Registering first lets receiveAdSpace and rxBusEvent receive bus events.
        RxBus.getInstance().register(this);
        rootLayout = view.findViewById(R.id.ll_parent);
        actType = view.findViewById(R.id.aie_act_type);
        signer = view.findViewById(R.id.aie_signer);
        beginTime = view.findViewById(R.id.aie_begin_time);
        endTime = view.findViewById(R.id.aie_end_time);
        actObject = view.findViewById(R.id.aie_act_object);
        actTarget = view.findViewById(R.id.aie_act_target);
        actRange = view.findViewById(R.id.aie_act_range);
        adSpace = view.findViewById(R.id.aie_ad_space);
        remark = view.findViewById(R.id.aie_remark);
        switchButton = view.findViewById(R.id.mSwitchButton);
        imageGrid = view.findViewById(R.id.mgv_gridView);
        // imageGrid must be bound before setupImageGrid attaches the adapter, and the picker is
        // created last.
        setupImageGrid();
        initImagePicker();
    }

    void showDatePicker(ActInputEditView editView, int type) {
        // Allowed dates run from now to six months ahead; type and the target field go to
        // DateSelectedListener, which handles the chosen date.
        Calendar minCalendar = Calendar.getInstance(Locale.CHINA);
        Calendar maxCalendar = Calendar.getInstance(Locale.CHINA);
        maxCalendar.add(Calendar.MONTH, 6);
        DatePickerHelper.getInstance().showRange(getContext(), minCalendar.get(Calendar.YEAR), "yyyy-MM-dd",
                minCalendar, maxCalendar, new DateSelectedListener(this, type, editView));
    }

    /**
     * Queries the content resolver for the MediaStore DATA column of the uri and returns that
     * column from the first row; the cursor is closed before returning.
     */
    String resolveImagePath(final Uri uri) {
        Uri contentUri = Uri.parse(uri.toString());
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContext().getContentResolver().query(contentUri, projection, null, null, null);
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String imagePath = cursor.getString(columnIndex);
        cursor.close();
        return imagePath;
    }

    void openImageBrowser(int pos, ArrayList<String> images) {
        // 查看图片集
        if (images == null || images.size() <= 0 || TextUtils.isEmpty(images.get(pos))) {
            return;
        }
        Intent intent = new Intent(context, ImageBrowseActivity.class);
        intent.putStringArrayListExtra("imageList", images);
        intent.putExtra("index", pos);
        intent.putExtra("showSave", false);
        startActivityForResult(intent, 3);
    }

    /**
     * Uploading goes through the presenter with the current selectedImages and the params from
     * collectFormData; the result comes back through callback.
     */
    public void submitForm(Map<String, Object> params, ResultCallback<Map<String, Object>> callback) {
        presenter.uploadImages(selectedImages, params, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_act_input;
    }
}
