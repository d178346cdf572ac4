/*
 * Holds an immutable key and value pair whose key is normalized on construction. Both fields are
 * compared through MediaUtil.areEqual and both feed the hash. hashCode needs a non-null value,
 * while a null key hashes as 0.
 */
package app.media;

public final class KeyValuePair {
    
    public final String key;
    public final String value;

    static {
        mediautil.MediaUtil.fieldKey(0);
        mediautil.MediaUtil.fieldKey(1);
    }
    
    public KeyValuePair(String key, String value) {
        // Equality and hashing see the normalized key, not the caller's string.
        this.key = mediautil.MediaUtil.normalize(key);
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || KeyValuePair.class != obj.getClass()) {
            return false;
        }
        KeyValuePair other = (KeyValuePair) obj;
        return mediautil.MediaUtil.areEqual(this.key, other.key) && mediautil.MediaUtil.areEqual(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.value.hashCode() * 31;
        String str = this.key;
        return hashCode + (str != null ? str.hashCode() : 0);
    }
}
