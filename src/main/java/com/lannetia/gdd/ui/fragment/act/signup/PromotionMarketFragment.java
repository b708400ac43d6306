/*
 * Shows the market promotion picture. If MainActivity reports a successful download and a stored
 * path exists, that path is shown directly. Otherwise the presenter fetches the picture URL, the
 * image downloads on a new thread, and the outcome returns through MarketImageHandler messages. On
 * success the path is shown and saved in UserInfoStore. On failure, or when the presenter calls
 * dismissLoading, showDefaultImage falls back to the earlier stored path or the bundled raw image.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannetia.gdd.R;
import com.lannetia.gdd.h.promotion.MarketPicPresenter;
import com.lannetia.gdd.promotion.contract.MarketActPicPresenter;
import com.lannetia.gdd.promotion.contract.MarketActPicView;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.ui.activity.MainActivity;
import com.lannetia.gdd.widget.intensify.image.IntensifyImageView;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.base.fragment.BaseMVPCompatFragment;
import com.lannetia.utilslibrary.util.ToastUtil;

import java.io.InputStream;
import java.lang.ref.WeakReference;

public class PromotionMarketFragment extends BaseMVPCompatFragment<MarketActPicPresenter>
        implements MarketActPicView {

    private IntensifyImageView imageView;
    /**
     * The handler holds this fragment only through a weak reference, so messages that arrive after
     * the fragment is collected are ignored.
     */
    MarketImageHandler handler = new MarketImageHandler(this);
    /**
     * Read from UserInfoStore in initViews. showDefaultImage uses it as the first fallback.
     */
    private String imageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_market;
    }

    public static me.yokeyword.fragmentation.SupportFragment newInstance() {
        return new PromotionMarketFragment();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return MarketPicPresenter.create();
    }


    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        imageView = view.findViewById(R.id.iv_pact_intro);
        imageUrl = UserInfoStore.getInstance().getDynamicImgPath();
        // Both conditions are required: a stored path is not shown unless the download flag is
        // set, and the flag alone shows nothing without a path.
        if (MainActivity.isDownloadDynamicImgSuccess && !TextUtils.isEmpty(imageUrl)) {
            showImage(imageUrl);
        } else {
            presenter.loadMarketActPic();
        }
    }


    private void showImage(String imagePath) {
        // A failure in setImage is printed and swallowed, and the view keeps what it had.
        try {
            imageView.setImage(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void downloadImage(String url) {
        // The wait dialog opened here is closed by the handler for every message it receives while
        // the fragment is alive.
        showWaitDialog("加载中...");
        new Thread(new ImageDownloadTask(this, url)).start();
    }

    static class MarketImageHandler extends Handler {

        private WeakReference<PromotionMarketFragment> fragmentRef;

        public MarketImageHandler(PromotionMarketFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The fragment may be collected while the download runs; in that case the message is
            // dropped.
            if (fragmentRef == null || fragmentRef.get() == null) return;
            fragmentRef.get().hideWaitDialog();
            switch (msg.what) {
                case 1:
                    Log.e(PromotionMarketFragment.class.getSimpleName(), "---下载成功----");
                    String url = (String) msg.obj;
                    if (TextUtils.isEmpty(url)) {
                        ToastUtil.showCenterToast("下载网络出错");
                        fragmentRef.get().showDefaultImage();
                    } else {
                        fragmentRef.get().showImage(url);
                        // Saving the path makes it the stored path that a later initViews reads.
                        UserInfoStore.getInstance().saveDynamicImgPath(url);
                    }
                    break;
                case 2:
                    Log.e(PromotionMarketFragment.class.getSimpleName(), "---下载失败----");
                    ToastUtil.showCenterToast("下载网络出错,文件不存在");
                    fragmentRef.get().showDefaultImage();
                    break;
            }
        }
    }

    @Override
    public void requestMarketActPicUrlSuccess(String url) {
        downloadImage(url);
    }

    @Override
    public void dismissLoading() {
        showDefaultImage();
    }

    private void showDefaultImage() {

        Log.e(PromotionMarketFragment.class.getSimpleName(), "---失败处理----");
        // Fallback order: first the path stored when initViews ran, else the bundled raw resource.
        if (!TextUtils.isEmpty(imageUrl)) {
            showImage(imageUrl);
        } else {
            InputStream introStream = getResources().openRawResource(R.raw.platform_intro);
            imageView.setImage(introStream);
        }
    }


}
