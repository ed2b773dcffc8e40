/*
 * Holds the removed content view, its former parent, context and index so it can be put back.
 */
package com.solvator.basiclib.utils.status.core

import android.content.Context
import android.view.View
import android.view.ViewGroup

class TargetContext(val context: Context, val parentView: ViewGroup?, val oldContent: View, val childIndex: Int)
