/*
 * Lets code in the app.dorneno.vpn package name view ids through its own R$id class. Each field
 * copies the value of the same-named id, so ids compare equal whichever class is used, and no new
 * id is defined here.
 */
package app.dorneno.vpn;

/** The view ids the code names through app.dorneno.vpn.R$id, each equal to com.guardapp.vpn.R.id's. */
public final class R$id {
  /**
   * AdsFragment adds its banner AdView to the FrameLayout with this id and hides it when
   * KEY_PREMIUM is true.
   */
  public static final int adsContainer = com.guardapp.vpn.R.id.adsContainer;
  public static final int btnGetPremium = com.guardapp.vpn.R.id.btnGetPremium;
  /**
   * The back button in AuthToolbar carries this id.
   */
  public static final int btnLeft = com.guardapp.vpn.R.id.btnLeft;
  /**
   * InputView's clear or show-password icon, whose visibility updateState switches.
   */
  public static final int cbIcon = com.guardapp.vpn.R.id.cbIcon;
  /**
   * InputView reads its text from the EditText with this id.
   */
  public static final int editText = com.guardapp.vpn.R.id.editText;
  public static final int imgClose = com.guardapp.vpn.R.id.imgClose;
  public static final int labelDayFreeMonth = com.guardapp.vpn.R.id.labelDayFreeMonth;
  public static final int labelDayFreeYear = com.guardapp.vpn.R.id.labelDayFreeYear;
  public static final int lottieLogo = com.guardapp.vpn.R.id.lottieLogo;
  public static final int snackBar = com.guardapp.vpn.R.id.snackBar;
  public static final int tabLayout = com.guardapp.vpn.R.id.tabLayout;
  public static final int tvDiscount = com.guardapp.vpn.R.id.tvDiscount;
  public static final int tvMessage = com.guardapp.vpn.R.id.tvMessage;
  public static final int tvMonth = com.guardapp.vpn.R.id.tvMonth;
  public static final int tvNegative = com.guardapp.vpn.R.id.tvNegative;
  public static final int tvOther = com.guardapp.vpn.R.id.tvOther;
  public static final int tvPositive = com.guardapp.vpn.R.id.tvPositive;
  public static final int tvPremiumInfo = com.guardapp.vpn.R.id.tvPremiumInfo;
  public static final int tvState = com.guardapp.vpn.R.id.tvState;
  public static final int tvTitle = com.guardapp.vpn.R.id.tvTitle;
  public static final int tvWeekMonth = com.guardapp.vpn.R.id.tvWeekMonth;
  public static final int tvWeekYear = com.guardapp.vpn.R.id.tvWeekYear;
  public static final int tvYear = com.guardapp.vpn.R.id.tvYear;
  public static final int view01 = com.guardapp.vpn.R.id.view01;
  public static final int view12 = com.guardapp.vpn.R.id.view12;
  public static final int viewOptions = com.guardapp.vpn.R.id.viewOptions;
  public static final int viewPager = com.guardapp.vpn.R.id.viewPager;
}
