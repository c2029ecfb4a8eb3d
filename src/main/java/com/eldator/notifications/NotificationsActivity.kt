/*
 * Reads the stored notifications, turns them into list models, adds the day headers, and shows the
 * result in a RecyclerView built in code, with no layout file. The entity rows go through
 * mapEntityToModel and then addHeader, and the adapter shows that list unchanged. Each model's
 * viewType chooses the layout. DataBinderMapperImpl turns each inflated view into its binding
 * class, and onBindViewHolder hands the model to that binding. Everything loads once in onCreate,
 * so rows stored while the screen is open are not shown until it is created again.
 */
package com.eldator.notifications

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.eldator.constants.Constants
import com.eldator.notifications.db.NotificationDbHelper
import com.eldator.notifications.helpers.addHeader
import com.eldator.notifications.helpers.mapEntityToModel
import com.eldator.notifications.models.NotificationModel
import com.eldator.topschool.DataBinderMapperImpl
import com.eldator.topschool.R
import com.eldator.topschool.databinding.LayoutDateHeaderBindingImpl
import com.eldator.topschool.databinding.ListItemNotificationBindingImpl

/** Lists the stored notifications, newest first, under a header for each day. */
class NotificationsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is closed by use after fetchAll returns. fetchAll has already copied every
        // row into a list, so nothing reads the database afterwards.
        val entities = NotificationDbHelper(this).use { it.fetchAll() }
        // Sorting and grouping happen here: addHeader gets a mutable copy of the mapped models,
        // and its result is the exact order the adapter shows.
        val models = addHeader(mapEntityToModel(entities).toMutableList())
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = NotificationAdapter(models)
        setContentView(recyclerView)
    }

    class NotificationAdapter(private val models: List<NotificationModel>) :
        RecyclerView.Adapter<NotificationAdapter.BindingHolder>() {

        class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = models.size

        /**
         * The view type is the model's own viewType, so onCreateViewHolder sees one of the
         * Constants values set by the mappers.
         */
        override fun getItemViewType(position: Int) = models[position].viewType

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
            // Only VIEW_TYPE_DATE_HEADER gets the header layout. VIEW_TYPE_NOTIFICATION, and any
            // other value, gets list_item_notification.
            val layoutId = if (viewType == Constants.VIEW_TYPE_DATE_HEADER) R.layout.layout_date_header else R.layout.list_item_notification
            val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            // The mapper checks that the view's tag matches layoutId and returns the binding class
            // for that layout. A null component is passed.
            return BindingHolder(DataBinderMapperImpl().getDataBinder(null, view, layoutId))
        }

        override fun onBindViewHolder(holder: BindingHolder, position: Int) {
            // The binding class follows the layout chosen in onCreateViewHolder, so the two
            // branches cover both layouts. A binding of any other class would be left unbound.
            when (val binding = holder.binding) {
                is LayoutDateHeaderBindingImpl -> binding.setModel(models[position])
                is ListItemNotificationBindingImpl -> binding.setModel(models[position])
            }
        }
    }
}
