/*
 * Declares a queue of QueueItem objects with size, clear, next, and single or bulk add operations.
 */
package com.ixreren.touch;

public interface ItemQueue {

  int size();

  void clear();

  QueueItem next();

  void add(QueueItem[] items);

  void add(QueueItem item);
}
