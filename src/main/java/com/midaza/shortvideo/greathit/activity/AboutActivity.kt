/*
 * Shows an about screen with the app version and links to the user agreement and privacy policy.
 * Tapping the app name repeatedly reveals channel, device and SDK details, and tapping those
 * details copies them to the clipboard. Each click handler does its own work first and then
 * reports the click to SensorsData.
 */
package com.midaza.shortvideo.greathit.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.midaza.shortvideo.greathit.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.xiang.yun.common.base.services.IModuleSceneAdService

import kotlinx.android.synthetic.main.activity_about.*

import unnamed.ActivityChannelUtils
import unnamed.AppRouter
import unnamed.ChannelUtils
import unnamed.ClipboardHelper
import unnamed.DeviceUtils
import unnamed.ServiceManager

class AboutActivity : Activity() {

    // 剩余点击次数，归零后再点击展示设备数据和app信息
    private var tapCount: Int = 8

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // The listeners are installed from showAppVersion, so they are set exactly once per
        // onCreate.
        showAppVersion()
    }

    private fun showAppVersion() {
        about_app_version.text = String.format("Version %s", AppUtils.getAppVersionName())
        setClickListeners()
    }

    private fun copyText(view: TextView?) {
        // A missing view or blank text returns early, so no copy happens and no toast is shown.
        if (view == null || TextUtils.isEmpty(view.text))
            return
        ClipboardHelper.copyText(this, view.text.toString())
        ToastUtils.showShort("复制成功")
    }

    private fun setClickListeners() {
        about_back.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        about_proto.setOnClickListener {
            AppRouter.getInstance().getPageService().openUserAgreement(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        about_privacy.setOnClickListener {
            AppRouter.getInstance().getPageService().openPrivacyPolicy(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        about_app_name.setOnClickListener {
            // With the start value of 8, taps one to four take it down to 4 silently. Taps five to
            // eight take it to 3, 2, 1 and 0, each with a toast. The ninth tap shows the info.
            // Once at 0 it stays there, so later taps refill the text again.
            if (tapCount == 0) {
                app_info.visibility = View.VISIBLE
                // The five values fill the five %s placeholders in order: current channel,
                // original channel, activity channel, device id and SDK version name.
                app_info.text =
                    "渠道：%s===%s 活动渠道：%s 设备:%s sdk版本:%s".format(
                        ChannelUtils.getChannel(this), ChannelUtils.getOriginalChannel(this),
                        ActivityChannelUtils.getActivityChannel(), DeviceUtils.getDeviceId(this),
                        ServiceManager.getService(IModuleSceneAdService::class.java).sdkVersionName
                    )
            } else {
                tapCount--
                if (tapCount <= 3) {
                    ToastUtils.showShort(String.format("还有%s展示设备信息", tapCount))
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Copies whatever text the info view currently holds, so the copy is only useful after the
        // ninth tap has filled it.
        app_info.setOnClickListener {
            copyText(app_info)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Hands the new intent to the push tracking helper after the normal handling.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
