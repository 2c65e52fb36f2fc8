package com.dalvebex.utils

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Used to provide multiple tap management on onTouch Event of a View.
 * It's needed to define the needed number of taps to trigger the captured Event
 */
abstract class MultipleTapListener : View.OnTouchListener {
    private var numberOfTaps: Int = 0
    private var lastTapTimeMs: Long = 0
    private var touchDownMs: Long = 0
    private val manageInActionDown: Boolean
    private val tapsCount: Int
    internal var handler: Handler

    /**
     * Default Constructor that uses ActionUp to calculate every tap
     *
     * @param tapsCount -> The number of needed taps to manage Multiple Tap onTouchEvent
     */
    constructor(tapsCount: Int) : this(false, tapsCount)

    /**
     * Secondary constructor that allows to choose between using a ActionDown or ActionUp to calculate the number of taps
     *
     * @param manageInActionDown if true ActionDown will be used to calculate the number of taps. False to use by default ActionUp
     * @param tapsCount          -> The number of needed taps to manage Multiple Tap onTouchEvent
     */
    constructor(manageInActionDown: Boolean, tapsCount: Int) {
        this.manageInActionDown = manageInActionDown
        this.tapsCount = tapsCount
        // The no-argument Handler binds to the current thread's Looper, so construct this on a
        // thread that has one.
        handler = Handler()
    }

    /**
     * Always consumes the event so the view keeps getting the rest of the gesture, including
     * ACTION_UP.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (manageInActionDown) {
            onTouchDownManagement(v, event)
        } else {
            onTouchUpManagement(event)
        }
        return true
    }

    private fun onTouchDownManagement(v: View, event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {

            touchDownMs = System.currentTimeMillis()
            // Clears every pending callback and message on handler, not only ones posted by this
            // class.
            handler.removeCallbacksAndMessages(null)

            // Down mode: each down must come within the double-tap timeout of the previous down,
            // or counting restarts at 1.
            if (numberOfTaps > 0 && System.currentTimeMillis() - lastTapTimeMs < ViewConfiguration.getDoubleTapTimeout()) {
                numberOfTaps += 1
            } else {
                numberOfTaps = 1
            }

            lastTapTimeMs = System.currentTimeMillis()

            // The count resets after firing, so the next tap starts a new series. A tapsCount of 1
            // or less fires on every tap.
            if (numberOfTaps >= tapsCount) {
                onMultipleTapEvent()
                numberOfTaps = 0
            }
        }
    }

    /**
     * The user defines this function. It will be called i the number of taps match with the defined tapsCount
     */
    abstract fun onMultipleTapEvent()

    private fun onTouchUpManagement(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> touchDownMs = System.currentTimeMillis()

            MotionEvent.ACTION_UP -> {

                handler.removeCallbacksAndMessages(null)

                // A press held longer than the tap timeout ends the series. That release then
                // counts as the first tap below.
                if (System.currentTimeMillis() - touchDownMs > ViewConfiguration.getTapTimeout()) {
                    //it was not a tap
                    numberOfTaps = 0
                    lastTapTimeMs = 0
                }

                // With tapsCount 3, three quick releases, each within the double-tap timeout of
                // the last, fire once.
                if (numberOfTaps > 0 && System.currentTimeMillis() - lastTapTimeMs < ViewConfiguration.getDoubleTapTimeout()) {
                    numberOfTaps += 1
                } else {
                    numberOfTaps = 1
                }

                lastTapTimeMs = System.currentTimeMillis()

                if (numberOfTaps >= tapsCount) {
                    onMultipleTapEvent()
                    numberOfTaps = 0
                }

            }
        }
    }
}
