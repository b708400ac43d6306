/*
 * Opens the message screen inside a fresh MainActivity and gives tests helpers to wait for a list,
 * reach its rows and follow started activities. All waiting goes through BackendRule.await, so
 * checks run only after the asynchronous loads have finished. showMessages sets host, and
 * startNext reads it, so showMessages must come first.
 */
package com.lannetia.gdd.messages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.message.MyMessageBean;
import com.lannetia.gdd.testing.BackendRule;
import com.lannetia.gdd.ui.activity.MainActivity;
import com.lannetia.gdd.ui.adapter.MessageAdapter;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** MessageFragment (its four tabs) opened from MainActivity's bottom bar, for a logged-in seed user. */
@RunWith(RobolectricTestRunner.class)
public abstract class MessagesTestBase {
  @Rule
  public BackendRule backend = new BackendRule();
  MainActivity host;

  /** The message screen's root view; its four tabs load at once. */
  View showMessages() {
    host = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Clicking this bottom-bar item is what switches MainActivity's pager to the message page.
    host.findViewById(R.id.simpleItemView_my).performClick();
    ViewPager pages = host.findViewById(R.id.vp);
    // Page index 3 is the message fragment. Its view exists only once the pager has attached it,
    // hence the wait that follows.
    Fragment messages = ((FragmentPagerAdapter) pages.getAdapter()).getItem(3);
    backend.await(() -> messages.getView() != null);
    return messages.getView();
  }

  /** The list's adapter once it holds count items, laid out so that its rows exist. */
  MessageAdapter awaitList(View root, int listId, int count) {
    RecyclerView list = root.findViewById(listId);
    backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    // Robolectric does not lay the list out by itself. An exact 480 by 4000 layout creates view
    // holders for every row that fits, such as all 12 vouchers, so that row() can find them.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 4000);
    return (MessageAdapter) list.getAdapter();
  }

  static View row(View root, int listId, int position) {
    // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this throws
    // for such a position.
    return ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
  }

  static List<String> contents(MessageAdapter adapter) {
    List<String> contents = new ArrayList<>();
    for (MyMessageBean.Info info : adapter.getData()) contents.add(info.getContent());
    return contents;
  }

  static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** Starts the activity that the screen asked for, once it has asked. */
  <T extends Activity> T startNext(Class<T> type) {
    // Peeking leaves the intent queued. getNextStartedActivity then consumes it, so the next call
    // waits for a new request.
    backend.await(() -> shadowOf(host).peekNextStartedActivity() != null);
    Intent intent = shadowOf(host).getNextStartedActivity();
    return Robolectric.buildActivity(type, intent).setup().get();
  }
}
