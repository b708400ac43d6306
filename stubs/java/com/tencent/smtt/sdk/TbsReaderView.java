package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for Tencent TBS's TbsReaderView: the served tbssdk (44286) no longer carries the
 * document reader (its constructor throws "Current SDK not support TbsReaderView."). Only the
 * members this app calls: it shows the first page of a PDF, or the text of a .txt file.
 */
public class TbsReaderView extends FrameLayout {

  public interface ReaderCallback {
    void onCallBackAction(Integer actionType, Object args, Object result);
  }

  private PdfRenderer renderer;

  public TbsReaderView(Context context, ReaderCallback callback) {
    super(context);
  }

  /** Whether files of that extension can be shown. */
  public boolean preOpen(String fileExt, boolean downloadPlugin) {
    return "pdf".equalsIgnoreCase(fileExt) || "txt".equalsIgnoreCase(fileExt);
  }

  /** Shows the file named by the "filePath" entry. */
  public void openFile(Bundle params) {
    File file = new File(params.getString("filePath"));
    removeAllViews();
    try {
      if (file.getName().toLowerCase().endsWith(".txt")) {
        TextView text = new TextView(getContext());
        text.setText(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(text);
        addView(scroll);
        return;
      }
      renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
      PdfRenderer.Page page = renderer.openPage(0);
      Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
      bitmap.eraseColor(Color.WHITE);
      page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
      page.close();
      ImageView image = new ImageView(getContext());
      image.setImageBitmap(bitmap);
      addView(image);
    } catch (IOException | RuntimeException e) {
      TextView error = new TextView(getContext());
      error.setText("无法打开 " + file.getName());
      addView(error);
    }
  }

  public void onStop() {
    if (renderer != null) renderer.close();
    renderer = null;
  }
}
