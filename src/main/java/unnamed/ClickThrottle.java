/*
 * Rate-limits clicks, dialogs, ad plays and requests with one static timestamp per gate. Each gate
 * method compares System.currentTimeMillis() with its own field. When the gap exceeds that gate's
 * threshold, it stores the current time and returns true; otherwise it returns false and leaves
 * the field alone. The window is therefore measured from the last accepted call, and because
 * fields start at 0, the first call to any gate passes. The three cache-validity checks invert
 * this: they return true when less than their window has passed, and they overwrite the timestamp
 * on every call.
 */
package unnamed;

import android.util.Log;

public class ClickThrottle {

    /**
     * Each field holds the time in milliseconds of the last accepted call for exactly one method.
     * Gates share no field, so throttling one action never blocks another.
     */
    private static long clickTimeDefault = 0L;
    private static long clickTimeOneSecond = 0L;
    private static long clickTimeLong = 0L;
    private static long showDialogTime = 0L;
    private static long showDialogTime2 = 0L;
    private static long showDialogTime5 = 0L;
    private static long activationRewardVideoTime = 0L;
    private static long activationFullVideoTime = 0L;
    private static long clickRewardAdTime = 0L;
    private static long enableRewardVideo2 = 0L;
    private static long enableRewardVideo3 = 0L;
    private static long enableOpenDialogClick = 0L;
    private static long enableOpenDialogClick2 = 0L;
    private static long showShareDialogTime = 0L;
    private static long clickTime700ms = 0L;
    private static long requestTabConfigTime = 0L;
    private static long autoLotteryTime   = 0L;
    private static long refreshHomeMeCCY = 0L;
    private static long refreshHomeNetCCY = 0L;
    private static long redPacketClickTime=0L;
    private static long dobberClickTime=0L;
    private static long signRewardDialogTime=0L;
    private static long newUserDialogTime=0L;
    private static long h5AdDialogTime=0L;
    private static long signInDialogTime=0L;
    private static long dispatchClickTime=0L;
    private static long lotteryVideoTime=0L;
    private static long redPacketDialogTime=0L;
    private static long redPacketDialogTime1=0L;
    private static long fullScreenVideoTime=0L;
    private static long rewardVideoCacheTime=0L;
    private static long fullScreenPresenterTime=0L;
    private static long bestAdVideoTime=0L;

