/*
 * Lists the app languages and marks the one saved in preferences. onCreate builds one text item
 * per entry of LANGUAGE_CODES, and each item's id is its array index, so the index both orders the
 * list and identifies a language. All items share one click listener. The saved "language" value
 * is matched back to an index to preselect its row.
 */
package fancy.lib.main.ui.activity;

import app.core.AppPreferences;
import app.permission.ui.BaseActivity;
import app.callback.TaggedCallback;
import app.handlers.SecurityQuestionBackListener;
import app.util.CommonUtils;
import listitem.TextThinkItem;
import listitem.ThinkItem;
import listitem.ThinkItemAdapter;
import logging.Logger2;
import mvp.BasePresenter;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;

public class ChooseLanguageActivity extends BaseActivity<BasePresenter> {
    public static final Logger2 LOGGER = new Logger2("ChooseLanguageActivity");

    /**
     * Index 0 is null and is the row preselected when no language is saved or the saved code is
     * not found. Codes with a region, such as "zh_TW", are compared as whole strings.
     */
    public static final String[] LANGUAGE_CODES = new String[] {
            null,
            "en",   // English
            "ar",   // Arabic
            "de",   // Deutsch
            "es",   // Espanol
            "fr",   // French
            "hi",   // Hindi
            "in",   // Indonesian
            "it",   // Italian
            "ja",   // Japanese
            "ko",   // Korean
            "pt",   // Portuguese
            "nl",   // Dutch
            "pl",   // Polish
            "sv",   // Swedish
            "no",   // Norwegian
            "da",   // Danish
            "fi",   // Finnish
            "cs",   // Czech
            "hu",   // Hungarian
            "el",   // Greek
            "th",   // Thai
            "tr",   // Turkish
            "vi",   // Vietnamese
            "ru",   // Russian
            "ro",   // Romanian
            "sr",   // Serbian
            "sk",   // Slovak
            "bg",   // Bulgarian
            "ms",   // Malay
            "my",   // Burmese language
            "kk",   // kazakh
            "zh",   // Simplified Chinese
            "zh_TW",    // Traditional Chinese
            "zh_HK",    // Traditional Chinese (Hongkong)
    };

    /**
     * One listener instance serves every row, and it tells rows apart by the item id set below.
     */
    public final TaggedCallback itemClickListener = new TaggedCallback(this, 21);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_language);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.change_language);
        configure.setBackClickListener(new SecurityQuestionBackListener(this, 25));
        configure.apply();

        ArrayList<ThinkItem> items = new ArrayList<>();
        for (int i = 0; i < LANGUAGE_CODES.length; ++i) {
            String languageDisplayName = CommonUtils.getLanguageDisplayName(this, LANGUAGE_CODES[i]);
            // In debug mode the code is appended, for example "Deutsch {de}". The null entry gets
            // no suffix.
            if (AppPreferences.isDebugEnabled(this) && LANGUAGE_CODES[i] != null) {
                languageDisplayName = languageDisplayName + " {" + LANGUAGE_CODES[i] + "}";
            }

            // The item id is the array index i, which links a row back to its LANGUAGE_CODES
            // entry.
            ThinkItem item = new TextThinkItem(this,
                    i, languageDisplayName);
            item.setThinkItemClickListener(itemClickListener);

            items.add(item);
        }

        ThinkList thinkList = findViewById(R.id.tlv_language);

        String selectedLanguage = null;
        SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
        // If preferences are null, selectedLanguage stays null and row 0 is selected.
        if (preferences != null) {
            selectedLanguage = preferences.getString("language", null);
        }

        int currentSelectedItem = 0;
        if (selectedLanguage != null) {
            // The search starts at 1 because entry 0 is null and calling equals on it would throw.
            // For example, a saved "fr" matches index 5. A code not in the array leaves the
            // selection at 0.
            for (int i = 1; i < LANGUAGE_CODES.length; ++i) {
                if (LANGUAGE_CODES[i].equals(selectedLanguage)) {
                    currentSelectedItem = i;
                    break;
                }
            }
        }

        ThinkItemAdapter adapter = new ThinkItemAdapter(items);
        // The selected index is set before the adapter is attached, so the first draw already
        // marks the saved language.
        adapter.selectedIndex = currentSelectedItem;
        thinkList.setAdapter(adapter);
    }
}
