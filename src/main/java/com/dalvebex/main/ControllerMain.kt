/*
 * Builds the home screen: it inflates a data-bound layout with a drawer menu and a content area,
 * then nests child controllers for the small player, the webcams and, in one flavour, the news
 * categories. Menu items either push controllers through the parent callback or open web pages in
 * a Custom Tab. The flavour read from the injected internal config decides which menu items show
 * and where the events entries lead. Every step reads binding, so all of them run after the
 * inflate in onCreateView. A multi-tap on the app info line switches on dev mode and relabels that
 * line.
 */
package com.dalvebex.main

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalvebex.BuildConfig
import com.dalvebex.R
import com.dalvebex.base.BaseController
import com.dalvebex.config.IDevConfig
import com.dalvebex.config.IInternalConfig
import com.dalvebex.databinding.ControllerMainBinding
import com.dalvebex.detailed_player_small.ControllerSmallPlayer
import com.dalvebex.events.ControllerEvents
import com.dalvebex.news.ControllerCategories
import com.dalvebex.playlist.ControllerStations
import com.dalvebex.toast
import com.dalvebex.utils.Flavour
import com.dalvebex.utils.MultipleTapListener
import com.dalvebex.utils.useExo2Regular
import com.dalvebex.weather.ControllerWeather
import com.dalvebex.webcams.ControllerWebcams
import org.koin.core.KoinComponent
import org.koin.core.inject

class ControllerMain(args: Bundle) : BaseController(args), KoinComponent {

	/**
	 * Delegates to the Bundle constructor with an empty bundle, so this screen can be built
	 * without arguments, as the push calls in this file do.
	 */
	constructor(): this(Bundle.EMPTY)

	/**
	 * Koin resolves both configs lazily on first access through the KoinComponent interface.
	 */
	private val devConfig: IDevConfig by inject()
	private val internalConfig: IInternalConfig by inject()

	/**
	 * Set in onCreateView. The click listeners and onDestroyView read it, and reading it before
	 * inflation throws UninitializedPropertyAccessException.
	 */
	private lateinit var binding: ControllerMainBinding

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
		// Passes false for attachToParent because the caller attaches the returned root view
		// itself.
		binding = DataBindingUtil.inflate(
			inflater,
			R.layout.controller_main,
			container,
			false
		)

		// Each attach step looks up its container in the freshly inflated binding. The init steps
		// that follow only set visibility and listeners.
		attachPlayer()
		attachEvents()
		attachWebcams()
		attachNews()

		initMenu()
		initToolbar()
		initFlavourSpecificViews()

