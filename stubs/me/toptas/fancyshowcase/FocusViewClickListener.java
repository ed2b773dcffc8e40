// Stand-in for FancyShowCaseView's FocusViewClickListener (library not served): told of each touch on the overlay and
// whether it falls within the focused view; returns whether the overlay keeps the touch.
package me.toptas.fancyshowcase;

import android.view.View;

public interface FocusViewClickListener {
    boolean onWithinTouch(View view, boolean withinTarget);
}
