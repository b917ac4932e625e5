/*
 * Moves a scroller's pager forward one page, wrapping to the first page after the last, then
 * reschedules itself so the paging repeats.
 */
package com.lorsalor.mallhelper.common;

class AutoScrollTask implements Runnable {


    final AutoScroller scroller;

    AutoScrollTask(AutoScroller scrollParam) {
        scroller = scrollParam;
    }

    @Override
    public void run() {

        // 当前页面是最后一页的时候，从头开始播放
        int curIndex = scroller.viewPager.getCurrentItem();
        if (curIndex == scroller.viewPager.getAdapter().getCount() - 1) {
            scroller.viewPager.setCurrentItem(0);
        } else {// 未到底部则自动翻页
            scroller.viewPager.setCurrentItem(curIndex + 1, true);
        }

        // Reposts the same shared task instance, which is what lets stop() remove it.
        scroller.handler.postDelayed(scroller.scrollTask, scroller.intervalMillis);
    }
}
