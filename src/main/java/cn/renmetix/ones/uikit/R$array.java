/*
 * Holds the IDs of this module's array resources: high half 0x7f03, low half 0x0000 to 0x0009 in
 * name order.
 */
package cn.renmetix.ones.uikit;

public final class R$array {
  /**
   * Capital letters sort before lowercase by character code, so Day (0x7f030000) comes before
   * assume_strong_biometrics_models (0x7f030004).
   */
  public static int Day = 0x7f030000;

  public static int Minute = 0x7f030001;

  public static int WheelArrayDefault = 0x7f030002;

  public static int WheelArrayWeek = 0x7f030003;

  public static int assume_strong_biometrics_models = 0x7f030004;

  public static int crypto_fingerprint_fallback_prefixes = 0x7f030005;

  public static int crypto_fingerprint_fallback_vendors = 0x7f030006;

  public static int delay_showing_prompt_models = 0x7f030007;

  public static int hide_fingerprint_instantly_prefixes = 0x7f030008;

  public static int keyguard_biometric_and_credential_exclude_vendors = 0x7f030009;

  private R$array() {}
}
