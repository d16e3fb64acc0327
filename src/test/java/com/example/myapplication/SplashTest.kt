/*
 * Robolectric checks on MainActivity. The first advances the main looper two seconds and expects
 * Frontpage started and the splash finishing. The second taps a clickable ImageView and counts the
 * root layout's children while burst particles appear and then leave.
 */
package com.example.myapplication

import android.os.Looper
import android.widget.ImageView
import android.widget.RelativeLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun splashHandsOverToHomeAfterTwoSeconds() {
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs every main-looper task due within two seconds, so a handover posted later would
        // leave nextStartedActivity null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(Frontpage::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun tappedBubbleBurstsIntoParticlesThatLeave() {
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = splash.findViewById<RelativeLayout>(R.id.root_layout)
        val before = root.childCount
        val bubble = (0 until root.childCount).map { root.getChildAt(it) }.first { it is ImageView && it.hasOnClickListeners() }
        bubble.performClick()
        assertEquals(-1, root.indexOfChild(bubble))
        // With 10 children before the tap, removing the bubble and adding 8 particles gives 10 - 1
        // + 8 = 17.
        assertEquals(before - 1 + 8, root.childCount)
        // After 1.1 s every particle must be gone, which leaves 9 of those 10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(before - 1, root.childCount)
    }
}
