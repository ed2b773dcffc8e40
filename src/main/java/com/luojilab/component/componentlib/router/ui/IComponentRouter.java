/*
 * Declares one check: whether an implementing router accepts a given Uri.
 */
package com.luojilab.component.componentlib.router.ui;

import android.net.Uri;

public interface IComponentRouter {
    boolean verifyUri(Uri uri);
}