    /**
     * 点击埋点统计间隔最短间隔设置为 1S
     */
    public static boolean canClick() {
        // Suppose a call was accepted at t = 10 000. A call at 10 900 gives a gap of 900 and
        // returns false, keeping 10 000. A call at 11 001 gives 1001, which passes and stores 11
        // 001.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - clickTimeDefault;
        Logger.log("ClickUtil",
                "enableClick  currentTime - showDialogTime   ==  " + deltaTime);
        // The comparison is strict, so a gap of exactly 1000 ms is still rejected.
        if (deltaTime > 1000) {
            clickTimeDefault = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 点击埋点统计间隔最短间隔设置为 700ms
     */
    public static boolean canClickWithin700ms() {
        // Passes only when more than 700 ms have passed since its last accepted call. It logs
        // under the same label and text as canClick.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - clickTime700ms;
        Logger.log("ClickUtil",
                "enableClick  currentTime - showDialogTime   ==  " + deltaTime);
        if (deltaTime > 700) {
            clickTime700ms = currentTime;
            return true;
        }
        return false;
    }


    /**
     * 点击埋点统计间隔最短间隔设置为 1S
     */
    public static boolean canClickThrottled() {
        // Same 1000 ms rule as canClick but without logging and with its own field, so both can
        // return true for the same tap.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - clickTimeOneSecond;
        if (deltaTime > 1000) {
            clickTimeOneSecond = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 点击埋点统计间隔最短间隔设置为 1S
     */
    public static boolean canClickBasic() {
        // Another independent 1000 ms gate with no logging; it shares no timestamp with
        // canClickThrottled.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - clickTimeLong;
        if (deltaTime > 1000) {
            clickTimeLong = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 点击事件time控制 1S
     */
    public static boolean canShowDialog() {
        // Logs every call through Log.e at error level rather than Logger, whether or not it
        // passes.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - showDialogTime;
        Log.e("ClickUtil",
                "enableShowDialog  currentTime - showDialogTime   nn ==" + deltaTime);
        if (deltaTime > 1000) {
            showDialogTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 点击事件time控制 1S
     */
    public static boolean canShowDialog2() {
        // Independent 1000 ms gate with its own timestamp; it also logs through Log.e on each
        // call.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - showDialogTime2;
        Log.e("ClickUtil",
                "enableShowDialog  currentTime - showCpCCY   nn ==" + deltaTime);
        if (deltaTime > 1000) {
            showDialogTime2 = currentTime;
            return true;
        }
        return false;
    }
    /**
     * 点击事件time控制 1S
     */
    public static boolean canShowDialog5() {
        // Same as canShowDialog but tracked in showDialogTime5, so the two gates never block each
        // other.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - showDialogTime5;
        Log.e("ClickUtil",
                "enableShowDialog5  currentTime - showDialogTime5   nn ==" + deltaTime);
        if (deltaTime > 1000) {
            showDialogTime5 = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 自动开奖间隔时间控制
     * 3S
     */
    public static boolean canAutoLottery() {
        // Threshold is 3000 ms. A call 2999 ms after the last accepted one returns false; one at
        // 3001 ms passes.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - autoLotteryTime;
        Logger.log("ClickUtil",
                "enableAutoLotteryTime   ==  " + deltaTime);
        if (deltaTime > 3 * 1000) {
             autoLotteryTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 激励视频点击间隔控制
     * 5S
     */
    public static boolean activationRewardVideo() {
        // A 5000 ms gate. After acceptance at t, every call up to and including t + 5000 returns
        // false.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - activationRewardVideoTime;
        Logger.log("ClickUtil",
                "activationRewardVideo  currentTime - showDialogTime==" + deltaTime);
        if (deltaTime > 5 * 1000) {
            activationRewardVideoTime = currentTime;
            return true;
        }
        return false;
    }


    /**
     * Same 5000 ms rule as activationRewardVideo, tracked separately. It logs under the ClickUtil
     * tag with its own label.
     */
    public static boolean enableRewardVideo2() {
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - enableRewardVideo2;
        Logger.log("ClickUtil",
                "enableRewardVideo2  currentTime - showDialogTime==" + deltaTime);
        if (deltaTime > 5 * 1000) {
            enableRewardVideo2 = currentTime;
            return true;
        }
        return false;
    }

    /**
     * A third independent 5000 ms gate for reward video.
     */
    public static boolean enableRewardVideo3() {
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - enableRewardVideo3;
        Logger.log("ClickUtil",
                "enableRewardVideo3  currentTime - showDialogTime==" + deltaTime);
        if (deltaTime > 5 * 1000) {
            enableRewardVideo3 = currentTime;
            return true;
        }
        return false;
    }

    /**
     * Threshold is 2000 ms, measured from the last accepted call.
     */
    public static boolean enableOpenDialogClick() {
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - enableOpenDialogClick;
        Logger.log("ClickUtil",
                "enableOpenDialogClick  currentTime - showDialogTime   ==  " + deltaTime);
        if (deltaTime > 2 * 1000) {
            enableOpenDialogClick = currentTime;
            return true;
        }
        return false;
    }
    /**
     * 1000 ms threshold in a separate field. It logs with the same text as enableOpenDialogClick,
     * so the log line alone does not show which gate ran.
     */
    public static boolean enableOpenDialogClick2() {
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - enableOpenDialogClick2;
        Logger.log("ClickUtil",
                "enableOpenDialogClick  currentTime - showDialogTime   ==  " + deltaTime);
        if (deltaTime > 1 * 1000) {
            enableOpenDialogClick2 = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 点击Item,点击广告位间隔控制
     * 1分钟
     */
    public static boolean clickRewardAdTime() {
        // The method shares its name with its field, which Java allows. The threshold is 60 000
        // ms, so after an accepted call the next one passes only once more than a minute has gone
        // by.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - clickRewardAdTime;
        Logger.log("ClickUtil",
                "clickRewardAdTime  currentTime - clickRewardAdTime   ==  " + deltaTime);
        if (deltaTime > 1 * 60 * 1000) {
            clickRewardAdTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 全屏视频激励点击控制
     * 1S
     */
    public static boolean activationFullVideo() {
        // 1000 ms gate on its own field.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - activationFullVideoTime;
        Logger.log("ClickUtil",
                "activationFullVideo  currentTime - showDialogTime==" + deltaTime);
        if (deltaTime > 1 * 1000) {
            activationFullVideoTime = currentTime;
            return true;
        }
        return false;
    }
    /**
     * 分享弹窗控制
     * 1S
     */
    public static boolean enableShowShareDialog() {
        // 1000 ms gate for the share dialog.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - showShareDialogTime;
        Logger.log("ClickUtil",
                "enableShowShareDialog  currentTime - showShareDialogTime ==" + deltaTime);
        if (deltaTime > 1000) {
            showShareDialogTime = currentTime;
            return true;
        }
        return false;
    }
     /**
     * 红包点击控制
     * 800毫秒
     */
    public static boolean enableShowRedPacketDialog() {
        // Threshold is 800 ms; a repeat tap at 800 ms exactly is rejected.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - redPacketClickTime;
        Logger.log("ClickUtil",
                "enableShowRedPacketDialog  currentTime - showDialogTime==" + deltaTime);
        if (deltaTime > 800) {
            redPacketClickTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 点击控制
     * 800毫秒
     */
    public static boolean enableDobberClick() {
        // Separate 800 ms gate.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - dobberClickTime;
        Logger.log("ClickUtil",
                "enableDobberClick5  currentTime - showDialogTime==" + deltaTime);
        if (deltaTime > 800) {
            dobberClickTime = currentTime;
            return true;
        }
        return false;
    }
    /**
     * 签到开关控制
     * 2.5s
     */
    public static boolean enableShowSignRewardDialog() {
        // Threshold is 2500 ms. Its log text mentions a different field name than the one it
        // updates.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - signRewardDialogTime;
        Logger.log("ClickUtil",
                "enableShowSignRewardDialog  currentTime - showH5AdDialogTime==" + deltaTime);
        if (deltaTime > 2500) {
            signRewardDialogTime = currentTime;
            return true;
        }
        return false;
    }
    /**
     * 新人开关控制
     * 800毫秒
     */
    public static boolean enableShowNewUserDialog() {
        // 800 ms gate for the new-user dialog.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - newUserDialogTime;
        Logger.log("ClickUtil",
                "enableShowNewUserDialog  currentTime - showDialogTime==" + deltaTime);
        if (deltaTime > 800) {
            newUserDialogTime = currentTime;
            return true;
        }
        return false;
    }/**
     * 首页刷新控制
     * 800毫秒
     */
    public static boolean enableRefreshHomeNet() {
        // 800 ms gate, independent of enableRefreshHomeMe.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - refreshHomeNetCCY;
        Logger.log("ClickUtil",
                "enableRefreshHomeNet  currentTime - enableRefreshHomeNet== " + deltaTime);
        if (deltaTime > 800) {
            refreshHomeNetCCY = currentTime;
            return true;
        }
        return false;
    }/**
     * 刷新控制
     * 800毫秒
     */
    public static boolean enableRefreshHomeMe() {
        // 800 ms gate with its own timestamp.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - refreshHomeMeCCY;
        Logger.log("ClickUtil",
                "enableRefreshHomeMe  currentTime - enableRefreshHomeMe== " + deltaTime);
        if (deltaTime > 800) {
            refreshHomeMeCCY = currentTime;
            return true;
        }
        return false;
    }

    /**
     * H5open广告开关控制
     * 2500毫秒
     */
    public static boolean enableShowH5AdDialog() {
        // Threshold is 2500 ms.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - h5AdDialogTime;
        Logger.log("ClickUtil",
                "enableShowH5AdDialog  currentTime - showH5AdDialogTime==" + deltaTime);
        if (deltaTime > 2500) {
            h5AdDialogTime = currentTime;
            return true;
        }
        return false;
    }
    /**
     * 签到开关控制
     * 2.5s
     */
    public static boolean enableShowSignInDialog() {
        // Separate 2500 ms gate, independent of enableShowSignRewardDialog.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - signInDialogTime;
        Logger.log("ClickUtil",
                "enableSignInDialogDialog  currentTime - showSignInDialogTime==" + deltaTime);
        if (deltaTime > 2500) {
            signInDialogTime = currentTime;
            return true;
        }
        return false;
    }
     /**
     * 活动点击控制
     * 1S
     */
    public static boolean enableDispatchClick() {
        // 1000 ms gate.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - dispatchClickTime;
        Logger.log("ClickUtil",
                "enableDispatchClick  currentTime - showDialogTime==" + deltaTime);
        if (deltaTime > 1000) {
            dispatchClickTime = currentTime;
            return true;
        }
        return false;
    }
    /**
     * 抽奖视频控制
     * 1S
     */
    public static boolean enableShowLotteryVideo(){
        // 1000 ms gate.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - lotteryVideoTime;
        Logger.log("ClickUtil",
                "enableShowLotteryVideo  currentTime - showDialogTime==" + deltaTime);
        if (deltaTime > 1000) {
            lotteryVideoTime = currentTime;
            return true;
        }
        return false;
    }
    /**
     * 红包弹窗控制
     * 1S
     */
    public static boolean enableShowRedPackDialog(){
        // 1000 ms gate, independent of enableShowRedPackDialog1.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - redPacketDialogTime;
        Logger.log("ClickUtil",
                "enableShowRedPackDialog  currentTime - ShowRedPackDialogTime==" + deltaTime);
        if (deltaTime > 1000) {
            redPacketDialogTime = currentTime;
            return true;
        }
        return false;
    }/**
     * 红包弹窗控制
     * 1S
     */
    public static boolean enableShowRedPackDialog1(){
        // 1000 ms gate with its own field.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - redPacketDialogTime1;
        Logger.log("ClickUtil",
                "enableShowRedPackDialog1  currentTime - ShowRedPackDialogTime1==" + deltaTime);
        if (deltaTime > 1000) {
            redPacketDialogTime1 = currentTime;
            return true;
        }
        return false;
    }
    /**
     * 全屏视频缓存有效性检查
     */
    public static boolean isFullScreenVideoCacheValid() {
        // Returns true when less than an hour has passed since the previous call of any outcome,
        // and resets the timestamp either way. The first call sees a gap from 0 and returns false.
        // Calls at 0, 50 and 100 minutes after that return true each time, because every call
        // restarts the hour. Only a pause of at least 3 600 000 ms yields false.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - fullScreenVideoTime;
        Logger.log("FullScreenVideoPresenter",
                "isTTFullScreeVideo cache Valid time = " + deltaTime);
        // 60·60·1000 = 3 600 000, which fits in int before widening to long.
        long effectiveTime = 60 * 60 * 1000;
        if (deltaTime < effectiveTime) {
            fullScreenVideoTime = currentTime;
            Logger.log("FullScreenVideoPresenter",
                    "isTTFullScreeVideo cache Valid = true");
            return true;
        }
        // Storing the time on the false path too means a call right after an expired check reports
        // the cache as valid.
        fullScreenVideoTime = currentTime;
        Logger.log("FullScreenVideoPresenter",
                "isTTFullScreeVideo cache Valid = false");
        return false;
    }
    /**
     * 插屏广告缓存有效性检查
     */
    public static boolean isFullScreenPresenterCacheValid() {
        // Same sliding rule as isFullScreenVideoCacheValid, but the window is 30·60·1000 = 1 800
        // 000 ms.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - fullScreenPresenterTime;
        Logger.log("FullScreenPresenter",
                "isTTFullScreeVideo cache Valid time = " + deltaTime);
        long effectiveTime = 30 * 60 * 1000;
        if (deltaTime < effectiveTime) {
            fullScreenPresenterTime = currentTime;
            Logger.log("FullScreenPresenter",
                    "isTTFullScreeVideo cache Valid = true");
            return true;
        }
        fullScreenPresenterTime = currentTime;
        Logger.log("FullScreenPresenter",
                "isTTFullScreeVideo cache Valid = false");
        return false;
    }
    /**
     * 激励视频缓存有效性检查
     */
    public static boolean isRewardVideoCacheValid() {
        // Same sliding one-hour rule as isFullScreenVideoCacheValid, with its own timestamp.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - rewardVideoCacheTime;
        Logger.log("RewardVideoPresenter",
                "isTTRewardVideo cache Valid time = " + deltaTime);
        long effectiveTime = 60 * 60 * 1000;
        if (deltaTime < effectiveTime) {
            rewardVideoCacheTime = currentTime;
            Logger.log("RewardVideoPresenter",
                    "isTTRewardVideo cache Valid = true");
            return true;
        }
        rewardVideoCacheTime = currentTime;
        Logger.log("RewardVideoPresenter",
                "isTTRewardVideo cache Valid = false");
        return false;
    }
     /**
     * 原生广告优化
     * 5S
     */
    public static boolean enableBestAdVideo(){
        // Threshold is 5000 ms.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - bestAdVideoTime;
        Logger.log("ClickUtil",
                "enableBestAdVideo  currentTime - showDialogTime==" + deltaTime);
        if (deltaTime > 5000) {
            bestAdVideoTime = currentTime;
            return true;
        }
        return false;
    }
    /**
     * TabConfig 请求间隔时间控制
     * 10S
     */
    public static boolean canRequestTabConfig() {
        // Threshold is 10 000 ms. A call 10 000 ms after the last accepted request still returns
        // false.
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - requestTabConfigTime;
        Logger.log("ClickUtil",
                "enableClick  currentTime - requestTabConfigTime   ==  " + deltaTime);
        if (deltaTime > 10 * 1000) {
            requestTabConfigTime = currentTime;
            return true;
        }
        return false;
    }
}
