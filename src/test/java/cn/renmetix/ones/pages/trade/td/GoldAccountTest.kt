/*
 * Drives the gold (T+D) account screens under Robolectric: the delivery direction history reached
 * from home, the trade password change, and fingerprint login. Screens are reached through TdHost
 * and AppHost helpers, and TdHost.clear runs after each test. To let the app's fingerprint code
 * run on the JVM, DeviceKeyStore is registered as a security provider named "AndroidKeyStore" that
 * keeps keys in a static map. touchSensor then completes Robolectric's current biometric prompt
 * with a cipher from that store. The provider and its keys are removed again in a finally block.
 */
package cn.renmetix.ones.pages.trade.td

import android.hardware.biometrics.BiometricManager
import android.security.keystore.KeyGenParameterSpec
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.tool.biometric.CryptographyManager
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import android.widget.TextView
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.tool.biometric.BiometricCache
import cn.renmetix.ones.pages.mine.MineHost
import cn.renmetix.ones.pages.trade.td.ui.DeferredDirectionActivity
import cn.renmetix.ones.pages.trade.td.ui.account.FingerOpenActivity
import cn.renmetix.ones.pages.trade.td.ui.account.GoldAccountInfoActivity
import cn.renmetix.ones.pages.trade.td.ui.account.ModifyPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/** The delivery direction (from home), the trade password and the fingerprint login, from the gold account info. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class GoldAccountTest {

    /**
     * Clears TdHost's state after each test.
     */
    @After
    fun clear() = TdHost.clear()

    /**
     * From MainActivity: the account tab, then the trade account row, giving the built account
     * info screen.
     */
    private fun accountInfo(main: android.app.Activity): GoldAccountInfoActivity {
        AppHost.click(main.window.decorView, main.getString(R.string.homepage_account))
        TdHost.tap(main, R.id.ll_trade_account)
        return AppHost.next(main, GoldAccountInfoActivity::class.java)!!.get()
    }

    @Test
    fun theDeliveryDirectionHistoryOpensFromHome() {
        val main = TdHost.loggedIn("G2401")
        AppHost.click(main.window.decorView, main.getString(R.string.homepage_firstpage))
        AppHost.idle(1500)
        TdHost.tap(main, R.id.ll_deferred_direction_more)
        val history = AppHost.next(main, DeferredDirectionActivity::class.java)!!.get()
        // Waits until some text has the form of four digits, two digits and two digits joined by
        // slashes, which is taken as a row having loaded.
        AppHost.waitFor("rows", history.window.decorView) { TdHost.texts(history).any { it.matches(Regex("\\d{4}/\\d{2}/\\d{2}")) } }
        // Each row's direction is one of the three labels.
        assertTrue(TdHost.texts(history).any { it in listOf("多付空", "空付多", "无") })
    }

    @Test
    fun theTradePasswordIsChangedAndTheNewOneLogsIn() {
        val main = TdHost.loggedIn("G2402")
        val info = accountInfo(main)
        TdHost.tap(info, R.id.ll_modify_login_pwd)
        val modify = AppHost.next(info, ModifyPasswordActivity::class.java)!!.get()
        // "pw" is the current password, as the fingerprint test also uses it.
        modify.findViewById<TextView>(R.id.et_old_password).text = "pw"
        modify.findViewById<TextView>(R.id.et_new_password).text = "newpw1"
        // The confirmation differs from the new password first, so the mismatch toast is checked
        // before the change is made.
        modify.findViewById<TextView>(R.id.et_confirm_new_password).text = "newpw2"
        AppHost.click(modify.window.decorView, "确定")
        assertEquals(modify.getString(R.string.new_trade_pwd_and_confirm_pwd_error_hint), TdHost.toast())
        modify.findViewById<TextView>(R.id.et_confirm_new_password).text = "newpw1"
        AppHost.click(modify.window.decorView, "确定")
        AppHost.idle(1000)
        assertTrue(TdHost.dialogTexts().contains(modify.getString(R.string.modify_pwd_success)))
        // A direct login with the new password must return code 200, showing the server took the
        // change.
        assertEquals(200, MineHost.call("open/gold/v1/login", com.alibaba.fastjson.JSONObject()
            .fluentPut("userID", "G2402").fluentPut("password", "newpw1")).getIntValue("code"))
    }

    /** The device's key store, which the JVM lacks: the "AndroidKeyStore" keys, kept in memory. */
    class DeviceKeyStore : Provider("AndroidKeyStore", "1.0", "the device's key store") {
        /**
         * Registered by class name, so JCA builds Store and Generator by reflection through their
         * no-argument constructors.
         */
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }

        /**
         * Holds only secret keys, in the shared companion map, so a key made by Generator is
         * visible to every Store.
         */
        class Store : KeyStoreSpi() {
            /**
             * The password is ignored, and an unknown alias gives null.
             */
            override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
            override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
            override fun engineGetCertificate(alias: String?): Certificate? = null
            override fun engineGetCreationDate(alias: String?): Date? = null
            /**
             * Any key that is not a SecretKey fails the cast with ClassCastException.
             */
            override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
                keys[alias] = key as SecretKey
            }
            /**
             * Byte-encoded and certificate entries are not supported and throw KeyStoreException.
             */
            override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw KeyStoreException()
            override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw KeyStoreException()
            override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
            /**
             * Enumerates a copy of the aliases, so a delete during the walk does not touch it.
             */
            override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
            override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
            override fun engineSize() = keys.size
            override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
            override fun engineIsCertificateEntry(alias: String?) = false
            override fun engineGetCertificateAlias(cert: Certificate?): String? = null
            /**
             * Storing and loading do nothing, since the keys live only in memory.
             */
            override fun engineStore(stream: OutputStream?, password: CharArray?) {}
            override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        }

        class Generator : KeyGeneratorSpi() {
            private var alias = ""
            override fun engineInit(random: SecureRandom?) {}
            /**
             * Only a KeyGenParameterSpec is accepted; it supplies the alias the next key is stored
             * under. Any other spec fails the cast.
             */
            override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
                alias = (params as KeyGenParameterSpec).keystoreAlias
            }
            override fun engineInit(keysize: Int, random: SecureRandom?) {}
            /**
             * Makes a 32-byte random AES key, stores it under the alias from engineInit and
             * returns it.
             */
            override fun engineGenerateKey(): SecretKey =
                SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
        }

        companion object {
            /**
             * Shared by every Store and Generator and kept across tests until the finally block
             * clears it.
             */
            val keys = HashMap<String, SecretKey>()
        }
    }

    /** The finger on the sensor: the prompt shown last succeeds, with the cipher the key store gives now. */
    private fun touchSensor() {
        // Robolectric keeps the session of the prompt shown last in this static field; its
        // callback is the app's.
        val session = ReflectionHelpers.getStaticField<Any>(ShadowBiometricPrompt::class.java, "currentAuthenticateSession")
        val callback = ReflectionHelpers.getField<android.hardware.biometrics.BiometricPrompt.AuthenticationCallback>(session, "callback")
        // The cipher comes from CryptographyManager, so it uses the key DeviceKeyStore holds at
        // this moment.
        val crypto = android.hardware.biometrics.BiometricPrompt.CryptoObject(CryptographyManager.getCipher(100))
        // AuthenticationResult has no public constructor, so it is built by reflection.
        callback.onAuthenticationSucceeded(ReflectionHelpers.callConstructor(
            android.hardware.biometrics.BiometricPrompt.AuthenticationResult::class.java,
            ClassParameter.from(android.hardware.biometrics.BiometricPrompt.CryptoObject::class.java, crypto),
            ClassParameter.from(Int::class.javaPrimitiveType, 2)))
        // Lets the app's work after the success run.
        AppHost.idle(1000)
    }

    @Test
    fun fingerprintLoginIsBoundAndThenLogsIn() {
        // The provider has to be in place before the app first asks for the "AndroidKeyStore"
        // store or AES generator.
        Security.addProvider(DeviceKeyStore())
        try {
            // Makes the biometric manager report that the device can authenticate, so the app
            // offers fingerprint login.
            Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
                .setCanAuthenticate(true)
            val main = TdHost.loggedIn("G2403")
            val info = accountInfo(main)
            // Turning the switch on opens the fingerprint setup screen.
            TdHost.tap(info, R.id.switch_fingerprint_login)
            val finger = AppHost.next(info, FingerOpenActivity::class.java)!!.get()
            // The setup screen shows the gold account being bound.
            assertEquals("G2403", finger.findViewById<TextView>(R.id.tv_finger_account).text.toString())
            finger.findViewById<TextView>(R.id.et_pwd).text = "pw"
            AppHost.click(finger.window.decorView, "确定")
            AppHost.idle(1000)
            // The prompt appears only after the password is confirmed, so touchSensor needs the
            // idle before it.
            touchSensor()
            assertTrue(BiometricCache.getTradeBindFingerprintStatus())
            assertEquals("指纹设置成功", TdHost.toast())
            // A successful bind sets the cached flag, shows a toast and closes the setup screen.
            assertTrue(finger.isFinishing)

            // Logged out of the gold account, the trade tab logs in again with the finger.
            TdHost.tap(info, R.id.tv_logout)
            TdHost.dialogClick("退出")
            AppHost.click(main.window.decorView, main.getString(R.string.homepage_trade))
            // Switches the trade tab to its fingerprint login, which shows the bound account.
            TdHost.tap(main, R.id.tv_finger_login)
            assertEquals("G2403", main.findViewById<TextView>(R.id.tv_account).text.toString())
            // Starts a new prompt, which the second touchSensor completes.
            TdHost.tap(main, R.id.btn_finger_login)
            touchSensor()
            AppHost.idle(1500)
            assertTrue(GoldAccountManager.isLogin())
        } finally {
            // Runs even when an assertion fails, so later tests do not find this provider or its
            // keys.
            Security.removeProvider("AndroidKeyStore")
            DeviceKeyStore.keys.clear()
        }
    }
}
