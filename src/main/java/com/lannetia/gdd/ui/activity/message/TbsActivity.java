/*
 * Shows a guide document, passed in the launching Intent, inside a TbsReaderView that fills
 * tbsView. initData creates the reader and then calls loadDocument. If the copy under
 * documentDirectory exists and the bean's timestamp is not newer than the one saved in
 * UserInfoStore, loadDocument opens it directly. Otherwise it downloads the file with OkGo through
 * GuideDownloadCallback, which opens it on success. openDocument makes sure the reader's temp
 * directory exists, checks the extension with preOpen and passes both paths in a Bundle. onDestroy
 * stops the reader and cancels downloads tagged with this activity.
 */
package com.lannetia.gdd.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.tencent.smtt.sdk.TbsReaderView;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.message.GuideDocumentsBean;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.utilslibrary.base.activity.BaseCompatActivity;
import com.lannetia.utilslibrary.util.AppLog;
import com.lannetia.utilslibrary.util.ToastUtil;
import com.lannetia.utilslibrary.widgets.AppTitle;

import java.io.File;

public class TbsActivity extends BaseCompatActivity implements TbsReaderView.ReaderCallback {

    RelativeLayout tbsView;
    AppTitle atGuideDocuments;
    /**
     * Package-private so GuideDownloadCallback can build the downloaded file's path. The trailing
     * slash lets a file name be appended directly.
     */
    String documentDirectory = Environment.getExternalStorageDirectory() + "/download/gdd/document/";
    private String tempDirectory = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";//用来储存临时文件

    private TbsReaderView readerView;//用于预览文档的View

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tbs;
    }

    /**
     * 下载或查看附件
     *
     * @param bean 文件的信息
     */
    private void loadDocument(GuideDocumentsBean bean) {
        String documentUrl = bean.getUrl();
        // The name is the text after the last slash, so ".../files/guide.pdf" gives "guide.pdf".
        // With no slash, lastIndexOf returns -1 and the whole URL is used.
        int lastPos = documentUrl.lastIndexOf("/");
        String documentName = documentUrl.substring(lastPos + 1);

        AppLog.printWithTag("print", "---文件名--- " + documentName);

        File file = new File(documentDirectory, documentName);
        long timestamp = bean.getTimestamp();//文件上次修改时间
        long saveTimestamp = UserInfoStore.getInstance().getTimestamp();//本地保存的时间
        AppLog.printWithTag("print", "文件时间戳 " + timestamp + "  上次存储的时间" + saveTimestamp);
        // Equal timestamps count as unchanged, and a missing file is downloaded whatever the
        // timestamps say.
        if (file.exists() && timestamp <= saveTimestamp) {//文件确实存在且没更改过直接打开
            AppLog.printWithTag("print", "本地存在");
            openDocument(file.toString(), documentName);

        } else {
            // Tagging the request with this activity lets onDestroy cancel it through cancelTag.
            GetRequest request = OkGo.get(documentUrl).tag(this);
            request.execute(new GuideDownloadCallback(TbsActivity.this, documentDirectory, documentName, bean));
        }
    }

    private void initTitle() {
        atGuideDocuments.setBackAction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader that initData created.
        readerView.onStop();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle();
        // Must exist before loadDocument, because openDocument uses it whether it is reached
        // directly or from the download callback.
        readerView = new TbsReaderView(this, this);
        tbsView.addView(readerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Intent intent = getIntent();
        GuideDocumentsBean bean = (GuideDocumentsBean) intent.getSerializableExtra("guideDocumentsBean");
        // With no bean or an empty URL, the reader stays empty and nothing is downloaded.
        if (bean == null || TextUtils.isEmpty(bean.getUrl())) {
            AppLog.printMessage("附件地址空了");
            return;
        }
        loadDocument(bean);
    }

    /**
     * 在阅读器中打开文档
     */
    void openDocument(String filePath, String fileName) {
        File file = new File(tempDirectory);
        if (!file.exists()) {
            AppLog.printWithTag("print", "准备创建/TbsReaderTemp！！");
            // mkdir creates only the last path segment. A failure is only logged, and opening
            // still goes ahead.
            if (!file.mkdir()) {
                AppLog.printWithTag("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }
        Bundle bundle = new Bundle();
        AppLog.printWithTag("print", "filePath" + filePath);
        AppLog.printWithTag("print", "tempPath" + tempDirectory);
        bundle.putString("filePath", filePath);
        bundle.putString("tempPath", tempDirectory);
        String fileExtension = getFileExtension(fileName);
        // An unsupported or empty extension makes preOpen return false, which shows a toast
        // instead of opening the file.
        boolean result = readerView.preOpen(fileExtension, false);
        AppLog.printWithTag("print", "查看文档---" + result);
        if (result) {
            readerView.openFile(bundle);
        } else {
            ToastUtil.showCenterToast("文件格式错误！");
        }
    }

    //获取文件类型
    private String getFileExtension(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            AppLog.printWithTag("print", "fileName---->null");
            return "";
        } else {
            AppLog.printWithTag("print", "fileName:" + filePath);
            // The extension is the text after the last dot: "report.docx" gives "docx", a trailing
            // dot gives "", and a name with no dot also returns "".
            int i = filePath.lastIndexOf('.');
            if (i > -1) {
                AppLog.printWithTag("print", "fileName.substring(i + 1)------文件类型：" + filePath.substring(i + 1));
                return filePath.substring(i + 1);
            } else {
                AppLog.printWithTag("print", "i <= -1");
                return "";
            }
        }
    }
}
