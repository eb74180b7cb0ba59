/*
 * Checks that BillingModule reports premium only for a purchase whose signature verifies with the
 * public key it was given. Each test instance makes a fresh RSA key pair to serve as the app's
 * key, and purchase() signs a purchase JSON with SHA1withRSA, so the store can be filled with
 * purchases signed by either key. connectAndReadPremium connects, idles the main looper, waits up
 * to five seconds for onInit and returns its flag.
 */
package com.garlano.coreprovider.billing

import android.app.Application
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingModuleTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
    /**
     * The Base64 of the X.509-encoded public key, which is the form getComponent receives it in.
     */
    private val publicKey = Base64.getEncoder().encodeToString(keys.public.encoded)

    /**
     * Empties the owned purchases after each test so that one test's store does not reach the
     * next.
     */
    @After
    fun clearStore() = BillingClient.setOwnedPurchases(emptyList())

    private fun connectAndReadPremium(): Boolean {
        val latch = CountDownLatch(1)
        var purchased: Boolean? = null
        val module = BillingModule.getComponent(app, listOf("pro_upgrade"), publicKey)
        module.connect(object : BillingModule.InitListener {
            override fun onInit(appWasPurchased: Boolean) {
                purchased = appWasPurchased
                latch.countDown()
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertTrue(module.isInitialized())
        return purchased!!
    }

    private fun purchase(signedBy: java.security.PrivateKey): Purchase {
        val json = """{"productId":"pro_upgrade","purchaseState":0,"purchaseToken":"t1","acknowledged":true}"""
        val signature = Signature.getInstance("SHA1withRSA").run {
            initSign(signedBy)
            update(json.toByteArray())
            Base64.getEncoder().encodeToString(sign())
        }
        return Purchase(json, signature)
    }

    @Test
    fun premiumIsUnpaidWithTheStandInStore() {
        // With no owned purchases there is nothing to verify, so onInit reports false.
        assertEquals(false, connectAndReadPremium())
    }

    @Test
    fun onlyAPurchaseSignedWithTheAppKeyUnlocksPremium() {
        // A purchase signed by an unrelated key must fail verification, so premium stays false
        // even though the product id matches.
        val otherKey = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair().private
        BillingClient.setOwnedPurchases(listOf(purchase(otherKey)))
        assertEquals(false, connectAndReadPremium())

        BillingClient.setOwnedPurchases(listOf(purchase(keys.private)))
        assertEquals(true, connectAndReadPremium())
    }
}
