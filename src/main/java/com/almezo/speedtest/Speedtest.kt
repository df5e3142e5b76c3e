/*
 * Runs a speed test against one selected test point, taken from points read from a JSON list or
 * added directly. start spawns a thread that reads IP info, times the pings, then streams
 * downloads and uploads, each timed by a Meter. Every handler callback goes through report, which
 * holds the shared lock and throws once the test is aborted. abort sets that flag under the same
 * lock and disconnects the connection that open recorded. Any other failure becomes a single
 * onCriticalFailure call while running is still set.
 */
package com.almezo.speedtest

import com.almezo.android.BuildConfig
import com.almezo.speedtest.config.SpeedtestConfig
import com.almezo.speedtest.config.TelemetryConfig
import com.almezo.speedtest.serverSelector.TestPoint
import org.json.JSONArray
import org.json.JSONObject
import java.io.InterruptedIOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random
import kotlin.math.abs

/**
 * Measures ping and jitter (ms), then download and upload (Mbit/s) against the selected test point
 * on one background thread, reporting from that thread. abort() ends a running test with the
 * handler's onEnd(), after which the handler hears nothing more from the run.
 */
class Speedtest {
    private var config = SpeedtestConfig(JSONObject())
    private var telemetryConfig = TelemetryConfig(JSONObject())
    private val testPoints = ArrayList<TestPoint>()
    private var selectedServer: TestPoint? = null
    /**
     * Guards running and serialises each handler callback with abort, so onEnd from abort never
     * interleaves with a report.
     */
    private val lock = Any()
    // the handler of the test that is running, null once it has ended
    private var running: SpeedtestHandler? = null
    @Volatile
    private var aborted = false
    @Volatile
    private var connection: HttpURLConnection? = null

    fun setSpeedtestConfig(config: SpeedtestConfig) {
        this.config = config
    }

    fun setTelemetryConfig(config: TelemetryConfig) {
        telemetryConfig = config
    }

    /**
     * Adds the test points of the JSON array at url; false when it can't be read.
     */
    fun loadServerList(url: String): Boolean = try {
        val list = JSONArray(read(URL(baseUrl(), url)))
        // Every point is parsed before any is added, so one bad entry adds none and the method
        // returns false.
        addTestPoints(Array(list.length()) { TestPoint(list.getJSONObject(it)) })
        true
    } catch (e: Exception) {
        false
    }

    fun addTestPoints(points: Array<TestPoint>) {
        testPoints.addAll(points)
    }

    fun getTestPoints(): Array<TestPoint> = testPoints.toTypedArray()

    fun setSelectedServer(point: TestPoint) {
        selectedServer = point
    }

