package app.tasks

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.ui2.TemplateListFragment
import app.wallpaper.ui.CreationAdapter
import dordavo.borderlight.livewallpaper.databases.AppDatabase

/**
 * Runs one of several small tasks, selected by [kind].
 */
class TaskRunnable(
    val target: Any,
    val kind: Int,
    val arg: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val database = target as QueryInterceptorDatabase
                val statement = arg as String
                database.queryCallback.onQuery(statement, emptyList())
            }
            1 -> com.applovin.exoplayer2.m.n_2.a_2.f(target as com.applovin.exoplayer2.m.n_2.a_2, arg as String)
            2 -> {
                val command = target as Runnable
                val handle = arg as CallbackToFutureAdapter.Completer<Any?>
                // The future completes when the command returns, or fails with what it throws.
                try {
                    command.run()
                    handle.set(null)
                } catch (e: Exception) {
                    handle.setException(e)
                }
            }
            3 -> {
                val ad = target as com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
                val adInfo = arg as com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
                ad.c?.onAdClicked(ad, adInfo)
            }
            4 -> {
                val view = target as dordavo.borderlight.livewallpaper.customPathView
                val intent = arg as android.content.Intent
                // The chooser, titled "Set as:", makes the user pick the target app each time.
                view.context.startActivity(android.content.Intent.createChooser(intent, "Set as:"))
            }
            else -> {
                val fragment = target as TemplateListFragment
                val recyclerView = arg as androidx.recyclerview.widget.RecyclerView
                // Without arguments, nothing is loaded and no adapter is posted.
                if (fragment.arguments != null) {
                    val tag = fragment.arguments!!.getInt("tag", 0)
                    // The queries run on the calling thread. Only the finished adapter is handed
                    // to the main looper.
                    val dao = AppDatabase.getInstance(fragment.context).templateDao()
                    // Tag 0, which is also the default when the key is missing, loads every
                    // template (creationId 0) through getItems(0). Any other tag filters by that tag.
                    val templates = if (tag == 0) dao.getItems(0) else dao.getByTag(tag)
                    android.util.Log.d("checklso", "tag: $tag size: ${templates.size}")
                    // Context is checked again after the queries; if it is null, the loaded
                    // templates are discarded.
                    if (fragment.context != null) {
                        android.util.Log.d("checklso", "ehre")
                        val adapter = CreationAdapter(templates, fragment.context, fragment)
                        android.os.Handler(android.os.Looper.getMainLooper()).post(app.ui2.ActionRunnable(recyclerView, 1, adapter))
                    }
                }
            }
        }
    }
}
