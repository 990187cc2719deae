/*
 * Declares one method receiving a PodcastDetailFragment; implementers decide what binding does.
 */
package zc;

import nl.obleria.npo.presentation.podcast.detail.PodcastDetailFragment;

public interface PodcastDetailCallback {
    void bindPodcastDetail(PodcastDetailFragment podcastDetailFragment);
}
