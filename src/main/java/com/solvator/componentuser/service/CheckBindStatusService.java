/*
 * Polls the account list until the account named in the start intent has settled, then opens the
 * result dialog on the main thread and stops for that start id. Each tick fetches the accounts on
 * the io scheduler. matching reduces the list to the watched entries, or to an empty list while
 * any of them is still pending. The first non-empty result ends the chain through take(1). Each
 * poll is added to one CompositeDisposable, which onDestroy clears.
 */
package com.solvator.componentuser.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.solvator.basiclib.net.api.impl.UserBusinessImpl;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.componentuser.ui.activity.openaccount.BindSamStatusDialogActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Watches the binding of a newly submitted account ("mt4Account") or of an account whose password
 * was changed ("appId" with "isUpdate") and shows the binding result dialog once the account
 * leaves the pending state (status 3 done, -2 failed).
 */
public class CheckBindStatusService extends Service {

    /**
     * Poll period in seconds, used as the interval's period with TimeUnit.SECONDS.
     */
    private static final long POLL_SECONDS = 5;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        String mt4Account = intent.getStringExtra("mt4Account");
        String appId = intent.getStringExtra("appId");
        boolean isUpdate = intent.getBooleanExtra("isUpdate", false);
        // At least one key is needed. When both are given, matching compares by mt4Account only.
        if (TextUtils.isEmpty(mt4Account) && TextUtils.isEmpty(appId)) {
            return START_NOT_STICKY;
        }
        // The first fetch runs at once, then one every 5 seconds, at 0, 5 and 10 s. concatMap
        // waits for each fetch to end before starting the next, so slow responses queue instead of
        // overlapping. A failed fetch is turned into an empty result, so only that tick is skipped
        // and polling goes on rather than ending with an error.
        disposables.add(Observable.interval(0, POLL_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .concatMap(tick -> new UserBusinessImpl().getAccounts(false)
                        .onErrorResumeNext(Observable.empty()))
                .map(list -> matching(list, mt4Account, appId))
                .filter(list -> !list.isEmpty())
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Runs on the main thread because of observeOn. stopSelf(startId) stops the
                    // service only if no later start command has arrived since.
                    BindSamStatusDialogActivity.start(this, list, isUpdate);
                    stopSelf(startId);
                }, Throwable::printStackTrace));
        // START_NOT_STICKY means a service killed mid-poll is not recreated just to resume
        // watching.
        return START_NOT_STICKY;
    }

    /** The watched accounts, once none of them is pending any more; else an empty list. */
    private static List<AccountListModel> matching(List<AccountListModel> list, String mt4Account, String appId) {
        List<AccountListModel> found = new ArrayList<>();
        // A null list counts as no result, so polling continues.
        if (list == null) {
            return found;
        }
        for (AccountListModel model : list) {
            // The key is chosen per entry in the same way each time: mt4Account against
            // getMT4Account when it is non-empty, otherwise appId against the text of getAppId.
            // For example, appId "42" matches an app id of 42.
            boolean same = !TextUtils.isEmpty(mt4Account) ? mt4Account.equals(model.getMT4Account())
                    : appId.equals(String.valueOf(model.getAppId()));
            if (same) {
                // One still-pending match discards every match found so far and returns empty, so
                // the dialog waits until all matching entries have settled. If nothing matches at
                // all, found stays empty and polling also goes on.
                if (model.getAppStatus() != 3 && model.getAppStatus() != -2) {
                    return new ArrayList<>();
                }
                found.add(model);
            }
        }
        return found;
    }

    @Override
    public void onDestroy() {
        // Disposes any poll still running, so no dialog opens after the service is gone.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so no binder is offered.
        return null;
    }
}
