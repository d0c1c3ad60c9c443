/*
 * A mutable int status with a getter and setter. A new mark reads 0, the same as STATUS_SUCCESS,
 * until a status is set.
 */
package com.ixreren.touch;

/**
 * Marks one task and carries its status once it has finished: 0 success, 2 failure.
 */
public class TaskMark {
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAILURE = 2;

    private int taskStatus;

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }
}
