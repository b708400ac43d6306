/*
 * Builds its children in code: a back label that calls the back listener and a weighted EditText.
 * A keyboard search action trims the text, moves it to the end of a newline-joined record list in
 * SharedPreferences, then tells the search listener; getRecordList and queryData read that same
 * list back.
 */
package com.lannetia.gdd.widget.searchview;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search bar: a back button and a one-line search field. Each search sent from the keyboard is
 * kept in a history (shared preferences, oldest first) before the listener hears it.
 */
public class SearchView extends LinearLayout {
    /**
     * The search field (Kotlin reads it as search_view.et_search).
     */
    public final EditText et_search;
    /**
     * Preferences file "search_history"; the list lives under the key "records" as one string
     * joined by newlines.
     */
    private final SharedPreferences history;
    private OnBackClickListener backListener;
    private OnSearchListener searchListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        history = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        TextView back = new TextView(context);
        back.setText("返回");
        back.setPadding(24, 0, 24, 0);
        back.setOnClickListener(v -> {
            if (backListener != null) backListener.onBack();
        });
        addView(back);
        et_search = new EditText(context);
        et_search.setSingleLine(true);
        et_search.setHint("搜索商品");
        et_search.setBackgroundColor(Color.parseColor("#F2F2F2"));
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false so the field handles them as usual.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            String text = getText().trim();
            // Empty text is not saved, but the listener is still called, with "".
            if (!TextUtils.isEmpty(text)) saveRecord(text);
            if (searchListener != null) searchListener.onSearch(text);
            return true;
        });
        // Width 0 with weight 1 gives the field all the width the back label leaves.
        addView(et_search, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnClickBack(OnBackClickListener listener) {
        backListener = listener;
    }

    public void setOnClickSearch(OnSearchListener listener) {
        searchListener = listener;
    }

    public String getText() {
        return et_search.getText().toString();
    }

    public void setText(String text) {
        et_search.setText(text);
        // The cursor goes to the end; for null nothing is selected.
        if (text != null) et_search.setSelection(text.length());
    }

    /**
     * Clears the typed text and the kept searches, as the delete-history button asks.
     */
    public void clearText() {
        et_search.setText("");
        // apply writes in the background, but a getRecordList right after already sees the
        // removal.
        history.edit().remove("records").apply();
    }

    public void clearSearchFocus() {
        et_search.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
    }

    /**
     * The searches kept, oldest first, each once.
     */
    public List<String> getRecordList() {
        String saved = history.getString("records", "");
        // An empty value becomes an empty list rather than [""]. The copy into an ArrayList is
        // needed because Arrays.asList has a fixed size and saveRecord removes and adds.
        return TextUtils.isEmpty(saved) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    /**
     * The kept searches that contain key, as rows of one column "name".
     */
    public Cursor queryData(String key) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"name"});
        for (String record : getRecordList()) {
            // contains is case-sensitive; an empty key matches every record, and a null key
            // throws.
            if (record.contains(key)) cursor.addRow(new Object[]{record});
        }
        return cursor;
    }

    private void saveRecord(String text) {
        List<String> records = getRecordList();
        // Removing first keeps each text once and moves a repeat to the end: [a, b, c] plus a
        // gives [b, c, a].
        records.remove(text);
        records.add(text);
        history.edit().putString("records", TextUtils.join("\n", records)).apply();
    }

    public interface OnBackClickListener {
        void onBack();
    }
}
