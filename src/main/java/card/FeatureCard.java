package card;

import java.util.List;

import app.recommend.CardClickListener;
import cardmodel.ResultCard;
import model.AppInfo;

/**
 * A card recommending a feature: icon, title, description, an optional row of apps or progress
 * bar, and a button.
 */
public class FeatureCard extends ResultCard {
    public int iconResId;
    public String title;
    public CharSequence description;
    public String buttonText;
    public CardClickListener clickListener;
    public CardClickListener buttonClickListener;
    public List<AppInfo> apps;
    public boolean showMore;
    public boolean showProgress;
    public int progress;
    public int progressColor;
    public int progressBackgroundColor;
    public int backgroundColor;
}
