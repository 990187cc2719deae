package nl.obleria.npo.presentation.podcast.detail

import nl.obleria.npo.presentation.LabelFragment

/**
 * A podcast, opened with its id.
 */
class PodcastDetailFragment : LabelFragment()
