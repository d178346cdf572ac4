/*
 * Holds the context, source id and label that the card click listeners share, plus two static
 * helpers. The listeners read context to start activities and pass source to toSourceName to fill
 * the "from" field of analytics events. LOG is the shared logger for ignored taps. pickRandomItems
 * draws a random subset from a list and consumes the drawn items.
 */
package app.recommend;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;

import card.FeatureCard;

import logging.Logger2;

public final class RecommendedFeature {
    public final Context context;
    public final int source;
    public final String label;

    public final static Logger2 LOG = Logger2.forClass(RecommendedFeature.class);

    /**
     * The adText argument is stored unchanged as label; null is not rejected.
     */
    public RecommendedFeature(Context context, int source, String adText) {
        this.context = context;
        this.source = source;
        this.label = adText;
    }

    // Maps a source id to the name reported in analytics events.
    public static String toSourceName(int source) {
        String name;
        // Source ids 1, 4, 7 and 100 are tested first, then 9 to 11 in the switch; for example, 11
        // gives antivirus just like 9, and 5 gives undefined_source.
        if (source != 1) {
            if (source != 4) {
                if (source != 7) {
                    if (source != 100) {
                        switch (source) {
                            case 9:
                            case 11:
                                name = "antivirus";
                                break;
                            case 10:
                                name = "empty_folder_cleaner";
                                break;
                            default:
                                name = "undefined_source";
                                break;
                        }
                    } else {
                        name = "main_ui";
                    }
                } else {
                    name = "similar_photos";
                }
            } else {
                name = "notification_cleaner";
            }
        } else {
            name = "junk_clean";
        }
        return name;
    }

    // Picks up to count random items; the picked items are removed from baseList.
    public static <T> ArrayList<T> pickRandomItems(int count, ArrayList<T> baseList) {
        ArrayList<T> list = new ArrayList<>();
        // When the list has no more than count items, all of them are copied and baseList is left
        // untouched; a count of 0 with a non-empty list returns an empty list.
        if (baseList.size() > count) {
            Random random = new Random();
            for (int i = 0; i < count; ++i) {
                // Each draw is over the shrinking list, so no position is picked twice; for
                // example, 5 items with count 2 draws from 5, then from 4, leaving 3 in baseList.
                int picked = random.nextInt(baseList.size());
                list.add(baseList.get(picked));
                baseList.remove(picked);
            }
        } else {
            list.addAll(baseList);
        }
        return list;
    }
}
