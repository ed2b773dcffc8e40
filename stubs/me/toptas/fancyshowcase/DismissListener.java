// Stand-in for FancyShowCaseView's DismissListener as imported from the root package (library not served); the same
// callbacks as listener.DismissListener, so the builder takes either.
package me.toptas.fancyshowcase;

public interface DismissListener extends me.toptas.fancyshowcase.listener.DismissListener {
}
