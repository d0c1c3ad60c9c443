/*
 * Drives the memory boost screen. loadData shows the ratio passed in the launching Intent, listens
 * on the event bus for selection changes until DESTROY, and asks loadApps for the list. Whichever
 * of the two callbacks fires stores its list in items and reports it. Both the shown total and the
 * selected total are then summed from items, so the selection text always reflects the most
 * recently delivered list.
 */
package com.ixreren.touch;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The memory boost scan: shows the memory ratio handed in, lists the running processes (or the
 * installed apps where none can be listed) with their total, and follows the selection.
 */
public class MemoryBoostPresenter extends BasePresenter<BoostView> {

    /**
     * The list starts empty, so a selection event that arrives before the list loads reports
     * 0.0MB.
     */
    private List<? extends AppInfo> items = new ArrayList<>();

    public MemoryBoostPresenter(Loader<LifecycleEvent> loader) {
        super(loader);
    }

    public boolean isAppInfoMode() {
        return isAppInfoList();
    }

    public void loadData() {
        // A missing extra defaults to 0, which shows "0%".
        view.setRotiaText(view.getActivity().getIntent().getIntExtra("memoryRatio", 0) + "%");
        view.startRotiaAnimation();
        // takeUntil ends the subscription once the observable built for DESTROY emits, so
        // selections are no longer shown after that.
        EventBus.getDefault().observe(BooleanPair.class).takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BooleanPair>() {
                    @Override
                    public void accept(BooleanPair selection) throws Exception {
                        showSelection(selection);
                    }
                });
        loadApps(new Consumer<List<AppInfoItem>>() {
            @Override
            public void accept(List<AppInfoItem> result) throws Exception {
                items = result;
                view.showAppResult(result, ProcessUtil.toMegabytes(totalSize(false)));
                // Both flags carry the same value: true only when the list has items.
                showSelection(new BooleanPair(!result.isEmpty(), !result.isEmpty()));
            }
        }, new Consumer<ArrayList<AppInfo>>() {
            @Override
            public void accept(ArrayList<AppInfo> result) throws Exception {
                items = result;
                view.showFileResult(result, ProcessUtil.toMegabytes(totalSize(false)));
                showSelection(new BooleanPair(!result.isEmpty(), !result.isEmpty()));
            }
        });
    }

    /**
     * With selectedOnly false every item counts; with true only the checked ones count. For
     * example, a checked 2 MB item and an unchecked 3 MB item give 5 MB and 2 MB.
     */
    private long totalSize(boolean selectedOnly) {
        long size = 0;
        for (AppInfo item : items) {
            if (!selectedOnly || item.isChecked()) {
                size += item.getSize();
            }
        }
        return size;
    }

    private void showSelection(BooleanPair selection) {
        view.setSelectSizeText(ProcessUtil.toMegabytes(totalSize(true)) + "MB");
        view.updateBoosterVisibility(selection);
    }
}
