// Stand-in for Firebase Dynamic Links (a discontinued service that no Maven Central package serves):
// resolves a link intent locally. A short link carries its deep link in the `link` query parameter.
package com.google.firebase.dynamiclinks.ktx

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase

class PendingDynamicLinkData(val link: Uri?)

class FirebaseDynamicLinks {
    /**
     * The pending link data of the intent, or null data when the intent carries no dynamic link.
     */
    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> =
        Tasks.forResult(intent.data?.getQueryParameter("link")?.let { PendingDynamicLinkData(Uri.parse(it)) })
}

val Firebase.dynamicLinks: FirebaseDynamicLinks get() = FirebaseDynamicLinks()
