package ru;

import java.util.function.Function;

import wu.FolderEntry;

/**
 * Sorts folder entries by folder name.
 */
public final class FolderEntrySortKey implements Function<FolderEntry, String> {
    @Override
    public String apply(FolderEntry entry) {
        return entry.name;
    }
}
