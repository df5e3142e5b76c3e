package com.almezo.android

import com.domain.vpn.models.Token
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesRulesTest {

    /** Every API call takes its token from here; without a full session the call errors. */
    @Test
    fun sessionTokenIsReadOnlyWhenBothPartsAreStored() {
        val provider = NoyApplication.component.sharedPreferanceProvider
        val helper = NoyApplication.component.vpnSharedPreferancesHelper

        // registration stores through the other helper, in the same file
        helper.saveField("SESSION_TOKEN", "Bearer t1")
        // With only the session token stored, there is no value and exactly one error.
        val missing = provider.readSessionToken().test()
        missing.assertNoValues()
        assertTrue(missing.errorCount() == 1)

        helper.saveField("REFRESH_TOKEN", "r1")
        // With both parts stored, the token holds the session token and the refresh token
        // together.
        provider.readSessionToken().test().assertValue(Token("Bearer t1", "r1"))
    }
}
