package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for Tencent TBS's TbsReaderView: the served tbssdk (44286) no longer carries the
 * document reader (its constructor throws "Current SDK not support TbsReaderView."). Only the
 * members this app calls; it reads plain-text documents (.txt) and refuses other formats.
 */
public class TbsReaderView extends FrameLayout {

  public interface ReaderCallback {
    void onCallBackAction(Integer actionType, Object args, Object result);
  }

  /**
   * The callback is ignored and never called, unlike the library's reader, which reports its
   * actions through it.
   */
  public TbsReaderView(Context context, ReaderCallback callback) {
    super(context);
  }

  /** Whether files of that extension can be shown. */
  public boolean preOpen(String fileExt, boolean downloadPlugin) {
    return "txt".equalsIgnoreCase(fileExt);
  }

  /** Shows the text of the file named by the "filePath" entry. */
  public void openFile(Bundle params) {
    TextView text = new TextView(getContext());
    try {
      text.setText(new String(Files.readAllBytes(new File(params.getString("filePath")).toPath()), StandardCharsets.UTF_8));
    } catch (IOException e) {
      text.setText(e.toString());
    }
    ScrollView scroll = new ScrollView(getContext());
    scroll.addView(text);
    removeAllViews();
    addView(scroll);
  }

  public void onStop() {
  }
}
