/*
 * Builds two rows in code inside one frame: the address row, with the single-line address text and
 * the tab count, and the find-in-page field row, which starts hidden. setInSearchMode shows
 * exactly one of the two rows and clears the field when leaving search mode. The field's search
 * key is handled by an editor-action listener built from the bar.
 */
package fancy.lib.securebrowser.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.oblebex.listener.LocationBarEditorActionListener;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * The bar above a tab: its address (a tap edits it) and the tabs button; in search mode a field
 * that finds text in the page.
 */
public class BrowserLocationBar extends FrameLayout {
    /** Told of a text to find in the page. */
    public interface QueryListener {
    }

    public final LinearLayout addressView;
    public final TextView urlEditText;
    public final TextView tabsButton;
    public final LinearLayout searchModeView;
    public final EditText inputEditText;
    public QueryListener queryListener;
    /** While set, the search field's enter key only hides the keyboard. */
    public boolean suppressQuery;

    public BrowserLocationBar(Context context) {
        this(context, null);
    }

    public BrowserLocationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels, used as the padding of both rows, e.g. 24 px at density 3.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        addressView = new LinearLayout(context);
        addressView.setGravity(Gravity.CENTER_VERTICAL);
        addressView.setPadding(pad, pad, pad, pad);
        urlEditText = new TextView(context);
        urlEditText.setSingleLine(true);
        // Long addresses are cut at the end with an ellipsis instead of wrapping.
        urlEditText.setEllipsize(TextUtils.TruncateAt.END);
        urlEditText.setHint(R.string.text_browser_search_or_type_url);
        urlEditText.setTextColor(getResources().getColor(R.color.browser_search_text));
        addressView.addView(urlEditText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tabsButton = new TextView(context);
        tabsButton.setPadding(pad, 0, pad, 0);
        // Shows 1 at first.
        tabsButton.setText("1");
        addressView.addView(tabsButton);
        addView(addressView);
        searchModeView = new LinearLayout(context);
        searchModeView.setPadding(pad, pad, pad, pad);
        // The find row starts hidden, so the bar opens showing the address.
        searchModeView.setVisibility(View.GONE);
        inputEditText = new EditText(context);
        inputEditText.setSingleLine(true);
        // The keyboard shows a search action key for this field.
        inputEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputEditText.setOnEditorActionListener(new LocationBarEditorActionListener(this));
        searchModeView.addView(inputEditText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(searchModeView);
    }

    public void setUrl(String url) {
        urlEditText.setText(url);
    }

    /** Search mode swaps the address for the find-in-page field. */
    public void setInSearchMode(boolean inSearchMode) {
        searchModeView.setVisibility(inSearchMode ? View.VISIBLE : View.GONE);
        addressView.setVisibility(inSearchMode ? View.GONE : View.VISIBLE);
        if (!inSearchMode) {
            // Clearing the field on exit means the next search starts empty.
            inputEditText.setText(null);
        }
    }
}
