/*
 * Replaces the group's keys with variants of the second and third constructor strings, ordered
 * from the combined form to the single parts.
 */
package app.core2;

import android.text.TextUtils;

import java.util.ArrayList;

import keys.KeyGroup;

public final class KeyVariants extends KeyGroup {
    public KeyVariants(String str, String str2, String str3, String[] strArr) {
        super(str, strArr);
        ArrayList arrayList = new ArrayList();
        if (!TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str3)) {
            arrayList.add(str2 + "_" + str3);
        }
        if (!TextUtils.isEmpty(str2)) {
            arrayList.add(str2);
        }
        if (!TextUtils.isEmpty(str3)) {
            arrayList.add(str3);
        }
        // Example: "a" and "b" give a_b, a, b; only "a" gives a; with both empty, keys keeps what
        // the superclass constructor set.
        if (arrayList.size() > 0) {
            this.keys = (String[]) arrayList.toArray(new String[0]);
        }
    }
}
