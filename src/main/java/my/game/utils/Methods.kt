/*
 * Helpers for cross-promotion, store pages and sharing. A fixed package list, minus the running
 * app, is filtered against installed packages so that a random uninstalled game can be picked.
 * Store and developer pages try the market scheme first and fall back to a web page. Sharing sends
 * plain text either to one named app or through a system chooser.
 */
package my.game.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import my.game.BuildConfig
import my.game.dialog.InfoDialog

fun Context.listNextGame(): List<String> {
    val list = listOf(
        "ua.com.ex3m.a4pic_1_de",
        "ua.com.ex3m.a4pic_2_de",
        "ua.com.ex3m.a4pic_3_de",
        "ua.com.ex3m.a4pic_4_de",
    )
    return list.filter { it != this.packageName }
}

fun Context.notInstalledNextGame(): List<String> {
    return listNextGame().filterNot { isAppInstalled(it) }
}

fun Context.randomNextGame(): String? {
    // Returns null when every listed game other than this app is already installed.
    return notInstalledNextGame().takeIf { it.isNotEmpty() }?.random()
}

fun Context.isAppInstalled(packageName: String): Boolean {
    return packageManager.getInstalledPackages(0).any { it.packageName == packageName }
}

fun Activity.openLink(url: String) {
    startActivity(
        Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
    )
}

fun Activity.openMarket(appPackageName: String) {
    // When no app handles the market scheme, startActivity throws ActivityNotFoundException and
    // the web store page is opened instead.
    try {
        openLink("market://details?id=$appPackageName")
    } catch (e: ActivityNotFoundException) {
        Log.e("rateView", e.localizedMessage)
        openLink("https://play.google.com/store/apps/details?id=$appPackageName")
    }
}

fun Activity.openMarket() {
    if (BuildConfig.IS_SAMSUNG) {
        openLink("https://galaxystore.samsung.com/detail/${packageName}")
    } else {
        openMarket(appPackageName = packageName)
    }
}

fun Activity.openMoreGame() {
    try {
        openLink("market://developer?id=Sample+Developer")
    } catch (e: ActivityNotFoundException) {
        Log.e("rateView", e.localizedMessage)
        openLink("https://play.google.com/store/apps/developer?id=Sample+Developer")
    }
}

fun Activity.shareAppWithSocial(
    application: String?,
    title: String?,
    description: String?,
) {
    val sendIntent = Intent()

    sendIntent.apply {
        action = Intent.ACTION_SEND
        // A null application leaves the intent open to any handler; a package that is not
        // installed ends in the dialog below.
        setPackage(application)
        putExtra(Intent.EXTRA_TITLE, title)
        putExtra(Intent.EXTRA_TEXT, description)
        putExtra(Intent.EXTRA_SUBJECT, description)
        type = "text/plain"
    }

    try {
        startActivity(sendIntent)
    } catch (e: ActivityNotFoundException) {
        InfoDialog(
            activity = this,
            title = "Сперва установи приложение",
            okButton = "Закрыть",
        ).show()
    }
}

fun Activity.share(
    text: String,
    subject: String = "",
): Boolean {
    return try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // The chooser makes the user pick a target; true only means the chooser was started, not
        // that anything was shared.
        startActivity(Intent.createChooser(intent, null))
        true
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        false
    }
}
