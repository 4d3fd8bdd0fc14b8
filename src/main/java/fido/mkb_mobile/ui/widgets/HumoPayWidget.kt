/*
 * Draws a home-screen widget that opens the main activity with an "operation" extra of "humo_pay".
 * The provider sends both periodic updates and resize events to the top-level updateAppWidget.
 * That function reads the widget's current minimum width from its options, picks a large or
 * compact layout, sets the label text and click action, and pushes the views to the manager.
 */
package fido.mkb_mobile.ui.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.activity.MainActivity

/**
 * Implementation of App Widget functionality.
 */
class HumoPayWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            // Each id is rebuilt on its own, so widgets of different sizes each get a layout that
            // matches their own width.
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        updateAppWidget(context!!, appWidgetManager!!, appWidgetId)
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }


    private fun getRemoteViews(context: Context, minWidth: Int, minHeight: Int): RemoteViews {
        val minHeightCell = getCellsForSize(minHeight)
        val minWidthCell = getCellsForSize(minWidth)
        return RemoteViews(context.packageName, R.layout.humop_pay_widget)

    }


    /**
     * Finds the smallest n of at least 2 with 70n−30 not below size, then returns n−1. For
     * example, 150 stops at n=3 (180) and returns 2, and any size up to 110 returns 1.
     */
    private fun getCellsForSize(size: Int): Int {
        var n = 2
        while (70 * n - 30 < size) {
            ++n
        }
        return n - 1
    }
}

internal fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int){

    val options: Bundle = appWidgetManager.getAppWidgetOptions(appWidgetId)

    val minWidth: Int = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
    val minHeight: Int = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

    val text = context.getString(R.string.humo_pay)
    // Widths above 80 get the large layout. A width of exactly 80, or a missing option (getInt
    // then returns 0), falls back to the compact layout.
    val views: RemoteViews = if (minWidth > 80){
        RemoteViews(context.packageName, R.layout.humop_pay_large_widget)
    }else{
        RemoteViews(context.packageName, R.layout.humop_pay_widget)
    }
    views.setTextViewText(R.id.appwidget_text, text)

    val intent = Intent(context, MainActivity::class.java).apply {
        putExtra("operation", "humo_pay")
    }

    val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, intent, 0)

    // Tapping the layout_widget root launches MainActivity carrying the extra, whichever of the
    // two layouts is shown.
    views.setOnClickPendingIntent(R.id.layout_widget, pendingIntent)
    appWidgetManager.updateAppWidget(appWidgetId, views)
}
