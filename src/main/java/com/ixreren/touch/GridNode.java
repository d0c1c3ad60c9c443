package com.ixreren.touch;

/**
 * A node of the grid that {@link GridMetrics} measures.
 */
public class GridNode {
}
