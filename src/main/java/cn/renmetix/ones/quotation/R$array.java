/*
 * Maps ten array names to the consecutive integer ids 0x7f030000 through 0x7f030009, with
 * capitalised names such as Day placed and numbered before lowercase ones such as
 * assume_strong_biometrics_models.
 */
package cn.renmetix.ones.quotation;

public final class R$array {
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

  private R$array() {
  }
}
