/*
 * Extends AppInfo with a process's pid, uid and system flag, and keeps its memory in the inherited
 * size field, so the adapter's MB column shows it.
 */
package com.ixreren.touch;

/**
 * A running process as a list row. Its name is the process name and its size the private memory
 * it holds, in bytes.
 */
public class AppInfoItem extends AppInfo {
    private final int pid;
    private final int uid;
    private boolean system;

    public AppInfoItem(String processName, int pid, int uid) {
        super(processName);
        this.pid = pid;
        this.uid = uid;
    }

    public int getPid() {
        return pid;
    }

    public int getUid() {
        return uid;
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    /**
     * Memory and size are one field: after setMemory(2048), getSize also returns 2048.
     */
    public long getMemory() {
        return getSize();
    }

    public void setMemory(long memory) {
        setSize(memory);
    }
}
