package com.dalvebex

import android.graphics.Bitmap
import android.graphics.Canvas
import com.dalvebex.audio.PlayerControls.PlayerStatus
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: runs the app as a phone would (see AppTest), waits until the radio plays and the news
 * and webcams have loaded, prints the texts on screen and the stand-in's requests, and saves a
 * picture of the window as target/start.png. Run it with `mvn test -Dtest=StartApp`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun run() {
        start()
        idleUntil {
            now().first == PlayerStatus.PLAYING &&
                requests().any { it.startsWith("/meta/") } &&
                screen().containsAll(listOf("Inselnews", "Playa de Palma"))
        }
        // two more seconds for the pictures
        val settled = System.currentTimeMillis() + 2000
        idleUntil { System.currentTimeMillis() > settled }

        println("On screen: " + screen())
        println("The stand-in answered: " + requests())

        val window = activity.get().window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/start.png")
    }
}
