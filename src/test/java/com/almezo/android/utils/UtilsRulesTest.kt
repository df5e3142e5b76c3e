package com.almezo.android.utils

import android.app.DownloadManager
import com.almezo.android.NoyApplication
import com.domain.models.Language
import com.domain.vpn.models.Config
import com.domain.vpn.models.CountryModel
import com.domain.vpn.models.Server
import com.domain.vpn.models.User
import com.domain.vpn.models.VpnConfig
import com.kolyom.coronacheck.utils.LANGUAGES
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

@RunWith(RobolectricTestRunner::class)
class UtilsRulesTest {
    private val helper get() = NoyApplication.component.vpnSharedPreferancesHelper

    /** Server texts follow the language the settings store, by the LANGUAGES order. */
    @Test
    fun serverTextsFollowTheStoredLanguage() {
        // Each field holds its own code, so the text returned names the language that was picked.
        val all = Language(en = "en", ar = "ar", fr = "fr", es = "es", it = "it", de = "de", fa = "fa",
            hi = "hi", he = "he", ja = "ja", ko = "ko", pt = "pt", ru = "ru", th = "th", tr = "tr", zh = "zh")
        LANGUAGES.forEach { (code, _) ->
            helper.saveField("CURRENT_LANGUAGE", code)
            assertEquals(code, StringsUtils.getString(all))
        }
        // a text missing in the stored language, or an unknown language, falls back to English
        helper.saveField("CURRENT_LANGUAGE", "ru")
        // ru is null here, so English is used.
        assertEquals("en", StringsUtils.getString(all.copy(ru = null)))
        helper.saveField("CURRENT_LANGUAGE", "xx")
        assertEquals("en", StringsUtils.getString(all))
    }

    /** First launch: the device language picks the app language, English when not offered. */
    @Test
    fun firstLaunchLanguageComesFromTheDeviceLanguage() {
        // The code is matched without regard to case. "sw" is not offered, so index 0 (English) is
        // used.
        assertEquals(LANGUAGES[1], StringsUtils.getDefaultLanguage("AR"))
        assertEquals(LANGUAGES[0], StringsUtils.getDefaultLanguage("sw"))
    }

    /** Speed-test values are shown and read back as numbers whatever the UI language. */
    @Test
    @RoboConfig(qualifiers = "ar")
    fun speedValuesStayReadableNumbersInArabic() {
        val context = RuntimeEnvironment.getApplication()
        // 3.14159 gives "3.14", 42.55 gives "42.6" and 123.6 gives "124": three significant
        // digits, with Latin digits and a point even in Arabic.
        assertEquals(listOf("3.14", "42.6", "124"),
            listOf(3.14159, 42.55, 123.6).map { StringsUtils.format(context, it) })
    }

    /** The id the side menu and the account screen show. */
    @Test
    fun shownIdIsNoyWithFourCharactersOfTheId() {
        // "Noy" followed by the id from its third character, four characters long. An id as short
        // as "ab" is shown whole.
        assertEquals("Noycdef", StringsUtils.getIdtoShow("abcdefg"))
        assertEquals("Noyab", StringsUtils.getIdtoShow("ab"))
    }

    /** The OpenVPN profile the home screen starts: remote from the server, certs from user and server. */
    @Test
    fun vpnProfileNamesTheServerAndCarriesTheCertificates() {
        // Server and user both have a cert and a key, so the checks below show which of the two
        // each block takes.
        val server = Server("CA", null, "SERVER-CRT", null, "10.1.2.3", "SERVER-KEY", "TA", true, true, true, 0.0)
        val country = CountryModel("1", "", "Germany", "", "", "de", "", "", "", "", mutableListOf(server), true)
        val vpn = VpnConfig("", "AES-256-CBC", "", "no", "tun", "1", "", "", "", "1194", "udp", "def1",
            "server", "infinite", "3", "1500", "0", "0")
        val user = User(0, "u1", "USER-CERT", "d", true, "g", "USER-KEY", null, null, true, null, null, null, null)
        val lines = StringsUtils.getVpnString(Config("c", country, "", "", listOf(country), vpn), server, user).lines()
        // Whole lines must match, so a stray space fails the check.
        for (line in listOf("remote 10.1.2.3", "port 1194", "proto udp", "dev tun", "cipher AES-256-CBC"))
            assertTrue(line, line in lines)
        val profile = lines.joinToString("\n")
        // key and cert come from the user, ca and tls-auth from the server.
        for (block in listOf("<key>\nUSER-KEY\n</key>", "<cert>\nUSER-CERT\n</cert>", "<ca>\nCA\n</ca>", "<tls-auth>\nTA\n</tls-auth>"))
            assertTrue(block, block in profile)
    }

    /** Every flag of the countries asset resolves to a drawable. */
    @Test
    fun everyCountryFlagResolvesToADrawable() {
        val app = RuntimeEnvironment.getApplication()
        // getIdentifier gives 0 for a name without a drawable. The smart-connect icon is checked
        // along with the flags.
        for (flag in Utils.getCountries().map { it.flag128 } + "ic_smart_connect.webp")
            assertNotEquals(flag, 0, app.resources.getIdentifier(flag.replace(".webp", ""), "drawable", app.packageName))
    }

    /** Each downloaded PDF is saved under its own name, as a .pdf file. */
    @Test
    fun eachPdfIsSavedUnderItsOwnName() {
        val app = RuntimeEnvironment.getApplication()
        Utils.downloadPdf(app, "https://api.example/docs/terms.pdf")
        Utils.downloadPdf(app, "https://api.example/docs/privacy.pdf")
        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Each file is named by the last path segment of its URL, so two PDFs do not overwrite
        // each other.
        assertEquals(listOf("terms.pdf", "privacy.pdf"),
            (0L until manager.requestCount).map { shadowOf(manager.getRequest(it)).destination.lastPathSegment })
    }
}
