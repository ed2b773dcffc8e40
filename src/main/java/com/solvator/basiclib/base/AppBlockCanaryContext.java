package com.solvator.basiclib.base;

import android.content.Context;

import com.solvator.basiclib.manager.UserManager;
import com.github.moduth.blockcanary.BlockCanaryContext;
import com.github.moduth.blockcanary.internal.BlockInfo;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Each override below returns a fixed value except n() and i(), which derive theirs.
 */
public class AppBlockCanaryContext extends BlockCanaryContext {

    // Provide uid.
    @Override
    public String provideUid() {
        // Falls back to the literal "uid" when there is no user copy, so the result is never null.
        if (UserManager.getUserCopy() != null){
            return "" + UserManager.getUserCopy().getId();
        } else {
            return "uid";
        }
    }

    @Override
    public int provideMonitorDuration() {
        return -1;
    }

    @Override
    public String provideNetworkType() {
        return "unknown";
    }

    // Config block threshold (in millis), dispatch over this duration is regarded as a BLOCK.
    @Override
    public int provideBlockThreshold() {
        return 1000;
    }

    // Provide BlockListener to deal with block, do something.
    @Override
    public void onBlock(Context context, BlockInfo blockInfo) {

    }

    // Path to save log.
    @Override
    public String providePath() {
        return "/blockcanary/";
    }

    // Thread stack dump interval, same as the block threshold.
    @Override
    public int provideDumpInterval() {
        // Tied to g(), so changing the threshold also changes the dump interval. Both are 1000 ms
        // now.
        return provideBlockThreshold();
    }

    @Override
    public boolean zip(File[] sortedFiles, File lastestFile){
        return false;
    }

    @Override
    public String provideQualifier() {
        return "1.0";
    }

    @Override
    public void upload(File file) {
        // Every call throws UnsupportedOperationException, whatever file is passed.
        throw new UnsupportedOperationException();
    }

    // Filter stack which has been frequently reported.
    @Override
    public boolean deleteFilesInWhiteList() {
        return true;
    }

    // Filter stack which is not in your project package.
    @Override
    public boolean displayNotification() {
        return true;
    }

    // Filter false positive stack dumps.
    @Override
    public boolean filterNonConcernStack() {
        return false;
    }

    // White packages that are not filtered.
    @Override
    public List<String> provideWhiteList() {
        // A new list is built on each call, holding only "org.chromium".
        List<String> whiteList = new LinkedList<>();
        whiteList.add("org.chromium");
        return whiteList;
    }

    // Black packages that are not shown even if they are in the filter list.
    @Override
    public List<String> concernPackages() {
        // Returns null, not an empty list.
        return null;
    }
}
