/*
 * Immutable. isDeleteEnabled returns allSelected and hasSelection returns selecting, so each pair
 * of getters gives the same value under two names.
 */
package com.ixreren.touch;

/**
 * Selection state of a media list: everything selected, or some but not all. The audio and video
 * screens read the same two flags under their own names.
 */
public class DeleteState {

    private final boolean allSelected;
    private final boolean selecting;

    public DeleteState(boolean allSelected, boolean selecting) {
        this.allSelected = allSelected;
        this.selecting = selecting;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public boolean isSelecting() {
        return selecting;
    }

    /**
     * The same value as isAllSelected, under the name one of the screens reads.
     */
    public boolean isDeleteEnabled() {
        return allSelected;
    }

    public boolean hasSelection() {
        return selecting;
    }
}