		return binding.root
	}

	private fun initFlavourSpecificViews() {

		// Each branch sets the visibility of every flavour-dependent item both ways, so the result
		// does not depend on the layout's defaults.
		if (internalConfig.flavour() == Flavour.DALVEBEX) {
			with(binding.menu) {
				weekTopic.visibility = VISIBLE
				airports.visibility = VISIBLE
				jobMarket.visibility = VISIBLE
				programm.visibility = VISIBLE
				recipe.visibility = VISIBLE
				fridgeDoor.visibility = VISIBLE
				menuDataProtection.visibility = VISIBLE
				songRequest.visibility = GONE
			}

			with(binding.menu) {

				weekTopic.setOnClickListener {
					openLink("https://www.station-one.example/programm/on-air/wochenthema")
				}

				airports.setOnClickListener {
					openLink("https://www.station-one.example/aktuell/airport-report")
				}

				jobMarket.setOnClickListener {
					openLink("https://www.station-one.example/jobboerse")
				}

				programm.setOnClickListener {
					openLink("https://www.station-one.example/programm/on-air")
				}

				recipe.setOnClickListener {
					openLink("https://www.station-one.example/mallorca/kulinarisch/rezepte")
				}

				fridgeDoor.setOnClickListener {
					openLink("https://www.station-one.example/programm/extra/kuehlschranktuer")
				}

				menuDataProtection.setOnClickListener {
					openLink("https://www.station-one.example/datenschutz")
				}

				// Under DALVEBEX, both the menu item and the content card open ControllerEvents.
				// The other flavour sends both to the same web page.
				events.setOnClickListener {
					callback?.pushController(ControllerEvents())
				}

				binding.content.eventsContainer.setOnClickListener {
					callback?.pushController(ControllerEvents())
				}
			}

		} else {

			with(binding.menu) {
				songRequest.visibility = VISIBLE
				weekTopic.visibility = GONE
				airports.visibility = GONE
				jobMarket.visibility = GONE
				programm.visibility = GONE
				recipe.visibility = GONE
				fridgeDoor.visibility = GONE
				menuDataProtection.visibility = GONE

				songRequest.setOnClickListener {
					openLink("https://www.station-two.example/song-request/")
				}

				binding.content.eventsContainer.setOnClickListener {
					openLink("https://www.station-two.example/events/")
				}

				events.setOnClickListener {
					openLink("https://www.station-two.example/events/")
				}
			}
		}

	}

	private fun initToolbar() {
		// The navigation icon opens the left drawer, and the home menu item closes it again.
		binding.content.toolbar.setNavigationOnClickListener {
			binding.drawerLayout.openDrawer(Gravity.LEFT)
		}
	}

	private fun initMenu() {

		binding.menu.home.setOnClickListener {
			binding.drawerLayout.closeDrawer(Gravity.LEFT)
		}

		binding.menu.webcams.setOnClickListener { callback?.pushController(ControllerWebcams()) }
		binding.menu.weather.setOnClickListener { callback?.pushController(ControllerWeather(false)) }
		binding.menu.playlist.setOnClickListener {
			// The playlist screen is the only push in this file given a VerticalChangeHandler. The
			// other pushes use the callback's default handler.
			callback?.pushController(ControllerStations(), VerticalChangeHandler())
		}

		binding.menu.menuContact.setOnClickListener { openLink(R.string.link_contact) }

		binding.menu.podcasts.setOnClickListener { openLink(R.string.link_podcasts) }

		binding.menu.menuImprint.setOnClickListener { openLink(R.string.link_imprint) }

		// Labels the app info line from the current dev-mode state, so an already enabled dev mode
		// shows the DEV prefix whenever the view is rebuilt.
		setInfo(devConfig.isDevModeOn())

		// swallows clicks on the menu background
		binding.menu.rootMenu.setOnClickListener { }

		binding.menu.appInfo.setOnTouchListener(object : MultipleTapListener(10) {

			// Order: turn the flag on in the config, relabel the info line, let the host refresh
			// its dev menu, then toast. The toast is skipped when no activity is attached.
			override fun onMultipleTapEvent() {
				devConfig.turnOnDevMode()
				setInfo(true)
				callback?.refreshDevMenu()
				activity?.toast("dev mode is on")
			}
		})
	}

	/**
	 * Fades the view's background from opaque light grey to the same grey at zero alpha over 350
	 * ms. ArgbEvaluator interpolates the alpha channel too, so about halfway through the alpha is
	 * near 0x80.
	 */
	internal fun animateBackground(view: View) {
		val fromColor: Int = Color.parseColor("#ffDDDDDD")
		val toColor: Int = Color.parseColor("#00DDDDDD")

		val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor)
		colorAnimation.duration = 350
		colorAnimation.addUpdateListener { animator -> view.setBackgroundColor(animator.animatedValue as Int) }
		colorAnimation.start()
	}

	private fun setInfo(devModeOn: Boolean) {
		// With dev mode on, the text reads "DEV <app name> <version name> - <version code>".
		val version = activity?.let {
			"${it.getString(R.string.app_name)} ${BuildConfig.VERSION_NAME} - ${BuildConfig.VERSION_CODE}"
		}

		binding.menu.appInfo.text = "${if (devModeOn) "DEV " else ""}$version"
	}

	override fun onDestroyView(view: View) {
		super.onDestroyView(view)
		// Clears the Glide request on the events image, which cancels any pending load and
		// releases the view after the view is destroyed.
		applicationContext?.also { Glide.with(it).clear(binding.content.eventsImage) }

	}

	private fun attachEvents() {

		// Loads the bundled events drawable with disk caching off. The override and AT_MOST
		// downsampling keep the decoded bitmap at most 512 by 236 pixels.
		applicationContext?.also { ctx ->
			val options = RequestOptions()
				.override(512, 236)
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.downsample(DownsampleStrategy.AT_MOST)

			Glide
				.with(ctx)
				.load(R.drawable.events)
				.apply(options)
				.into(binding.content.eventsImage)
		}

		binding.content.eventsTitle.useExo2Regular()
	}

	private fun attachWebcams() {
		// The child router is bound to the container. setPopsLastView(false) keeps its root
		// controller when back is pressed inside it. The hasRootController check stops a second
		// root from being set when the view is rebuilt and the router is restored.
		val childRouter = getChildRouter(
			binding.content.webcamsContainer
		).setPopsLastView(false)

		if (!childRouter.hasRootController()) {
			childRouter.setRoot(
				RouterTransaction.with(
					ControllerWebcams()
				)
			)
		}
	}

	private fun attachPlayer() {
		// Same pattern as the webcams: the small player stays as the container's root and is
		// created only once per router.
		val childRouter = getChildRouter(
			binding.content.playerContainer
		).setPopsLastView(false)

		if (!childRouter.hasRootController()) {
			childRouter.setRoot(
				RouterTransaction.with(
					ControllerSmallPlayer()
				)
			)
		}
	}

	private fun attachNews() {
		// Only the DALVEBEX flavour attaches ControllerCategories. The other flavour hides the
		// container and never creates that child router.
		if (internalConfig.flavour() == Flavour.DALVEBEX) {
			with(binding) {
				menu.news.visibility = View.VISIBLE
				menu.news.setOnClickListener { callback?.pushController(ControllerCategories()) }

				content.newsContainer.visibility = View.VISIBLE

				// Same single-root child-router pattern as the player and the webcams, bound to
				// the news container.
				val childRouter = getChildRouter(
					binding.content.newsContainer
				).setPopsLastView(false)

				if (!childRouter.hasRootController()) {
					childRouter.setRoot(
						RouterTransaction.with(
							ControllerCategories()
						)
					)
				}
			}

		} else {

			with(binding) {
				content.newsContainer.visibility = View.GONE
				menu.news.visibility = View.GONE
			}
		}

	}

	private fun openLink(url: String) {
		// Opens the URL in a Custom Tab with the primary dark toolbar color, slide-in and
		// slide-out animations and the page title shown. Nothing happens when the controller has
		// no activity.
		activity?.also { activity ->

			val builder = CustomTabsIntent.Builder()
			builder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
			builder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_left)
			builder.setExitAnimations(activity, R.anim.slide_in_left, R.anim.slide_out_right)
			builder.setShowTitle(true)
			val customTabsIntent = builder.build()
			customTabsIntent.launchUrl(activity, Uri.parse(url))
		}
	}

	/**
	 * Resolves the string resource through the activity, then delegates to the String overload.
	 * Nothing happens when there is no activity.
	 */
	private fun openLink(@StringRes linkResourceId: Int) = activity?.let { openLink(it.getString(linkResourceId)) }
}