    fun start(handler: SpeedtestHandler) {
        // Set before the thread starts, so an abort right after start still reaches onEnd.
        running = handler
        Thread {
            try {
                // With no selected server, this throws inside the thread and is reported through
                // onCriticalFailure.
                val point = selectedServer!!
                // A relative server is resolved against the API base URL
                val server = URL(baseUrl(), point.server)
                val ip = read(URL(server, point.getIpURL))
                report { handler.onIPInfoUpdate(ip) }

                // Ping is the fastest answer, jitter the mean change between consecutive answers
                var ping = 0.0
                var jitter = 0.0
                var last = 0.0
                for (i in 1..config.pingCount) {
                    val started = System.nanoTime()
                    read(URL(server, point.pingURL))
                    val ms = (System.nanoTime() - started) / 1e6
                    if (i == 1) ping = ms else {
                        ping = minOf(ping, ms)
                        // Jitter is a running mean of the gaps between answers. For example,
                        // answers of 20, 30 and 25 ms give a ping of 20 and a jitter of (10 + 5) /
                        // 2 = 7.5.
                        jitter += (abs(ms - last) - jitter) / (i - 1)
                    }
                    last = ms
                    report { handler.onPingJitterUpdate(ping, jitter, i.toDouble() / config.pingCount) }
                }

                // ckSize joins an existing query with & and otherwise starts one with ?, so dl?r=1
                // becomes dl?r=1&ckSize=8.
                val dlUrl = URL(server, point.dlURL + (if ('?' in point.dlURL) "&" else "?") + "ckSize=" + config.dlCkSize)
                val download = Meter(config.timeDlMax) { speed, progress -> handler.onDownloadUpdate(speed, progress) }
                val buffer = ByteArray(CHUNK)
                // A response that ends before the time limit is followed by another request; done
                // is checked after every read.
                while (!download.done) {
                    val c = open(dlUrl)
                    try {
                        val input = c.inputStream
                        while (!download.done) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            download.add(n)
                        }
                    } finally {
                        c.disconnect()
                    }
                }
                report { handler.onDownloadUpdate(download.speed, 1.0) }

                // One random blob of ul_ckSize KiB, 512 by default, is sent whole on each request
                // as 8 writes of 64 KiB.
                val blob = ByteArray(config.ulCkSize * 1024).also { Random().nextBytes(it) }
                val upload = Meter(config.timeUlMax) { speed, progress -> handler.onUploadUpdate(speed, progress) }
                // The limit is checked only between requests, so each request sends the full blob
                // before the stage can end.
                while (!upload.done) {
                    val c = open(URL(server, point.ulURL))
                    c.doOutput = true
                    c.setFixedLengthStreamingMode(blob.size)
                    c.outputStream.use { out ->
                        for (off in blob.indices step CHUNK) {
                            val n = minOf(CHUNK, blob.size - off)
                            out.write(blob, off, n)
                            upload.add(n)
                        }
                    }
                    c.inputStream.use { it.readBytes() }
                }
                report { handler.onUploadUpdate(upload.speed, 1.0) }
                // Clearing running inside the lock means a later abort won't call onEnd a second
                // time.
                report { running = null; handler.onEnd() }
            } catch (e: Exception) {
                // After an abort, running is null, so the InterruptedIOException from report or
                // open ends the thread with no failure callback; an exception thrown by the
                // handler is swallowed.
                synchronized(lock) {
                    if (running != null) try {
                        running = null
                        handler.onCriticalFailure(e.toString())
                    } catch (ignored: Exception) {
                    }
                }
            }
        }.start()
    }

    fun abort() {
        synchronized(lock) {
            aborted = true
            // Only a test that is still running hears onEnd. aborted stays set, so the thread
            // stops at its next report or open.
            running?.let { running = null; it.onEnd() }
        }
        connection?.disconnect()
    }

    // Calls the handler unless the run was aborted; an aborted run ends at its next report
    private fun report(callback: () -> Unit) = synchronized(lock) {
        if (aborted) throw InterruptedIOException("aborted")
        callback()
    }

    private fun open(url: URL): HttpURLConnection {
        val c = url.openConnection() as HttpURLConnection
        c.useCaches = false
        c.connectTimeout = TIMEOUT
        c.readTimeout = TIMEOUT
        // The connection is stored before the aborted check, so either abort disconnects this
        // connection or this thread sees the flag.
        connection = c
        if (aborted) throw InterruptedIOException("aborted")
        return c
    }

    private fun read(url: URL) = open(url).inputStream.bufferedReader().use { it.readText() }

    private fun baseUrl() = URL(System.getProperty("noy.api.url", BuildConfig.BASE_URL))

    /**
     * Counts the bytes of one stage against its time limit and reports the speed so far every
     * REPORT_INTERVAL.
     */
    private inner class Meter(private val seconds: Double, private val update: (Double, Double) -> Unit) {
        private val started = System.nanoTime()
        private var reported = started
        private var bytes = 0L
        private val elapsed get() = (System.nanoTime() - started) / 1e9
        val done get() = elapsed >= seconds
        // Converts to Mbit/s: 5,000,000 bytes in 2 s give 40,000,000 bits / 2 / 1e6 = 20.
        val speed get() = bytes * 8 / elapsed / 1e6

        fun add(count: Int) {
            bytes += count
            val now = System.nanoTime()
            // Reports at most once per interval. Progress is elapsed time over the limit, capped
            // at 1.
            if (now - reported >= REPORT_INTERVAL) {
                reported = now
                val progress = minOf(elapsed / seconds, 1.0)
                report { update(speed, progress) }
            }
        }
    }

    abstract class SpeedtestHandler {
        abstract fun onTestIDReceived(id: String, shareURL: String)
        abstract fun onIPInfoUpdate(ipInfo: String)
        abstract fun onPingJitterUpdate(ping: Double, jitter: Double, progress: Double)
        abstract fun onDownloadUpdate(dl: Double, progress: Double)
        abstract fun onUploadUpdate(ul: Double, progress: Double)
        abstract fun onEnd()
        abstract fun onCriticalFailure(err: String?)
    }

    companion object {
        /**
         * 64 KiB, used as both the read buffer size and the upload write size.
         */
        private const val CHUNK = 64 * 1024
        /**
         * 200 ms, in nanoseconds.
         */
        private const val REPORT_INTERVAL = 200_000_000L
        /**
         * 10 s, in milliseconds, used for both the connect and read timeouts.
         */
        private const val TIMEOUT = 10_000
    }
}
