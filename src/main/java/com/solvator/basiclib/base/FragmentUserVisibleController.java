/*
 * Works out when a fragment is really visible from two signals, being resumed and having its
 * user-visible hint set, and reports each change through UserVisibleCallback. The fragment
 * forwards its activityCreated, resume, pause and setUserVisibleHint calls here. A child that is
 * told to show while its parent is hidden sets waitingShowToUser and clears its own hint through
 * callSuperSetUserVisibleHint. The parent's showWaitingChildren later sets that hint back.
 */
package com.solvator.basiclib.base;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Tells a fragment when it becomes visible to the user: resumed with its user-visible hint set,
 * inside a parent that is visible too. A child whose parent is not yet visible waits and is shown
 * together with its parent.
 */
public class FragmentUserVisibleController {

    /**
     * The fragment side of the controller.
     */
    public interface UserVisibleCallback {
        void onVisibleToUserChanged(boolean visibleToUser, boolean isFirstVisible);

        void callSuperSetUserVisibleHint(boolean isVisibleToUser);

        boolean isVisibleToUser();

        boolean isWaitingShowToUser();

        void setWaitingShowToUser(boolean waitingShowToUser);
    }

    private final Fragment fragment;
    private final UserVisibleCallback callback;
    private boolean waitingShowToUser;
    /**
     * Cleared by the first notifyVisible call, so isFirstVisible is true once per controller.
     */
    private boolean firstVisible = true;

    public FragmentUserVisibleController(Fragment fragment, UserVisibleCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    public void activityCreated() {
        if (fragment.getUserVisibleHint()) {
            Fragment parent = fragment.getParentFragment();
            if (parent instanceof UserVisibleCallback && !((UserVisibleCallback) parent).isVisibleToUser()) {
                // Shown later, when the parent becomes visible.
                waitingShowToUser = true;
                // Clearing the hint keeps isVisibleToUser false, so resume sends no visible notice
                // until the parent releases this child.
                callback.callSuperSetUserVisibleHint(false);
            }
        }
    }

    public void resume() {
        if (fragment.getUserVisibleHint()) {
            notifyVisible(true);
            showWaitingChildren(true);
        }
    }

    public void pause() {
        if (fragment.getUserVisibleHint()) {
            // Only a fragment whose hint is set got a visible notice on resume, so only it gets
            // the hidden notice here.
            callback.onVisibleToUserChanged(false, false);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        Fragment parent = fragment.getParentFragment();
        // Checked before the resumed test, so a child asking to show under a hidden parent is
        // parked and nothing is reported.
        if (isVisibleToUser && parent instanceof UserVisibleCallback
                && !((UserVisibleCallback) parent).isVisibleToUser()) {
            waitingShowToUser = true;
            callback.callSuperSetUserVisibleHint(false);
            return;
        }
        // Before the fragment is resumed no notice is sent; resume sends it later if the hint is
        // still set.
        if (fragment.isResumed()) {
            if (isVisibleToUser) {
                notifyVisible(true);
            } else {
                callback.onVisibleToUserChanged(false, false);
            }
        }
        // Runs even when this fragment is not resumed, so clearing the hint hides visible children
        // and setting it releases waiting ones.
        showWaitingChildren(isVisibleToUser);
    }

    public boolean isVisibleToUser() {
        return fragment.isResumed() && fragment.getUserVisibleHint();
    }

    public boolean isWaitingShowToUser() {
        return waitingShowToUser;
    }

    public void setWaitingShowToUser(boolean waitingShowToUser) {
        this.waitingShowToUser = waitingShowToUser;
    }

    private void notifyVisible(boolean visible) {
        boolean first = firstVisible;
        firstVisible = false;
        callback.onVisibleToUserChanged(visible, first);
    }

    /**
     * Children that waited for this fragment are shown (or hidden) with it.
     */
    private void showWaitingChildren(boolean visible) {
        if (!fragment.isAdded()) {
            return;
        }
        List<Fragment> children = fragment.getChildFragmentManager().getFragments();
        for (Fragment child : children) {
            // Waiting children are released only when showing. When hiding, children that still
            // had the hint are marked waiting and lose it, so a later show brings back exactly
            // those children.
            if (child instanceof UserVisibleCallback && ((UserVisibleCallback) child).isWaitingShowToUser()) {
                if (visible) {
                    ((UserVisibleCallback) child).setWaitingShowToUser(false);
                    child.setUserVisibleHint(true);
                }
            } else if (!visible && child instanceof UserVisibleCallback && child.getUserVisibleHint()) {
                ((UserVisibleCallback) child).setWaitingShowToUser(true);
                child.setUserVisibleHint(false);
            }
        }
    }
}
