/*
 * Groups photos by the calendar day of their modified time and returns the groups in the order
 * each day first appears in the input; an empty input gives an empty list.
 */
package pickerutil;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import jalrivia.model.PhotoGroup;
import wu.PhotoItem;

/**
 * Turns the photos of a picked album into the gallery's groups, one group per day.
 */
public final class PickerItemParser {
    private PickerItemParser() {
    }

    public static ArrayList parse(List<PhotoItem> photos) {
        LinkedHashMap<String, PhotoGroup> byDay = new LinkedHashMap<>();
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        for (PhotoItem photo : photos) {
            // dateModified is read as epoch milliseconds and formatted as a medium date in the
            // default locale and time zone. Photos on the same local day produce the same key and
            // share one group.
            String day = format.format(new Date(photo.dateModified));
            PhotoGroup group = byDay.get(day);
            if (group == null) {
                group = new PhotoGroup(day);
                byDay.put(day, group);
            }
            group.photos.add(photo);
        }
        return new ArrayList<>(byDay.values());
    }
}
