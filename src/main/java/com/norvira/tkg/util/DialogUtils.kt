/*
 * Builds dialogs on the top activity from U8ActivityStackManager: tip dialogs, which can close
 * themselves through UIThread, the privacy consent dialog, and a full-screen web view. Each entry
 * point does nothing, or returns null, when no activity is tracked. Consent texts are looked up by
 * name through ResourceHelper.
 */
package com.norvira.tkg.util

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.webkit.WebView
import android.webkit.WebViewClient
import com.norvira.tkg.TKGProxy
import com.u8.sdk.U8ActivityStackManager
import com.u8.sdk.utils.ResourceHelper

object DialogUtils {

    private fun activity(): Activity? = U8ActivityStackManager.getAppManager().currentActivity()

    /** Title content, message desc, one OK button. */
    fun showTipsDialog(content: String, desc: String): AlertDialog? {
        val activity = activity() ?: return null
        return AlertDialog.Builder(activity)
            .setTitle(content)
            .setMessage(desc)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** As above, dismissed after timeMill ms. */
    fun showTipsDialog(content: String, desc: String, timeMill: Long) {
        // Returns without scheduling anything when no dialog could be shown.
        val dialog = showTipsDialog(content, desc) ?: return
        // The dismiss is posted to the main looper timeMill ms later, so 3000 closes the dialog
        // after three seconds.
        UIThread.runOnUiThreadDelayed(Runnable { dialog.dismiss() }, timeMill)
    }

    /**
     * Consent dialog. Privacy and agreement reopen it under the web view (a button closes an
     * AlertDialog), so the user can still agree afterwards.
     */
    fun showPrivacyDialog() {
        val activity = activity() ?: return
        // Not cancelable, so back presses and outside taps can't close it; only a button can.
        AlertDialog.Builder(activity)
            .setMessage(ResourceHelper.getString(activity, "R.string.tkg_privacy_msg"))
            .setCancelable(false)
            .setNeutralButton(ResourceHelper.getString(activity, "R.string.tkg_privacy")) { _, _ ->
                showPrivacyDialog()
                TKGProxy.openPrivacy()
            }
            .setNegativeButton(ResourceHelper.getString(activity, "R.string.tkg_agreement")) { _, _ ->
                showPrivacyDialog()
                TKGProxy.openAgreement()
            }
            .setPositiveButton(ResourceHelper.getString(activity, "R.string.tkg_agree")) { _, _ ->
                TKGProxy.mIsAgree = true
            }
            .show()
    }

    /** Full-screen dialog holding a WebView on url; back closes it. */
    fun showWebview(activity: Activity?, url: String) {
        if (activity == null) return
        val webView = WebView(activity)
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(url)
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(webView)
        dialog.show()
    }
}
