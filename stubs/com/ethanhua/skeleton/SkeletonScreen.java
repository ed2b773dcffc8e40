// Stand-in for com.ethanhua.skeleton.SkeletonScreen (Skeleton, not served): a placeholder that can be shown and hidden.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
