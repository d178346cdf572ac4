package fancy.lib.common.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Suggests the premium upgrade; its close button finishes it. */
public class SuggestUpgradePremiumActivity extends AppCompatActivity {
}
