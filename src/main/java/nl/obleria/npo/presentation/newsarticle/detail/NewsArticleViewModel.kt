/*
 * Finds a news article by id in the app's content and calls back at once, on the caller's thread.
 */
package nl.obleria.npo.presentation.newsarticle.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import nl.obleria.npo.NpoApplication
import nl.obleria.npo.domain.model.NewsArticle
import timber.log.Timber

class NewsArticleViewModel(application: Application) : AndroidViewModel(application) {
    private val contentRepository = (application as NpoApplication).contentRepository

    /**
     * Calls onLoaded with the article of this id; an unknown id is logged.
     */
    fun fetchArticle(id: String, onLoaded: (NewsArticle) -> Unit) {
        // The first article with the id wins. A miss logs a warning and onLoaded is never called.
        // The first call may read and parse the content file on this thread.
        contentRepository.content.newsArticles.firstOrNull { it.id == id }
            ?.let(onLoaded) ?: Timber.w("News article $id not found")
    }
}
