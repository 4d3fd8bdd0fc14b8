package fido.mkb_mobile.nfc

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import fido.mkb_mobile.AppTest
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.activity.MainActivity
import fido.mkb_mobile.ui.widgets.HumoPayWidget
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The home-screen HUMO Pay tile opens the app on HUMO Pay. */
class HumoPayWidgetTest : AppTest() {

    @Test
    fun theTileOpensHumoPay() {
        signIn()
        Paper.book().write("humo_pay", true)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val tile = widgets.getViewFor(widgets.createWidget(HumoPayWidget::class.java, R.layout.humop_pay_widget))
        assertEquals(app.getString(R.string.humo_pay), tile.findViewById<TextView>(R.id.appwidget_text).text.toString())
        // the home screen shows the tile
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(tile)
        tap(tile.findViewById<View>(R.id.layout_widget))
        val main = follow() as MainActivity
        assertEquals("humo_pay", main.intent.getStringExtra("operation"))
        waitUntil { main.navController.currentDestination?.id == R.id.nfcControllerFragment }
    }
}
