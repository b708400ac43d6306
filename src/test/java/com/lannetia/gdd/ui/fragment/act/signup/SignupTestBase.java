/*
 * Runs Robolectric sign-up form tests against the backend rule. Each test starts logged in as user
 * 1 with WRITE_EXTERNAL_STORAGE granted. It then drives SignUpActivity through real clicks:
 * openIntro builds the activity, openForm clicks through to the form, and the fill helpers tick
 * rows in its popups. The activity field that openIntro sets is read by root(), goodsTab() and
 * searchToPick(), so openIntro or openForm must run first. Posted UI work is drained with idle(),
 * and loads from the backend are waited on with backend.await. Static helpers find fragments, rows
 * and texts in view trees, and check toasts and served pictures.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.promotion.PromotionBean;
import com.lannetia.gdd.testing.BackendRule;
import com.lannetia.gdd.ui.activity.SearchGoodsActivity;
import com.lannetia.gdd.ui.activity.SearchResultActivity;
import com.lannetia.gdd.ui.activity.activi.SignUpActivity;
import com.lannetia.gdd.widget.ActInputEditView;
import com.lannetia.gdd.widget.searchview.SearchView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Logged in as user 1 of the seed (广东省); helpers to open and fill the sign-up form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public abstract class SignupTestBase {
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Null until openIntro runs; root(), goodsTab() and searchToPick() then throw
     * NullPointerException.
     */
    SignUpActivity activity;

    @Before
    public void logIn() {
        backend.logIn(1);
        // Granted before every test, so permission checks in the app see the storage permission as
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The promotion as the server lists it, its introduction picture's address served. */
    PromotionBean promotion(int id) {
        // The row is looked up by its id as text, and its JSON is mapped onto PromotionBean by
        // Gson field names.
        PromotionBean bean = new Gson().fromJson(backend.store().find("promotions", "id", String.valueOf(id)), PromotionBean.class);
        // No slash is inserted: a property B and name N give B + "files/" + N, so B must end with
        // a slash; an unset property gives the text null as prefix.
        bean.setAppSecond(System.getProperty("gdd.backend") + "files/" + bean.getAppSecond());
        return bean;
    }

    /** SignUpActivity for the promotion, its introduction shown. */
    ActIntroFragment openIntro(int promotionId) {
        // putExtra only accepts the bean because PromotionBean is Parcelable or Serializable, and
        // the activity reads it back under the key "bean".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class).putExtra("bean", promotion(promotionId));
        // setup() runs create, start, postCreate, resume and visible, so the activity's fragments
        // are committed before idle() drains what they posted.
        activity = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        // Without this, pending fragment work may not have run and find would throw AssertionError
        // for ActIntroFragment.
        idle();
        return find(activity.getSupportFragmentManager(), ActIntroFragment.class);
    }

    /** The sign-up form of the promotion (introduction, then 立即报名), its area tree loaded. */
    ActInputFragment openForm(int promotionId) {
        // The click puts ActInputRootFragment in the activity's manager, and ActInputFragment
        // lives in its child manager, hence root() below.
        openIntro(promotionId).getView().findViewById(R.id.btn_sign_up).performClick();
        idle();
        ActInputFragment input = find(root().getChildFragmentManager(), ActInputFragment.class);
        // The areas arrive asynchronously; fillActivityTab relies on this wait before it clicks
        // the first row of the range popup.
        backend.await(() -> input.presenter.getSubActRanges() != null);
        return input;
    }

    ActInputRootFragment root() {
        return find(activity.getSupportFragmentManager(), ActInputRootFragment.class);
    }

    /** Switches to the goods tab. */
    GoodsInputFragment goodsTab() {
        // Tab index 1 is the second tab; idling afterwards lets the child manager hold
        // GoodsInputFragment before find looks for it.
        root().getView().<com.lannetia.gdd.widget.EnhanceTabLayout>findViewById(R.id.tbl_sign_up_tab).getTabLayout().getTabAt(1).select();
        idle();
        return find(root().getChildFragmentManager(), GoodsInputFragment.class);
    }

    /** Valid dates (start = today + aheadDays, 5 days), objects 1 and 4, the city 广州市, a remark. */
    void fillActivityTab(ActInputFragment input, int aheadDays) {
        // Start is day aheadDays and end is aheadDays + 4, so aheadDays = 2 gives today+2 to
        // today+6, five days counted inclusively.
        pickDate(input, R.id.aie_begin_time, 1, aheadDays);
        pickDate(input, R.id.aie_end_time, 2, aheadDays + 4);
        input.actObject.performClick();
        // Rows 0 and 3 are the first and fourth objects; each click idles so the popup rebinds
        // before the next one.
        clickRow(input.objectPopup.getContentView(), 0);
        clickRow(input.objectPopup.getContentView(), 3);
        input.objectPopup.getContentView().findViewById(R.id.btn_act_range).performClick();
        // Opening the range popup needs the area tree that openForm waited for.
        input.actRange.performClick();
        clickRow(input.rangePopup.getContentView(), 0);
        input.rangePopup.getContentView().findViewById(R.id.btn_act_range).performClick();
        // Set straight on the inner EditText, without the focus loss that type() sends.
        input.getView().<ActInputEditView>findViewById(R.id.aie_remark).getEditText().setText("周末加推");
        idle();
    }

    /** Picks today + days as the start (type 1) or end (type 2) date, as the date picker does. */
    void pickDate(ActInputFragment input, int fieldId, int type, int days) {
        ActInputEditView field = input.getView().findViewById(fieldId);
        // The picker dialog is skipped and the form's listener gets the Date directly; day(days)
        // keeps the current time of day and moves only the date.
        new DateSelectedListener(input, type, field).onDateSelected(day(days));
        idle();
    }

    /** The goods search that the form's add button opened, searched for key, its results shown in pick mode. */
    SearchResultActivity searchToPick(String key) {
        // getNextStartedActivity removes the intent it returns, so the form's add button must have
        // been clicked just before, and a second call sees the next intent or null.
        Intent toSearch = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchGoodsActivity.class.getName(), toSearch.getComponent().getClassName());
        SearchGoodsActivity search = Robolectric.buildActivity(SearchGoodsActivity.class, toSearch).setup().get();
        SearchView box = search.findViewById(R.id.search_view);
        box.et_search.setText(key);
        // Acts as the keyboard's search key; the search activity is then expected to have started
        // SearchResultActivity.
        box.et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        RecyclerView found = result.findViewById(R.id.recyclerView);
        // Rows can only be read once the results have loaded and the adapter is attached.
        backend.await(() -> found.getAdapter() != null);
        return result;
    }

    /** Ticks the rows of the found goods and submits them to the form. */
    static void pick(SearchResultActivity result, int... rows) {
        RecyclerView found = result.findViewById(R.id.recyclerView);
        for (int r : rows) clickRow(found, r);
        row(found, 0); // the ticked rows are bound again, which records them
        result.findViewById(R.id.tv_submit).performClick();
        idle();
    }

    /**
     * Counts from now in the default time zone; a negative offset goes back, and Calendar rolls
     * over months and years, so day(1) on a month's last day is the 1st of the next month.
     */
    static Date day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c.getTime();
    }

    static String date(int offset) {
        // Locale.US keeps the digits ASCII whatever the default locale; date(1) is tomorrow with a
        // four-digit year and two-digit month and day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day(offset));
    }

    static String text(View root, int id) {
        View v = root.findViewById(id);
        // Any other view must be a TextView or the cast throws ClassCastException; a missing id
        // gives null and so a NullPointerException.
        return v instanceof ActInputEditView ? ((ActInputEditView) v).getEditText().getText().toString() : ((TextView) v).getText().toString();
    }

    /** Types into a field and takes the focus away, as leaving the field does. */
    static void type(View field, String value) {
        EditText edit = field instanceof ActInputEditView ? ((ActInputEditView) field).getEditText() : (EditText) field;
        edit.setText(value);
        // setText alone moves no focus, so the focus-loss listener is called by hand; a field
        // without one only gets the text.
        if (edit.getOnFocusChangeListener() != null) edit.getOnFocusChangeListener().onFocusChange(edit, false);
    }

    /** The row at position of the first RecyclerView under root (laid out first if needed). */
    static View row(View root, int position) {
        // firstOf searches depth first, so the first RecyclerView in child order is used; if none
        // is found, measure throws NullPointerException.
        RecyclerView rv = root instanceof RecyclerView ? (RecyclerView) root : firstOf(root, RecyclerView.class);
        idle();
        // A 1080 px width and up to 20000 px height lay out many rows, so positions far down get a
        // holder; a position still not laid out gives null, and itemView then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Idles after the click so popups and adapters update before the next step.
     */
    static void clickRow(View root, int position) {
        row(root, position).performClick();
        idle();
    }

    /**
     * Checks the root first, then each child's subtree in order, and returns null when nothing
     * matches.
     */
    static <T extends View> T firstOf(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Matches only the whole text of any TextView, buttons and EditTexts included; a substring
     * gives false.
     */
    static boolean showsText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Only this manager's own list is searched, not child managers; with no match the test fails
     * with an AssertionError that names the class.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The picture the view shows, checked to be the server's file of that name. */
    static Bitmap shows(ImageView view, String served) {
        // A drawable that is not a BitmapDrawable throws ClassCastException, and an empty view
        // throws NullPointerException.
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The file is read relative to the working directory; if it cannot be decoded,
        // sameAs(null) is false and the assertion fails, and size or config differences fail it
        // too.
        assertTrue(shown.sameAs(BitmapFactory.decodeFile("stubs/server/files/" + served)));
        return shown;
    }

    static String toast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    static void idle() {
        // Runs every task due on the main looper now; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts n small images on the device's storage, answered by a MediaStore stand-in. */
    static void imagesOnDevice(int n) throws Exception {
        // Column order matters: the query method reads _ID at index 0 and DATA at index 2.
        MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA});
        File source = new File("stubs/server/files/signup-intro.png");
        for (int i = 1; i <= n; i++) {
            // Copies are named photo1.png to photoN.png in the cache dir with ids 1..n; n = 0
            // leaves an empty cursor.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(java.nio.file.Files.readAllBytes(source.toPath()));
            }
            rows.addRow(new Object[]{i, file.getName(), file.getAbsolutePath()});
        }
        // Static, so every provider instance shares it and each call replaces the earlier set.
        MediaProvider.rows = rows;
        // Registered under MediaStore.AUTHORITY, so resolver queries on media Uris reach this
        // provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** MediaStore stand-in: the picker's list, and a single row's DATA for a content Uri with an id. */
    public static class MediaProvider extends android.content.ContentProvider {
        static MatrixCursor rows;

        @Override
        public Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            // An all-digit last segment means a single item's Uri; a Uri with no path gives a null
            // segment and throws here.
            if (uri.getLastPathSegment().matches("\\d+")) {
                MatrixCursor one = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                // Scans from before the first row and compares _ID as text: segment 2 yields
                // photo2's path, and an unknown id yields an empty cursor.
                for (rows.moveToPosition(-1); rows.moveToNext(); ) {
                    if (rows.getString(0).equals(uri.getLastPathSegment())) one.addRow(new Object[]{rows.getString(2)});
                }
                return one;
            }
            // The same shared cursor is returned each time, rewound so every list query reads from
            // the start; projection, selection and sort are ignored.
            rows.moveToPosition(-1);
            return rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/png";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
