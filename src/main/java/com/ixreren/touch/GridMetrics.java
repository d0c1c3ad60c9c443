package com.ixreren.touch;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder of grid bookkeeping: a node, span, depth, visit and index fields, a child list that
 * starts empty, and row and column counts with getters.
 */
public class GridMetrics {
    GridNode node;
    int spanStart;
    int spanEnd;
    int depth;
    int maxDepth;
    boolean visited;
    int index;
    int lowlink;
    int count;
    int[] indices = null;
    int rowCount = 0;
    int columnCount = 0;
    List<GridNode> children = new ArrayList<GridNode>();

    public int getColumnCount() {
        return columnCount;
    }

    public int getRowCount() {
        return rowCount;
    }
}
