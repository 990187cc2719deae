/*
 * Hosts the app's single navigation graph with a bottom bar, plus a mini player strip that mirrors
 * PlayerViewModel state and can open a full player sheet. Nearly all views and the nav controller
 * are reached lazily through `binding`, so `onCreate` must inflate and set the content view before
 * any setup step runs. A bound PlayerService hands its player to PlayerViewModel, while separate
 * one-shot bindings run reload or unload commands that come from MainViewModel's player events.
 * Incoming intents (push `action_url` extras, the chart notification identifier, Firebase dynamic
 * links or plain intent data) are all turned into navigation or playback through `handleDeeplink`.
 * In-app updates, connectivity changes, the end-of-life message and the battery-exemption prompt
 * are all observed from view models that live as long as this activity.
 */
package nl.obleria.npo.presentation

import accessibility.getPlayerItemContentDescription
import accessibility.getProgramContentDescription

import analytics.AnalyticsTracker

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.customview.widget.Openable
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import app.AppVariant
import app.R

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase

import common.isTrue

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.MainNavigationBinding

import extensions.applyAppTheme
import extensions.getAppTheme
import extensions.isIgnoringBatteryOptimizations
import extensions.isInForeground
import extensions.loadAlbumArt
import extensions.loadImage
import extensions.loadImageUrl
import extensions.observeWithLifecycle
import extensions.openUrl
import extensions.setupMenu

import io.sentry.Sentry

import java.time.ZonedDateTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import nl.npo.player.library.presentation.view.NPOVideoPlayerView
import nl.obleria.npo.domain.model.ConnectivityState
import nl.obleria.npo.domain.model.EndOfLifeMessage
import nl.obleria.npo.domain.model.NowPlayingItem
import nl.obleria.npo.domain.model.OfflinePlayerItem
import nl.obleria.npo.domain.model.PlayerEvent
import nl.obleria.npo.domain.model.PlayerItem
import nl.obleria.npo.domain.model.PlayerItemType
import nl.obleria.npo.domain.model.PlayerState
import nl.obleria.npo.domain.model.Program
import nl.obleria.npo.domain.model.UpdateState
import nl.obleria.npo.presentation.extension.navigateSafely
import nl.obleria.npo.presentation.newsarticle.detail.NewsArticleViewModel
import nl.obleria.npo.presentation.player.PlayerControlSheetFragment
import nl.obleria.npo.presentation.player.PlayerService
import nl.obleria.npo.presentation.player.PlayerViewModel
import nl.obleria.npo.presentation.update.UpdateViewModel
import nl.obleria.npo.presentation.util.DeepLinkUtil
import nl.obleria.npo.presentation.util.DeepLinkUtil.DeepLinkResultAction
import nl.obleria.npo.presentation.util.Util

import time.DateTimeConfig

import timber.log.Timber

/**
 * Hilt entry point, so the `by viewModels()` delegates below can receive their injected
 * dependencies.
 */
@AndroidEntryPoint
class MainActivity : CustomAppCompatActivity() {
    /**
     * Assigned in onCreate. Every lazy view reference below (`miniPlayer`, `navController`) goes
     * through it, so none of them may be touched before setContentView.
     */
    private lateinit var binding: MainNavigationBinding
    /**
     * All four view models are scoped to this activity and survive configuration changes.
     */
    private val mainViewModel: MainViewModel by viewModels()
    private val playerViewModel: PlayerViewModel by viewModels()
    private val updateViewModel: UpdateViewModel by viewModels()
    private val newsArticleViewModel: NewsArticleViewModel by viewModels()

    /**
     * Built once with the application context and added to the mini player frame in
     * attachPlayerView. Players are attached and detached later by updateMiniPlayerVisibility and
     * by a tap that opens the full sheet.
     */
    private val playerView by lazy { NPOVideoPlayerView(applicationContext) }

    /**
     * The code always reads this with `?.`, so each mini player step quietly does nothing when it
     * is null.
     */
    private val miniPlayer by lazy { binding.toolbarInclude }
    /**
     * Works only after setContentView has created the fragment with id navHostFragment; the cast
     * throws if that fragment is not a NavHostFragment.
     */
    private val navController by lazy {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navHostFragment.navController
    }
    /**
     * Each currentPlayerItem emission is turned by MainViewModel into (item, now-playing channel,
     * program). It is observed in setupPlayerControls and also read through `.value` in
     * updateVideoViewUI.
     */
    private val playingInfo: LiveData<Triple<PlayerItem?, NowPlayingItem?, Program?>> by lazy {
        playerViewModel.currentPlayerItem.map { item -> mainViewModel.getPlayingInfo(item) }
    }

