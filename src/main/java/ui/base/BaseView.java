package ui.base;

public abstract interface BaseView {

    void showError(Throwable throwable);

    void showLoading(boolean loading);
}
