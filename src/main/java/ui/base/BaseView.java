/*
 * Callbacks a presenter-driven view must handle: errors and loading state.
 */
package ui.base;

public interface BaseView {

    void showError(Throwable throwable);

    void showLoading(boolean loading);
}
