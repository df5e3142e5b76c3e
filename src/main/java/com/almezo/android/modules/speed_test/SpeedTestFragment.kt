/*
 * Runs a network speed test and shows its progress in this screen. startTest either starts a run
 * or aborts the current one, depending on isTesting. To start, it builds the library configuration
 * from asset files, loads test points, picks the first one and starts the run with a handler. The
 * handler's ping, download and upload callbacks fill the text fields, move the needle through
 * animateTo and highlight the active stage through setSelected. testStarted and testEnded bracket
 * each run by setting isTesting, the placeholders, the button label and the spinner. onDestroyView
 * aborts any run that is still going.
 */
package com.almezo.android.modules.speed_test

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.github.ybq.android.spinkit.SpinKitView
import com.almezo.android.R
import com.almezo.android.core.base.BaseFragment
import com.almezo.android.databinding.FragmentSpeedTestBinding
import com.almezo.android.utils.ColorsUtils
import com.almezo.android.utils.StringsUtils
import com.almezo.speedtest.Speedtest
import com.almezo.speedtest.config.SpeedtestConfig
import com.almezo.speedtest.config.TelemetryConfig
import com.almezo.speedtest.serverSelector.TestPoint
import java.util.concurrent.ThreadLocalRandom
import org.json.JSONArray
import org.json.JSONObject

class SpeedTestFragment : BaseFragment<FragmentSpeedTestBinding, SpeedTestViewModel>() {
    /**
     * Only testStarted sets this to true and only testEnded sets it to false, so a run counts as
     * active until the handler reports its end or a critical failure.
     */
    var isTesting = false
    /**
     * Holds the current run. Each start replaces it with a new instance after aborting the
     * previous one.
     */
    var speedtest: Speedtest? = null
    val MAX_ANGLE = 200.00f
    val MIN_ANGLE = 100.00f
    val ANGLE_STEP = 10.00f

    var mAngle: Float = 0.00f

    override fun setBindingView(): Int = R.layout.fragment_speed_test

    /**
     * The view model is scoped to this fragment, so it lasts as long as the fragment and not the
     * activity.
     */
    override fun setViewModel(): SpeedTestViewModel {
        return ViewModelProviders.of(this).get(SpeedTestViewModel::class.java)
    }

    override fun initView() {

    }

