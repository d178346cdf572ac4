/*
 * Walks the shared storage recursively and buckets each non-empty file by its length. In each
 * bucket of at least two files, it hashes the files and groups them by equal digest. Setting
 * cancelled from another thread stops the walk and skips the remaining buckets; the groups found
 * so far are still sorted and returned.
 */
package duplicatescan;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import duplicatemodel.DuplicateFileGroup;

import fancy.lib.bigfiles.model.FileInfo;

/**
 * Finds duplicate files on the shared storage: files of equal size are compared by an md5 of
 * their content; each set of two or more equal files is a group, biggest first.
 */
public class DuplicateFileScanner {
    public volatile boolean cancelled;

    public final List<DuplicateFileGroup> scan() {
        HashMap<Long, List<File>> bySize = new HashMap<>();
        collect(Environment.getExternalStorageDirectory(), bySize);
        ArrayList<DuplicateFileGroup> groups = new ArrayList<>();
        for (List<File> sameSize : bySize.values()) {
            // A file alone at its size can have no copy, so it is never read.
            if (sameSize.size() < 2 || cancelled) {
                continue;
            }
            HashMap<String, DuplicateFileGroup> byHash = new HashMap<>();
            for (File file : sameSize) {
                String hash = md5(file);
                // Files that fail to open or read are left out of every group.
                if (hash == null) {
                    continue;
                }
                DuplicateFileGroup group = byHash.get(hash);
                if (group == null) {
                    group = new DuplicateFileGroup();
                    byHash.put(hash, group);
                }
                group.files.add(new FileInfo(file.length(), file.getAbsolutePath(), file.getName(), file.lastModified(), null));
            }
            // Three 4 KB files of which two match give digest groups of 2 and 1, and only the
            // group of 2 is kept.
            for (DuplicateFileGroup group : byHash.values()) {
                if (group.files.size() > 1) {
                    groups.add(group);
                }
            }
        }
        // Bigger files come first, judged by the size of one copy, not the group's total.
        groups.sort((a, b) -> Long.compare(b.getFileSize(), a.getFileSize()));
        return groups;
    }

    private void collect(File dir, HashMap<Long, List<File>> bySize) {
        File[] children = dir.listFiles();
        if (children == null || cancelled) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, bySize);
            } else if (child.length() > 0) {
                // Only files longer than zero reach this line, so empty files never count as
                // duplicates.
                bySize.computeIfAbsent(child.length(), size -> new ArrayList<>()).add(child);
            }
        }
    }

    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each digest byte becomes two lowercase hex digits, which gives a 32-character
                // string.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
