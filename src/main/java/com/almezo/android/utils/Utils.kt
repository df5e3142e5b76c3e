/*
 * Formats timestamps, downloads files, loads the country list from a bundled JSON asset, measures
 * ping latency and reads the device locale. Every method is stateless; the only coupling is
 * getCountries, which parses whatever text loadJSONFromAsset returns. The date and time helpers
 * take seconds, not milliseconds, and use the default time zone and locale.
 */
package com.almezo.android.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.webkit.URLUtil
import com.domain.vpn.models.CountryModel
import com.domain.vpn.models.Server
import com.almezo.android.NoyApplication
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException

object Utils {
  fun getStringDatefromLong(date: Long): String {
    // The input is in seconds since the epoch, so it is multiplied by 1000 to get the milliseconds
    // that Date expects.
    val formatter = SimpleDateFormat("dd/MM/yy")
    return formatter.format(Date(date * 1000L))
  }

  fun getStringtimefromLong(date: Long): String {
    val formatter = SimpleDateFormat("HH:mm")
    // The colon is swapped for "h", so a time of 14:05 becomes "14h05".
    return formatter.format(Date(date * 1000L)).replace(":", "h")
  }

  fun getTimeDifferance(time: Long): Int {
    // Integer division truncates, so 119 seconds gives 1 minute and 59 seconds gives 0.
    val minutes = (time / 60).toInt()
    return minutes
  }

  fun getDoubleDigitsMonth(month: Int): String {
    // Pads single digits, so 7 becomes "07" while 12 stays "12".
    return if (month < 10) "0$month" else "$month"
  }

  fun downloadPdf(context: Context, url: String) {
    val uri: Uri = Uri.parse(url)
    val request = DownloadManager.Request(uri)
    // The file name is guessed from the URL with a PDF MIME type as the fallback, and the file is
    // saved to the public Downloads folder.
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, null, "application/pdf"))
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    val manager: DownloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE)
            as DownloadManager
    // The download ID returned by enqueue is discarded, so this download cannot be tracked or
    // cancelled from here later.
    manager.enqueue(request)
  }

  //Returns List Of Countries
  fun getCountries(): List<CountryModel> {
    // If a JSONException occurs partway through, the countries already added are still returned.
    val countryList: ArrayList<CountryModel> = arrayListOf()
    try {
      val countriesJson = JSONArray(loadJSONFromAsset())
      for (i in 0 until countriesJson.length()) {
        val country = countriesJson.getJSONObject(i)
        val id = country.getString("id")
        val name_ar = country.getString("name_ar")
        val name_en = country.getString("name_en")
        val flag32 = country.getString("flag32")
        val flag128 = country.getString("flag128")
        val codeISO2l = country.getString("codeISO2l")
        val codeISO3l = country.getString("codeISO3l")
        val codeISD = country.getString("codeISD")
        val latitude = country.getString("latitude")
        val longitude = country.getString("longitude")
        // Each country starts with an empty server list and is marked not selected.
        val servers: ArrayList<Server> = arrayListOf()
        countryList.add(
          CountryModel(
            id = id,
            nameAR = name_ar,
            nameEN = name_en,
            flag32 = flag32,
            flag128 = flag128,
            codeISO2l = codeISO2l,
            codeISO3l = codeISO3l,
            codeISD = codeISD,
            latitude = latitude,
            longitude = longitude,
            servers = servers,
            selected = false
          )
        )
      }
    } catch (e: JSONException) {
      e.printStackTrace()
    }
    return countryList
  }

  //Loads countries from json file as string
  fun loadJSONFromAsset(): String? {
    var json: String? = null
    try {
      val isStream: InputStream =
        NoyApplication.component.context.assets.open("countries-flags.json")
      // The whole asset is read into a buffer sized by available().
      val size: Int = isStream.available()
      val buffer = ByteArray(size)
      isStream.read(buffer)
      isStream.close()
      json = String(buffer)
    } catch (ex: IOException) {
      ex.printStackTrace()
      // On an IOException the caller gets null rather than text.
      return null
    }
    return json
  }

  fun getLatency(ipAddress: String): Double {
    var pingTime = 0.0
    try {
      // Sends a single ping packet, and the call blocks until the ping process finishes its
      // output.
      val cmd = arrayOf("/system/bin/ping", "-c", "1", ipAddress)
      val process = Runtime.getRuntime().exec(cmd)
      val inputStream = process.inputStream
      val inputStreamReader = InputStreamReader(inputStream)
      val bufferedReader = BufferedReader(inputStreamReader)

      // read the output from the command
      var timeLine = ""
      // toList forces the lazy map to run over every line; if several lines contain "avg", the
      // last one wins.
      bufferedReader.useLines { lines -> lines.map { line -> if (line.isNotEmpty() && line.contains("avg")) timeLine = line }.toList() }
      //Parsing the latency from the line
      timeLine = timeLine.substring(timeLine.indexOf("="))
      timeLine = timeLine.trim()
      timeLine = timeLine.substring(timeLine.indexOf('/') + 1).trim()
      timeLine = timeLine.substring(0, timeLine.indexOf('/'))
      pingTime = timeLine.toDouble()
    } catch (e: Exception) {
      Log.v("Ping", "getLatency: EXCEPTION")
      e.printStackTrace()
    }
    return pingTime
  }

  fun getLocal(context: Context?): Locale? {
    // From API 24 the first locale in the list is used; older versions read the single deprecated
    // field. A null context gives null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      context?.resources?.configuration?.locales?.get(0)
    } else {
      @Suppress("DEPRECATION")
      context?.resources?.configuration?.locale
    }
  }

  fun formatDateString(input: String): String {
    // Keeps the first ten characters and swaps dashes, so "yyyy-MM-dd..." becomes "yyyy/MM/dd".
    // Input shorter than ten characters throws.
    return input.substring(0, 10).replace("-", "/")
  }
}