    /**
     * If JSON parsing or server loading fails, the exception leaves this method before testStarted
     * runs, so isTesting stays false and the user can try again.
     */
    fun startTest() {
        if (!isTesting) {
            var testPoints: Array<TestPoint>? = null
            val speedtestConfigStr =
                StringsUtils.readFileFromAssets(requireActivity(), "SpeedtestConfig.json")
            // A malformed asset throws JSONException from the JSONObject constructor.
            val speedtestConfig = SpeedtestConfig(JSONObject(speedtestConfigStr))

            val telemetryConfigStr =
                StringsUtils.readFileFromAssets(requireActivity(), "TelemetryConfig.json")
            val telemetryConfig = TelemetryConfig(JSONObject(telemetryConfigStr))
            // Errors from aborting the previous instance are ignored so that a broken earlier run
            // cannot block a new one.
            if (speedtest != null) {

                try {
                    speedtest!!.abort()
                } catch (ignored: Throwable) {
                }

            }
            speedtest = Speedtest()

            speedtest!!.setSpeedtestConfig(speedtestConfig)
            speedtest!!.setTelemetryConfig(telemetryConfig)


            val servers =
                StringsUtils.readFileFromAssets(requireActivity(), "ServerList.json")

            // A quoted value is the address of a server list, otherwise the file holds the test points itself
            if (servers!!.startsWith("\"") || servers.startsWith("\'")) {
                // The first and last characters are stripped, so a quoted value like "abc" becomes
                // abc. The last character is dropped whatever it is.
                if (!speedtest!!.loadServerList(
                        servers.subSequence(
                            1,
                            servers.length - 1
                        ).toString()
                    )
                ) {
                    throw Exception("Failed to load server list")


                }
                testPoints = speedtest!!.getTestPoints()
            } else {
                // Otherwise the file must be a JSON array of objects, each of which becomes one
                // TestPoint, in file order.
                val pointsJson = JSONArray(servers)
                // An empty array is rejected before any points are added to the library.
                if (pointsJson.length() == 0) {
                    throw Exception("No test points")

                }

                val pointList = ArrayList<TestPoint>()
                for (i in 0 until pointsJson.length()) {
                    pointList.add(TestPoint(pointsJson.getJSONObject(i)))
                }
                testPoints = pointList.toTypedArray()
                speedtest!!.addTestPoints(testPoints)


            }
            // The first test point is always chosen, with no latency check. This line throws if
            // the loaded array is null or empty.
            speedtest!!.setSelectedServer(testPoints!![0])
            // Called before start so that isTesting and the placeholders are in place before any
            // callback can arrive.
            testStarted()
            // The handler switches to the UI thread before touching any views, and leaves them
            // alone once the view is gone.
            speedtest!!.start(object : Speedtest.SpeedtestHandler() {
                override fun onTestIDReceived(id: String, shareURL: String) {

                }

                override fun onIPInfoUpdate(ipInfo: String) {

                }

                // The ping goes both to its own field and to the large central readout, with the
                // unit MS. A progress of 0 shows the placeholder instead.
                override fun onPingJitterUpdate(ping: Double, jitter: Double, progress: Double) {
                    requireActivity().runOnUiThread {
                        if (view == null) return@runOnUiThread
                        requireView().findViewById<TextView>(R.id.tv_ping_value).text =
                            if (progress == 0.0) "..." else StringsUtils.format(
                                requireActivity(),
                                ping
                            )
                        requireView().findViewById<TextView>(R.id.tv_speed_value).text =
                            if (progress == 0.0) "..." else StringsUtils.format(
                                requireActivity(),
                                ping
                            )
                        requireView().findViewById<TextView>(R.id.tv_speed_unit).text = "MS"

                    }
                }

                // The display only ever rises during a run. The shown text is parsed back as the
                // old value, with "..." counting as 0, and a smaller new value is skipped. For
                // example, if 12.5 is shown and 11.0 arrives, nothing changes. Text that does not
                // parse is caught and that update is dropped.
                override fun onDownloadUpdate(dl: Double, progress: Double) {
                    requireActivity().runOnUiThread {
                        if (view == null) return@runOnUiThread
                        setSelected(2)
                        try {
                            val oldDlValue =
                                if (requireView().findViewById<TextView>(R.id.tv_download_value).text == "...") 0.00 else requireView().findViewById<TextView>(R.id.tv_download_value).text.toString()
                                    .toDouble()
                            val currentDownload = StringsUtils.format(requireActivity(), dl)
                            // A null from format counts as 0, so it passes the comparison only
                            // while the old value is also 0.
                            val currentDlValue: Double = currentDownload?.toDouble() ?: 0.00
                            if (currentDlValue >= oldDlValue) {
                                requireView().findViewById<TextView>(R.id.tv_download_value).text =
                                    if (progress == 0.0) "..." else currentDownload
                                requireView().findViewById<TextView>(R.id.tv_speed_value).text =
                                    if (progress == 0.0) "..." else currentDownload
                                requireView().findViewById<TextView>(R.id.tv_speed_unit).text =
                                    "MB/S"
                                // Scales the current value into a needle input. Values under 100
                                // pass through unchanged. Values from 100 up to 500 become a
                                // percent of 500, for example 250 gives 50. Values of 500 and
                                // above become a percent of 1000, for example 800 gives 80.
                                animateTo(if (progress == 0.0) 0.0 else if (currentDlValue < 100) currentDlValue else (if (currentDlValue < 500) 500.00 else 1000.00).let {
                                    (currentDlValue / it) * 100
                                })
                            }
                        } catch (nfe: NumberFormatException) {
                            nfe.printStackTrace()
                        }
                    }
                }

                // Works like onDownloadUpdate, but with stage 3 and the upload field. A
                // NumberFormatException here is dropped without a trace.
                override fun onUploadUpdate(ul: Double, progress: Double) {
                    requireActivity().runOnUiThread {
                        if (view == null) return@runOnUiThread
                        setSelected(3)
                        try {
                            val oldUlValue =
                                if (requireView().findViewById<TextView>(R.id.tv_upload_value).text == "...") 0.00 else requireView().findViewById<TextView>(R.id.tv_upload_value).text.toString()
                                    .toDouble()
                            val currentUpload = StringsUtils.format(requireActivity(), ul)
                            val currentUlValue: Double = currentUpload?.toDouble() ?: 0.00
                            if (currentUlValue >= oldUlValue) {
                                requireView().findViewById<TextView>(R.id.tv_upload_value).text =
                                    if (progress == 0.0) "..." else currentUpload
                                requireView().findViewById<TextView>(R.id.tv_speed_value).text =
                                    if (progress == 0.0) "..." else currentUpload
                                requireView().findViewById<TextView>(R.id.tv_speed_unit).text =
                                    "MB/S"
                                // Same scaling as download. For example, a value of 300 gives 60.
                                animateTo(if (progress == 0.0) 0.0 else if (currentUlValue < 100) currentUlValue else (if (currentUlValue < 500) 500.00 else 1000.00).let {
                                    (currentUlValue / it) * 100
                                })
                            }
                        } catch (nfe: NumberFormatException) {
                        }
                    }
                }

                // The end and a critical failure restore the UI the same way, and the error text
                // is not shown anywhere. The last values stay on screen.
                override fun onEnd() {
                    requireActivity().runOnUiThread { if (view != null) testEnded() }
                }

                override fun onCriticalFailure(err: String?) {
                    requireActivity().runOnUiThread { if (view != null) testEnded() }

                }

            })
        } else {
            // Only the abort is requested here. The UI goes back to idle only when the handler
            // calls testEnded.
            if (speedtest != null) {

                try {
                    speedtest!!.abort()
                } catch (ignored: Throwable) {
                }

            }
        }

    }