    /**
     * Mini player visibility from PlayerViewModel, filtered through MainViewModel's rule; it
     * decides whether the whole mini player root is shown.
     */
    private val showMiniPlayerControls: LiveData<Boolean> by lazy {
        playerViewModel.miniPlayerVisible.map { visible -> mainViewModel.shouldShowMiniPlayerControls(visible) }
    }

    /**
     * Becomes true once startPlayerService has bound the long-lived connection. onDestroy reads it
     * to decide whether to unbind.
     */
    private var playerServiceBound = false
    /**
     * Holds the now-playing collection so that a later CONNECTED state can cancel it before
     * starting a new one.
     */
    private var nowPlayingJob: Job? = null

    /**
     * Long-lived connection that passes the service's player to PlayerViewModel. When the binder
     * exposes no player, the view model keeps whatever player it had before.
     */
    private val playerServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            (service as PlayerService.LocalBinder).player?.let {
                playerViewModel.player = it
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            playerViewModel.player = null
        }
    }

    /**
     * Main-thread scope used only for the delayed icon hide in updateVideoViewUI. SupervisorJob
     * keeps one failed child from cancelling the scope, and cancelChildren clears pending hides
     * while leaving the scope reusable.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Exposes each destination as the back stack changes. asLiveData collects the flow only while
     * something observes the result.
     */
    val navigationHistory by lazy { navController.currentBackStackEntryFlow.map { it.destination }.asLiveData() }

    /**
     * Order matters: the theme is applied before inflating so that views pick it up; the bottom
     * navigation graph is set before handleIntent, because deep links navigate through
     * navController.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Apply theme and setup
        applyAppTheme(getAppTheme())
        binding = MainNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Util.setupActivity(this)

        // A non-null end-of-life message releases the player and opens EndOfLifeActivity.
        mainViewModel.endOfLifeMessage.observeWithLifecycle(this) {
            handleEndOfLife(it)
        }

        setupWindowInsets()
        setupBottomNavigation()
        setupPlayerControls()
        setupNetworkListener()
        attachPlayerView()
        setupInAppUpdates()
        setupPlayerEventListener()

        handleIntent(intent)

        checkPowerSavingExemption()
    }

    /**
     * unbindService throws for a connection that was never bound, so the flag guards it. The
     * connectivity monitor and the view model observation are stopped here as well.
     */
    override fun onDestroy() {
        super.onDestroy()

        mainViewModel.connectivityMonitor.stop()
        mainViewModel.stopObserving()
        if (playerServiceBound) unbindService(playerServiceConnection)
    }

    override fun onPause() {
        super.onPause()

        // The pause moment is stored in the app's configured time zone. onResume clears it again.
        recordPauseTime(ZonedDateTime.now(DateTimeConfig.zoneId()))
    }

    /**
     * On each resume, analytics restarts, playback may resume and the service is bound again. The
     * pause time is cleared last, so the time saved in onPause is still in place while
     * resumePlaybackIfNeeded runs.
     */
    override fun onResume() {
        super.onResume()

        setupAnalytics()

        resumePlaybackIfNeeded()
        startPlayerService()

        recordPauseTime(null)
    }

    /**
     * An activity that is already running gets new intents here. They take the same route as the
     * launch intent in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through the back dispatcher, so any registered back callbacks
        // also apply to it.
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun setupWindowInsets() {
        // Content is drawn behind the system bars, so the listeners below have to apply the insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Passes the same insets to every child and returns them unconsumed, so each child's own
        // listener (such as primaryFragment's) receives the full set.
        binding.contentLayout.setOnApplyWindowInsetsListener { view, windowInsets ->
            for (i in 0 until (view as ViewGroup).childCount) {
                view.getChildAt(i).dispatchApplyWindowInsets(windowInsets)
            }
            windowInsets
        }

        // Hide the bottom navigation while the keyboard is shown and pad the content above the insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.primaryFragment) { _, windowInsets ->
            val imeVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
            if (!imeVisible) {
                binding.bottomNavigation.visibility = View.VISIBLE
            } else {
                binding.bottomNavigation.visibility = View.GONE
            }

            // The combined mask gives the larger bottom inset of the system bars and the keyboard.
            // For example, with a 48 px navigation bar and an 800 px keyboard the padding is 800;
            // once the keyboard hides it falls back to 48.
            val imeAndSystemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            val systemBarInsetsBottom = imeAndSystemBarInsets.bottom

            val viewWithPadding = binding.primaryFragment
            // Only the bottom padding changes; the existing left, top and right padding is kept.
            viewWithPadding.setPadding(viewWithPadding.paddingLeft, viewWithPadding.paddingTop, viewWithPadding.paddingRight, systemBarInsetsBottom)
            windowInsets
        }
    }

    private fun setupAnalytics() = AnalyticsTracker.start(this)

    /**
     * Important updates are tracked and then start the update flow. A download in progress shows a
     * short snackbar, a finished download shows a persistent restart snackbar, and installed,
     * cancelled or failed outcomes are handed to updateViewModel.reset(). Any other state is
     * ignored.
     */
    private fun setupInAppUpdates() {
        updateViewModel.updateState.asLiveData().observe(this) {
            when (it) {
                UpdateState.SHOW_IMPORTANT_UPDATE -> {
                    mainViewModel.trackImportantUpdate()
                    startUpdateFlow()
                }
                UpdateState.DOWNLOADING -> showMessageSnackbar()
                UpdateState.DOWNLOADED -> showRetrySnackbar()
                UpdateState.INSTALLED, UpdateState.USER_CANCELLED, UpdateState.ERROR -> updateViewModel.reset()
                else -> {}
            }
        }
    }

    private fun setupBottomNavigation() {
        // The graph is inflated in code and its start destination is forced to homeFragment before
        // it is assigned, whatever the XML declares.
        val navGraph = navController.navInflater.inflate(R.navigation.navGraph)
        navGraph.setStartDestination(R.id.homeFragment)
        navController.graph = navGraph

        // The `false` argument asks NavigationUI not to save and restore each tab's back stack
        // when switching tabs.
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController, false)
        // With a reselect listener set, tapping the current tab calls this listener instead of
        // selecting the item again.
        binding.bottomNavigation.setOnItemReselectedListener { onBottomNavItemReselected(it) }
        binding.bottomNavigation.setupMenu(R.menu.bottomNavigation)
    }

    // Navigate up until the reselected tab's own destination is shown again
    private fun onBottomNavItemReselected(menuItem: MenuItem) {
        // Example: on the home tab with home → A → B, reselecting home pops B, then A, then stops
        // at home. The loop also ends when navigateUp returns false, for instance at the graph's
        // start destination, so it cannot loop forever.
        var currentNavigationId = navController.currentDestination?.id
        while (currentNavigationId != menuItem.itemId && NavigationUI.navigateUp(navController, null as Openable?)) {
            currentNavigationId = navController.currentDestination?.id
        }
    }

    /**
     * CONNECTED restarts the now-playing collection; every other connectivity state releases the
     * player. runOnUiThread runs its block at once when it is already on the main thread, which is
     * where LiveData delivers.
     */
    private fun setupNetworkListener() {
        mainViewModel.connectivityState
            .observe(this) {
                when (it) {
                    ConnectivityState.CONNECTED -> runOnUiThread {
                        setupNowPlayingInfo()
                    }
                    else -> runOnUiThread {
                        releasePlayer()
                    }
                }
            }
    }

    private fun setupNowPlayingInfo() {
        // A reconnect replaces the collection that an earlier connection started.
        nowPlayingJob?.cancel()
        // Tied to the activity lifecycle. collectLatest drops work on an older now-playing value
        // as soon as a newer one arrives.
        nowPlayingJob = lifecycleScope.launch {
            mainViewModel.getNowPlaying().collectLatest { nowPlaying ->
                playerViewModel.updateNowPlaying(nowPlaying)
            }
        }
    }

    private fun setupPlayerControls() {
        playerViewModel.miniPlayerVisible.distinctUntilChanged().observe(this) { }

        // Inside this block, leftButton, rightButton, root and the other views resolve against the
        // mini player binding.
        miniPlayer?.run {
            leftButton.setOnClickListener {
                // While casting, a confirmation dialog is shown instead of stopping at once.
                // Otherwise the stop is tracked and playback stops.
                if (playerViewModel.isCasting()) {
                    Util.showDialog(
                        context = root.context,
                        titleResId = R.string.stopPlaybackTitle,
                        messageResId = R.string.stopPlaybackMessage,
                        positiveId = R.string.stopPlaybackConfirm,
                        negativeId = R.string.stopPlaybackCancel,
                        positiveAction = { }
                    )
                } else {
                    AnalyticsTracker.trackStop()
                    playerViewModel.stop()
                }
            }

            rightButton.setOnClickListener {
                // The toggle is tracked first, then applied.
                playerViewModel.trackPlayPause()
                playerViewModel.togglePlayPause()
            }

            // The root and the divider both open the full player; listOfNotNull leaves out the
            // divider when it is absent.
            listOfNotNull(root, miniPlayer?.divider).forEach { view ->
                view.setOnClickListener { clickedView ->
                    clickedView.isClickable = false
                    showPlayerControlSheet()
                    playerView.detachPlayer()
                    playerViewModel.onFullPlayerOpened()
                }
                // The mini player shows again once the full player sheet is closed; then the tapped view takes taps again
                playerViewModel.miniPlayerVisible.observe(this@MainActivity) { visible -> if (visible) view.isClickable = true }
            }

            // The whole strip follows the filtered visibility; distinctUntilChanged skips repeated
            // equal values.
            showMiniPlayerControls.distinctUntilChanged().observe(this@MainActivity) { show ->
                root.visibility = if (show) View.VISIBLE else View.GONE
            }

            playerViewModel.miniPlayerEnabled.observe(this@MainActivity) { enabled ->
                rightButton.isEnabled = enabled
            }

            // Each distinct state refreshes the icon overlay and the play button. The progress bar
            // uses INVISIBLE rather than GONE, so it keeps its space in the layout.
            playerViewModel.playerState
                .distinctUntilChanged()
                .observe(this@MainActivity) { state ->
                    updateVideoViewUI()
                    updatePlayButton()

                    progressBar.visibility =
                        if (state == PlayerState.LOADING) View.VISIBLE else View.INVISIBLE
                }

            playerViewModel.canStop
                .distinctUntilChanged()
                .observe(this@MainActivity) { canStop ->
                    leftButton.visibility = if (canStop) View.VISIBLE else View.GONE
                }

            // Triple equality compares its three parts, so the views are redrawn only when the
            // item, the channel or the program changes.
            playingInfo
                .distinctUntilChanged()
                .observe(this@MainActivity) { nowPlayingInfo ->
                    val (currentPlayerItem, channel, program) = nowPlayingInfo
                    // Without a current item, the views keep what they last showed.
                    if (currentPlayerItem == null) return@observe
                    Timber.tag("~!").d("currentPlayerItem: $currentPlayerItem")

                    val isLive = currentPlayerItem.itemType.let { it == PlayerItemType.LIVE_AUDIO || it == PlayerItemType.LIVE_VIDEO }
                    val isRadioNews = currentPlayerItem.itemType == PlayerItemType.RADIO_NEWS

                    // Keeps the video frame in step with whether the mini player root is currently
                    // on screen.
                    updateMiniPlayerVisibility(miniPlayer?.root?.visibility == View.VISIBLE)

                    // A TextView runs a marquee only while it is selected, which matters when its
                    // layout uses marquee ellipsizing.
                    subtitleText.isSelected = true
                    titleText.isSelected = true

                    // Live playback with channel data: subtitleText gets the channel title, and
                    // titleText gets the channel subtitle joined to its broadcasters. Example:
                    // subtitle "Morning", broadcasters [A, B] gives "Morning" + separator + "A /
                    // B". The separator is dropped when either side is blank.
                    if (isLive && playerViewModel.isPlayingLive() && channel != null) {
                        val presentersString = channel.coreBroadcasters?.map { it.name }?.joinToString(" / ").orEmpty()
                        val separator = if (!presentersString.isBlank() &&
                            !channel.subtitle.isBlank()) getString(R.string.separator) else ""
                        val newSubtitleText = channel.subtitle + separator + presentersString

                        // When both texts already match, this returns early, so the image is not
                        // reloaded and the content description below is left as it is.
                        if (subtitleText.text == channel.title &&
                            titleText.text == newSubtitleText) {
                            return@observe
                        }

                        subtitleText.text = channel.title

                        titleText.text = newSubtitleText

                        imageView.loadImage(channel.image)
                    } else if (isLive) {
                        val presentersString = program?.radioPresenters?.map { it.name }?.joinToString(", ").orEmpty()
                        val coreBroadcastersString = program?.coreBroadcasters?.map { it.name }?.joinToString(" / ").orEmpty()
                        val separator = if (!coreBroadcastersString.isBlank() && !presentersString.isBlank()) {
                            getString(R.string.separator)
                        } else {
                            ""
                        }
                        val newSubtitleText = presentersString + separator + coreBroadcastersString

                        if (subtitleText.text == program?.name &&
                            titleText.text == newSubtitleText) {
                            return@observe
                        }

                        subtitleText.text = program?.name

                        titleText.text = newSubtitleText

                        imageView.loadImageUrl(program?.imageUrl)
                    } else {
                        // On-demand items append broadcasters to their subtitle. Radio news always
                        // uses the radioNews string as its broadcaster, even when it has no
                        // broadcasters of its own. Items with neither show just their subtitle.
                        val newSubtitleText =
                            if (!currentPlayerItem.coreBroadcasters.isNullOrEmpty() || isRadioNews) {
                                val broadcasterString =
                                    if (isRadioNews) {
                                        getString(R.string.radioNews)
                                    } else {
                                        currentPlayerItem.coreBroadcasters
                                            ?.map { it.name }?.joinToString(" / ") ?: ""
                                    }

                                val separator = if (
                                    !broadcasterString.isBlank() &&
                                    !currentPlayerItem.subtitle.isBlank()
                                ) {
                                    getString(R.string.separator)
                                } else {
                                    ""
                                }

                                currentPlayerItem.subtitle + separator + broadcasterString
                            } else {
                                currentPlayerItem.subtitle
                            }

                        if (subtitleText.text == currentPlayerItem.title &&
                            titleText.text == newSubtitleText) {
                            return@observe
                        }

                        subtitleText.text = currentPlayerItem.title

                        titleText.text = newSubtitleText

                        // Offline items show embedded album art and leave the image unchanged when
                        // there is none. Radio news uses a fixed drawable, and every other item
                        // loads its image URL.
                        if (currentPlayerItem is OfflinePlayerItem) {
                            currentPlayerItem.albumArt?.let { albumArt ->
                                imageView.loadAlbumArt(albumArt)
                            }
                        } else {
                            if (isRadioNews) {
                                imageView.setImageResource(R.drawable.radioNews)
                            } else {
                                imageView.loadImageUrl(currentPlayerItem.imgUrl)
                            }
                        }
                    }

                    // Live items with a program get the prefixed program description; all others,
                    // including live items without a program, get the player item description.
                    infoLayout.contentDescription =
                        if (program != null && isLive) {
                            binding.root.context.getProgramContentDescription(
                                program.name ?: "",
                                coreBroadcasters = program.coreBroadcasters,
                                radioPresenters = program.radioPresenters,
                                usePrefix = true,
                            )
                        } else {
                            binding.root.context.getPlayerItemContentDescription(
                                currentPlayerItem.itemType,
                                currentPlayerItem.title,
                                currentPlayerItem.coreBroadcasters,
                                currentPlayerItem.subtitle,
                                isLive,
                            )
                        }
                }
        }
    }

    /**
     * Runs once from onCreate. filterTouchesWhenObscured drops touches while another window covers
     * the view.
     */
    private fun attachPlayerView() {
        val frameContainer = miniPlayer?.frameContainer

        frameContainer?.addView(playerView)
        playerView.filterTouchesWhenObscured = true
    }

    private fun releasePlayer() = playerViewModel.release()

    /**
     * Starts live playback in the view model, then uses a one-shot binding to tell the service to
     * reload its player. Any exception is logged and sent to Sentry rather than thrown.
     */
    private fun reloadLivePlayer() {
        try {
            playerViewModel.playLive()

            val serviceConnectionCallback: (PlayerService.LocalBinder) -> Unit = { service ->
                lifecycleScope.launch {
                    service.reloadPlayer()
                }
            }
            val connection = createServiceConnection(serviceConnectionCallback)

            Intent(this, PlayerService::class.java)
                .also {
                    this.bindService(it, connection, BIND_AUTO_CREATE)
                }
        } catch (e: Exception) {
            Timber.e("Reloading live player failed: $e")
            Sentry.captureException(e)
        }
    }

    /**
     * Unloads the current player and resets the state to INITIAL, then uses a one-shot binding so
     * that the service unloads its own player too. Failures are logged and sent to Sentry.
     */
    private fun unloadPlayer() {
        try {
            playerViewModel.player?.unload()

            val serviceConnectionCallback: (PlayerService.LocalBinder) -> Unit = { service ->
                lifecycleScope.launch {
                    service.unloadPlayer()
                }
            }
            val connection = createServiceConnection(serviceConnectionCallback)
            playerViewModel.updatePlayerState(PlayerState.INITIAL)

            Intent(this, PlayerService::class.java)
                .also {
                    this.bindService(it, connection, BIND_AUTO_CREATE)
                }
        } catch (e: Exception) {
            Timber.e("Unloading service failed: $e")
            Sentry.captureException(e)
        }
    }

    private fun recordPauseTime(dateTime: ZonedDateTime?) {
        mainViewModel.savePauseTime(dateTime)
    }

    /**
     * With no state yet, the button is left as it is. The live check comes before the plain
     * PLAYING check: live playback shows stop, on-demand playback shows pause, and every other
     * state shows play.
     */
    private fun updatePlayButton() {
        miniPlayer?.rightButton?.apply {
            val state = playerViewModel.playerState.value ?: return@apply
            when {
                state == PlayerState.PLAYING && playerViewModel.isPlayingLive() -> {
                    setIconResource(R.drawable.icStop)
                    contentDescription = getString(R.string.stop)
                }
                state == PlayerState.PLAYING -> {
                    setIconResource(R.drawable.icPause)
                    contentDescription = getString(R.string.pause)
                }
                else -> {
                    setIconResource(R.drawable.icPlay)
                    contentDescription = getString(R.string.play)
                }
            }
        }
    }

    /**
     * Controls the icon image over the video frame. Casting video shows an image: the item's image
     * for on-demand, or the program's radio photo for live. Without video the icon is hidden.
     * Video that plays locally hides the icon after 3000 ms. In any other state with video, the
     * icon is left unchanged.
     */
    private fun updateVideoViewUI() {
        // Drop a pending delayed hide of the icon before deciding again
        scope.coroutineContext.cancelChildren()

        val imageView = miniPlayer?.iconImage ?: return

        val state = playerViewModel.playerState.value
        if (state == PlayerState.PLAYING
            && playerViewModel.hasVideo()
            && playerViewModel.isCasting()
        ) {
            val program = playingInfo.value?.third
            val tabPhotoUrl = program?.radioPhotoAssets?.url
            val imageUrl = playingInfo.value?.first?.imgUrl
            val isLive = playerViewModel.player?.isLive.isTrue
            val topImageUrl = if (!isLive) imageUrl else tabPhotoUrl

            imageView.loadImageUrl(topImageUrl)
            imageView.visibility = View.VISIBLE
        } else if (!playerViewModel.hasVideo()) {
            imageView.visibility = View.GONE
        } else if (state == PlayerState.PLAYING) {
            scope.launch {
                delay(3000)
                runOnUiThread {
                    miniPlayer?.iconImage?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Always refreshes the icon overlay first. Nothing more happens when the frame already has the
     * requested visibility, video exists and a player is attached. Example: an audio-only item has
     * no video, so the frame becomes GONE and the player is detached even when isVisible is true.
     */
    private fun updateMiniPlayerVisibility(isVisible: Boolean) {
        val frameContainer = miniPlayer?.frameContainer
        frameContainer?.let {
            updateVideoViewUI()

            if ((isVisible == (it.visibility == View.VISIBLE)) &&
                    playerViewModel.hasVideo() &&
                playerView.attachedPlayer != null) {
                return
            }

            if (isVisible && playerViewModel.hasVideo()) {
                it.visibility = View.VISIBLE
                playerViewModel.player?.let { nplayer ->
                    playerView.attachPlayer(nplayer)
                }
            } else {
                it.visibility = View.GONE
                playerView.detachPlayer()
            }
        }
    }

    /**
     * Collects player events for as long as the activity lives: RELOAD reloads the live player,
     * and UNLOAD unloads it.
     */
    private fun setupPlayerEventListener() {
        lifecycleScope.launch {
            mainViewModel.getPlayerEvents().collect { playerEvent ->
                when (playerEvent) {
                    PlayerEvent.RELOAD -> reloadLivePlayer()
                    PlayerEvent.UNLOAD -> unloadPlayer()
                }
            }
        }
    }

    private fun showMessageSnackbar() {
        Snackbar.make(binding.root, getString(R.string.updateDownloading),
            Snackbar.LENGTH_LONG).show()
    }

    /**
     * LENGTH_INDEFINITE keeps the snackbar until it is dismissed or its Restart action is tapped,
     * which completes the update.
     */
    private fun showRetrySnackbar() =
        Snackbar.make(binding.root, getString(R.string.updateDownloaded),
            Snackbar.LENGTH_INDEFINITE).apply {
            setAction(getString(R.string.restart)) { onRetryClicked() }
        }.show()


    private fun onRetryClicked() = updateViewModel.completeUpdate()

    /**
     * The dialog cannot be cancelled, so the user must choose. The positive choice opens this
     * app's system details settings, and the negative choice records the dismissal in the view
     * model.
     */
    private fun showPowerSavingExemptionRequestDialog() {
        Util.showDialog(
            context = this,
            titleResId = R.string.powerSavingTitle,
            messageResId = R.string.powerSavingMessage,
            positiveId = R.string.powerSavingOpenSettings,
            negativeId = R.string.powerSavingLater,
            positiveAction = {
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:$packageName")
                    )
                )
            },
            negativeAction = { mainViewModel.dismissPowerSavingExemption() },
            cancelable = false
        )
    }

    /**
     * Binds only while the app is in the foreground, and sets the flag that onDestroy checks. It
     * is called on every resume.
     */
    private fun startPlayerService() {
        lifecycleScope.launch {
            if (!isInForeground()) return@launch
            Intent(this@MainActivity, PlayerService::class.java).also {
                bindService(it, playerServiceConnection, BIND_AUTO_CREATE)
                playerServiceBound = true
            }
        }
    }

    /**
     * Asks for an update check, then reacts to mustUpdate. The value is set back to false before
     * starting, so a later delivery of the same true does not start the flow again. postValue
     * applies that change asynchronously on the main thread.
     */
    fun startUpdateFlow(fromBanner: Boolean = false) {
        updateViewModel.checkForUpdate(fromBanner)

        // One observer at a time, so a later call does not start the flow once more per call.
        updateViewModel.mustUpdate.removeObservers(this)
        updateViewModel.mustUpdate.observe(this) { mustUpdate ->
            if (mustUpdate) {
                updateViewModel.mustUpdate.postValue(false)
                // The update info is fetched asynchronously; the update starts with this activity
                // only if the fetch succeeds.
                updateViewModel.appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                    updateViewModel.startUpdate(appUpdateInfo, this)
                }
            }
        }
    }

    /**
     * When there is no dynamic link data, it falls back to the intent's own data URI. Both cases
     * are handled as DYNAMIC_LINK. The listeners are scoped to this activity, so they are removed
     * when it stops.
     */
    private fun checkForDeepLink(intent: Intent) {
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                val link = pendingDynamicLinkData?.link ?: intent.data
                link?.let {
                    handleDeeplink(DeepLinkUtil.DeepLink(it, DeepLinkUtil.DeepLinkType.DYNAMIC_LINK))
                }
            }
            .addOnFailureListener(this) {
                logDynamicLinkError(it)
            }
    }

    private fun logDynamicLinkError(e: Exception) {
        Timber.e(e, "getDynamicLink:onFailure")
    }

    /**
     * Precedence: a non-empty action_url wins; next, the chart-notification identifier plays the
     * default channel; anything else is checked for a dynamic link.
     */
    private fun handleIntent(intent: Intent) {
        val actionUrl = intent.getStringExtra("action_url")
        val identifier = intent.getStringExtra("identifier")

        when {
            !actionUrl.isNullOrEmpty() -> {
                handleActionUrl(intent)
            }
            identifier == "chart-notification" -> {
                playChannel()
                mainViewModel.trackNotificationOpened(identifier)
            }
            else -> {
                checkForDeepLink(intent)
            }
        }
    }

    private fun checkPowerSavingExemption() {
        // The prompt is considered only when the app is not yet exempt from battery optimizations;
        // the view model decides whether the callback runs.
        if (!isIgnoringBatteryOptimizations()) {
            mainViewModel.checkPowerSavingExemption { showPowerSavingExemptionRequestDialog() }
        }
    }

    /**
     * One-shot connection: it runs `block` once the service connects and then unbinds itself.
     * Disconnects are ignored.
     */
    private fun createServiceConnection(block: (PlayerService.LocalBinder) -> Unit): ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            block(service as PlayerService.LocalBinder)
            unbindService(this)
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    /**
     * Links that do not parse are ignored. Each Radio 4 action runs only in the Radio 4 variant
     * and is logged otherwise. Actions that carry an id do nothing when the id is missing.
     */
    private fun handleDeeplink(deepLink: DeepLinkUtil.DeepLink) {
        DeepLinkUtil.parse(deepLink)?.let { deeplinkResult ->
            when (deeplinkResult.action) {
                DeepLinkResultAction.OPEN_NEWS -> {
                    navController.navigate(NavGraphDirections.actionGlobalNews())
                }
                DeepLinkResultAction.OPEN_ARTICLE -> {
                    // Fetches the article by id and opens its app URL once the fetch hands the
                    // article back.
                    deeplinkResult.id?.let { id ->
                        newsArticleViewModel.fetchArticle(id) { newsArticle ->
                            openUrl(newsArticle.appUrl)
                        }
                    }
                }
                DeepLinkResultAction.OPEN_PODCAST -> {
                    navController.navigate(NavGraphDirections.actionGlobalPodcasts(null, null))
                }
                DeepLinkResultAction.OPEN_PODCAST_WITH_ID -> {
                    deeplinkResult.id?.let { id ->
                        val podcastDetailAction = NavGraphDirections.actionGlobalPodcastDetail(null, id)
                        navController.navigateSafely(podcastDetailAction)
                    }
                }
                DeepLinkResultAction.OPEN_R4_PLAYLIST -> {
                    if (AppVariant.isRadio4()) {
                        navController.navigate(NavGraphDirections.actionGlobalPlaylists())
                    } else {
                        Timber.d("Radio 4 playlist action url is opened in a non Radio 4 app")
                    }
                }
                DeepLinkResultAction.OPEN_R4_PLAYLIST_WITH_ID -> {
                    if (AppVariant.isRadio4()) {
                        deeplinkResult.id?.let { id ->
                            val playlistDetailAction = NavGraphDirections.actionGlobalPlaylistDetail(id)
                            navController.navigateSafely(playlistDetailAction)
                        }
                    } else {
                        Timber.d("Radio 4 playlist action url is opened in a non Radio 4 app")
                    }
                }
                DeepLinkResultAction.OPEN_R4_CONCERT -> {
                    if (AppVariant.isRadio4()) {
                        navController.navigate(NavGraphDirections.actionGlobalConcerts())
                    } else {
                        Timber.d("Radio 4 concert action url is opened in a non Radio 4 app")
                    }
                }
                DeepLinkResultAction.OPEN_R4_CONCERT_WITH_ID -> {
                    if (AppVariant.isRadio4()) {
                        deeplinkResult.id?.let { id ->
                            val concertDetailAction = NavGraphDirections.actionGlobalConcertDetail(null, id)
                            navController.navigateSafely(concertDetailAction)
                        }
                    } else {
                        Timber.d("Radio 4 concert action url is opened in a non Radio 4 app")
                    }
                }
                DeepLinkResultAction.LISTEN_LIVE -> {
                    playChannel()
                }
                DeepLinkResultAction.WATCH_LIVE -> {
                    // Starts live video and opens the full player sheet straight away.
                    playerViewModel.playLiveVideo()
                    showPlayerControlSheet()
                }
                DeepLinkResultAction.OPEN_MESSENGER -> {
                    navController.navigate(NavGraphDirections.actionGlobalMessenger())
                }
                DeepLinkResultAction.OPEN_MESSENGER_WITH_ID -> {
                    deeplinkResult.id?.let {
                        navController.navigate(NavGraphDirections.actionGlobalMessenger())
                    }
                }
                DeepLinkResultAction.OPEN_WEB -> {
                    // Nothing to open
                }
                DeepLinkResultAction.OPEN_PROGRAMME -> {
                    navController.navigate(NavGraphDirections.actionGlobalProgrammes())
                }
                DeepLinkResultAction.OPEN_PROGRAMME_WITH_ID -> {
                    deeplinkResult.id?.let { id ->
                        val programmeDetailAction = NavGraphDirections.actionGlobalProgrammeDetail(null, id)
                        navController.navigateSafely(programmeDetailAction)
                    }
                }
                DeepLinkResultAction.OPEN_SUB_CHANNEL -> {
                    // Each subChannelIdentifiers entry is matched on its part after the last "-".
                    // Example: an entry "x-7" matches id "7", and the channel whose identifier
                    // equals the whole entry "x-7" is chosen.
                    val channel = mainViewModel.getChannels().value.firstOrNull { channel ->
                        resources.getStringArray(R.array.subChannelIdentifiers).firstOrNull { subChannel ->
                            deeplinkResult.id == subChannel.split("-").last()
                        } == channel.identifier
                    }

                    // Sub-channel playback is allowed only in the radio and TV variants; when no
                    // channel matches, nothing plays.
                    if (AppVariant.isRadio() || AppVariant.isTv()) {
                        channel?.let {
                            playChannel(it.slug)
                        }
                    } else {
                        Timber.d("Invalid sub channel $deeplinkResult")
                    }
                }
                else -> {
                    Timber.d("Deep linking to page that does not exist in Npo MCA apps $deeplinkResult")
                }
            }
        }
    }

    /**
     * A null message is ignored. Otherwise the player is released and EndOfLifeActivity starts;
     * this activity is not finished here.
     */
    private fun handleEndOfLife(endOfLife: EndOfLifeMessage?) {
        endOfLife?.let {
            playerViewModel.release()
            startActivity(Intent(this, EndOfLifeActivity::class.java))
        }
    }

    /**
     * Push links are handled as PUSH. The notification open is tracked before navigating, with an
     * empty id when the identifier extra is absent.
     */
    private fun handleActionUrl(intent: Intent) {
        intent.getStringExtra("action_url")?.let { actionUrl ->
            val deeplink = DeepLinkUtil.DeepLink(Uri.parse(actionUrl), DeepLinkUtil.DeepLinkType.PUSH)
            val identifier = intent.getStringExtra("identifier")
            mainViewModel.trackNotificationOpened(id = identifier.orEmpty())

            handleDeeplink(deeplink)
        }
    }

    /**
     * Each call shows a new sheet, tagged with the class's simple name.
     */
    private fun showPlayerControlSheet() {
        PlayerControlSheetFragment().show(supportFragmentManager, PlayerControlSheetFragment::class.java.simpleName)
    }

    /**
     * A null slug leaves the choice of channel to PlayerViewModel.playLive.
     */
    private fun playChannel(channelSlug: String? = null) {
        playerViewModel.playLive(channelSlug)
        showPlayerControlSheet()
    }

    /**
     * The view model decides whether playback resumes. This runs before the pause time is cleared
     * in onResume.
     */
    private fun resumePlaybackIfNeeded() {
        if (mainViewModel.shouldResumePlayback()) {
            playerViewModel.resumePlayback()
        }
    }
}
