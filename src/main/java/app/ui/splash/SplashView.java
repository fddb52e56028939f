/*
 * Splash screen view contract: BaseView plus one request to open the main screen.
 */
package app.ui.splash;

import ui.base.BaseView;

public interface SplashView extends BaseView {

   void navigateToMain();
}