    // A run left going would go on reporting to a view that is gone, so it ends with the view
    override fun onDestroyView() {
        speedtest?.abort()
        super.onDestroyView()
    }

    fun getRandomPing(): Double {
        val r =
            ThreadLocalRandom.current()
        // The result lies in the range from 8.0 inclusive to 25.0 exclusive, as
        // ThreadLocalRandom.nextDouble defines.
        return r.nextDouble(8.0, 25.0)
    }

    /**
     * The rotation is speed × multiplier × 3 degrees. For example, 15 gives 15 × 5 × 3 = 225, 45
     * gives 45 × 2 × 3 = 270, and 80 gives 80 × 1 × 3 = 240. Because of the factors, a larger
     * input can give a smaller angle. This method needs the view to exist, and its callers check
     * that first.
     */
    fun animateTo(speed: Double) {
        // Lower values get a bigger factor so the needle still moves visibly
        val multiplier =
            if (speed < 20) 5 else if (speed < 30) 4 else if (speed < 40) 3 else if (speed < 50) 2 else 1
        requireView().findViewById<ImageView>(R.id.iv_needle).rotation =
            (speed * multiplier * 300.0 / 100.0).toFloat()
    }

    /**
     * The "..." placeholders set here are what the update handlers read as 0 when they compare
     * against the new value. That is why every run's download and upload start from zero.
     */
    fun testStarted() {
        requireView().findViewById<SpinKitView>(R.id.speed_loading).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_needle).rotation = 0f
        mAngle = 0f
        isTesting = true
        requireView().findViewById<TextView>(R.id.tv_download_value).text = "..."
        requireView().findViewById<TextView>(R.id.tv_ping_value).text = "..."
        requireView().findViewById<TextView>(R.id.tv_upload_value).text = "..."
        requireView().findViewById<TextView>(R.id.tv_speed_value).text = "..."
        requireView().findViewById<TextView>(R.id.tv_start_test).text =
            getString(R.string.cancel_test)
        setSelected(1)
    }

    /**
     * Only the highlight, the button label and the spinner are reset. The values and the needle
     * position stay as the run left them.
     */
    fun testEnded() {
        isTesting = false
        requireView().findViewById<TextView>(R.id.tv_start_test).text =
            getString(R.string.start_test)
        setSelected(0)
        requireView().findViewById<SpinKitView>(R.id.speed_loading).visibility = View.INVISIBLE
    }

    /**
     * Stage 1 highlights ping, 2 download and 3 upload. Any other value, including the 0 that
     * testEnded passes, paints all three groups white. Each group has a label, a value, a unit
     * text color and an icon tint.
     */
    fun setSelected(stage: Int) {
        requireView().findViewById<TextView>(R.id.tv_ping).setTextColor(
            if (stage == 1) ColorsUtils.getColor(
                requireContext(),
                R.color.selected_test
            ) else ColorsUtils.getColor(
                requireContext(),
                android.R.color.white
            )
        )
        requireView().findViewById<TextView>(R.id.tv_ping_value).setTextColor(
            if (stage == 1) ColorsUtils.getColor(
                requireContext(),
                R.color.selected_test
            ) else ColorsUtils.getColor(
                requireContext(),
                android.R.color.white
            )
        )
        requireView().findViewById<TextView>(R.id.tv_ping_unit).setTextColor(
            if (stage == 1) ColorsUtils.getColor(
                requireContext(),
                R.color.selected_test
            ) else ColorsUtils.getColor(
                requireContext(),
                android.R.color.white
            )
        )
        requireView().findViewById<ImageView>(R.id.iv_ping)
            .setColorFilter(
                if (stage == 1) ColorsUtils.getColor(
                    requireContext(),
                    R.color.selected_test
                ) else ColorsUtils.getColor(requireContext(), android.R.color.white)
            )

        requireView().findViewById<TextView>(R.id.tv_download).setTextColor(
            if (stage == 2) ColorsUtils.getColor(
                requireContext(),
                R.color.selected_test
            ) else ColorsUtils.getColor(
                requireContext(),
                android.R.color.white
            )
        )
        requireView().findViewById<TextView>(R.id.tv_download_value).setTextColor(
            if (stage == 2) ColorsUtils.getColor(
                requireContext(),
                R.color.selected_test
            ) else ColorsUtils.getColor(
                requireContext(),
                android.R.color.white
            )
        )
        requireView().findViewById<TextView>(R.id.tv_download_unit).setTextColor(
            if (stage == 2) ColorsUtils.getColor(
                requireContext(),
                R.color.selected_test
            ) else ColorsUtils.getColor(
                requireContext(),
                android.R.color.white
            )
        )
        requireView().findViewById<ImageView>(R.id.iv_download)
            .setColorFilter(
                if (stage == 2) ColorsUtils.getColor(
                    requireContext(),
                    R.color.selected_test
                ) else ColorsUtils.getColor(requireContext(), android.R.color.white)
            )

        requireView().findViewById<TextView>(R.id.tv_upload).setTextColor(
            if (stage == 3) ColorsUtils.getColor(requireContext(), R.color.selected_test) else ColorsUtils.getColor(
                requireContext(), android.R.color.white
            )
        )
        requireView().findViewById<TextView>(R.id.tv_upload_value).setTextColor(
            if (stage == 3) ColorsUtils.getColor(requireContext(), R.color.selected_test) else ColorsUtils.getColor(
                requireContext(), android.R.color.white
            )
        )
        requireView().findViewById<TextView>(R.id.tv_upload_unit).setTextColor(
            if (stage == 3) ColorsUtils.getColor(requireContext(), R.color.selected_test) else ColorsUtils.getColor(
                requireContext(), android.R.color.white
            )
        )
        requireView().findViewById<ImageView>(R.id.iv_upload)
            .setColorFilter(
                if (stage == 3) ColorsUtils.getColor(
                    requireContext(),
                    R.color.selected_test
                ) else ColorsUtils.getColor(requireContext(), android.R.color.white)
            )
    }

    companion object {
        /**
         * Takes no arguments, since the fragment needs none to start.
         */
        fun newInstance(): SpeedTestFragment {
            return SpeedTestFragment()
        }
    }
}
